/*
 * Shows the result of a completed transfer and updates the locally cached wallet balance. ui()
 * reads the beneficiary, bank name and amount from the arguments and applies the balance deduction
 * at most once. createUI then fills the receipt views, and setUpClicks wires the button. The
 * deduction is guarded by a flag written back into the same arguments bundle, so rebuilding the
 * view does not subtract the amount again. Everything displayed except the bank name comes from
 * the beneficiary object passed as "data".
 */
package co.renmeto.traction.main.pages.wallets.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionMyBeneficiary
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toDateTime
import co.renmeto.traction.exts.toDouble
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton

class TransferSuccessFragment : PagesFragment() {

    private var tractionMyBeneficiary: TractionMyBeneficiary? =
            null

    /**
     * Raw transfer amount text, used only for the balance deduction. The displayed amount comes
     * from the beneficiary instead.
     */
    private var amount = "N/A"
    private var bankName = "N/A"

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.page_transfer_sucessful, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui()
    }

    fun ui() {
        arguments?.apply {
            tractionMyBeneficiary =
                    getSerializable("data") as TractionMyBeneficiary
            bankName = getString("BankName") ?: "N/A"
            amount = getString("TransferAmount") + ""

            // Deducts the transferred amount from the locally cached balance once per transfer,
            // e.g. 5000 - 1200 leaves 3800.
            if (!getBoolean("balance_deducted_key", false)) {
                val newAmount = AppPref.virtualAAmount.toString().toDouble() - amount.toDouble()
                AppPref.virtualAAmount = newAmount
                // The flag is stored in the fragment's arguments, which outlive the view, so
                // recreating this screen skips the deduction.
                putBoolean("balance_deducted_key", true)
            }
        }
        createUI()
        setUpClicks()
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).text = getString(R.string.back_to_wallet)
    }

    private fun createUI() {
        tractionMyBeneficiary?.let {
            // Empty pieces are dropped so that repeated spaces do not produce blank words.
            val customerName = it.accountname.split(" ").filter {
                it.isNotEmpty()
            }
            // Two or more words give a two-letter badge from the first two words. For example,
            // "alpha beta gamma" yields initials from 'a' and 'b', and each word is capitalized in
            // the name. A single word uses its first character alone.
            if (customerName.isNotEmpty() && customerName.size > 1) {
                var firstLetterOfSurname = customerName[0][0].toString().capitalize()
                var firstLetterOfMidName = customerName[1][0].toString().capitalize()
                requireView().findViewById<TextView>(R.id.customer_profile).text =
                        String.format("%s%s", firstLetterOfSurname, firstLetterOfMidName)
                requireView().findViewById<TextView>(R.id.tvName).text = customerName.joinToString(" ") { it.capitalize() }
            } else {
                requireView().findViewById<TextView>(R.id.customer_profile).text = it.accountname[0].toString().capitalize()
                requireView().findViewById<TextView>(R.id.tvName).text = it.accountname.capitalize()
            }
            requireView().findViewById<TextView>(R.id.tv_account_number).text = it.accountnumber
            requireView().findViewById<TextView>(R.id.tv_bank_name).text = bankName
            // Shows the amount set on the beneficiary by the transfer form, formatted as currency.
            requireView().findViewById<TextView>(R.id.tv_amount).text = it.amount?.toDouble()?.toCurrencyAmount()
            requireView().findViewById<TextView>(R.id.tv_date_time).text = it.dateTime?.toDateTime()
            val tId = String.format("%s - %s", getString(R.string.transaction_id), it.transactionId)
            requireView().findViewById<TextView>(R.id.tv_transaction_id).text = tId
            // This is a case-sensitive match, so any other status keeps the layout's default
            // label.
            if(it.transactionStatus.equals("Pending")){
                requireView().findViewById<TextView>(R.id.lbl_transfer).text = getString(R.string.transfer_processed)
            }
        }

    }

    private fun setUpClicks() {
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            // Pops only this destination, returning to whatever screen sits below it on the back
            // stack.
            findNavController().popBackStack()
        }
    }
}
