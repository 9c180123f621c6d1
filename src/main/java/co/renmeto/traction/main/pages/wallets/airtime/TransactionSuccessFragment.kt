/*
 * Shows the receipt for a finished airtime or data purchase. It reads the purchase details from
 * the fragment arguments and takes the amount off the cached wallet balance once. It then fills
 * the receipt views and makes both the done button and system back pop the back stack.
 * onViewCreated runs getBundleData before initialization because the views are filled from the
 * fields that step sets.
 */
package co.renmeto.traction.main.pages.wallets.airtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.traction.R
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toDateTime
import co.renmeto.traction.exts.toDouble
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton
import java.util.Locale

class TransactionSuccessFragment : PagesFragment() {

    private var number = ""
    /**
     * Stays "N/A" only when the fragment has no arguments; otherwise it holds the argument text,
     * which is the string "null" if the key is absent.
     */
    private var amount = "N/A"
    private var date : String? = null
    private var transactionId : String? = null
    private var serviceProvider: ResponseData.Wallet.Telecoms? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.page_transaction_sucessful, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBundleData()
        initialization()

        setListener()
    }

    private fun getBundleData() {
        arguments?.let{
            // toString() turns a missing key into the text "null" rather than a null value, so
            // number, date and transactionId are non-null once arguments exist.
            number = it.getString("mobile_number_key").toString()
            amount = it.getString("TransferAmount").toString()
            date = it.getString("start_date").toString()
            transactionId = it.getString("transaction_id").toString()
            // The cast target is not nullable, so a missing extra or one of another type makes
            // this line throw.
            serviceProvider = it.getSerializable("service_provider_data") as ResponseData.Wallet.Telecoms
            // Subtracts from the cached balance once per transaction, e.g.
            // 5000.0 minus "200" leaves 4800.0.
            if (!it.getBoolean("balance_deducted_key", false)) {
                AppPref.virtualAAmount = AppPref.virtualAAmount - amount.toDouble()
                // The flag is written back into the arguments bundle, which is kept for the
                // fragment, so recreating the view does not deduct the balance a second time.
                it.putBoolean("balance_deducted_key", true)
            }

        }
    }

    private fun initialization() {
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).text = getString(R.string.done)
        requireView().findViewById<TextView>(R.id.tv_phone_number).text = number
        requireView().findViewById<TextView>(R.id.tv_service_provider).text = serviceProvider?.telcosName?.toUpperCase(
            Locale.getDefault())
        // Shows the raw argument text after the naira sign, while the next line shows the parsed
        // value formatted by toCurrencyAmount.
        requireView().findViewById<TextView>(R.id.tv_paid_amount).text = String.format("\u20A6%s",amount)
        requireView().findViewById<TextView>(R.id.tv_data_amount).text = amount.toDouble().toCurrencyAmount()
        requireView().findViewById<TextView>(R.id.tv_date_and_time).text = date?.toDateTime()
        requireView().findViewById<TextView>(R.id.tv_transaction_id).text =getString(R.string.transaction_id) +" - "+transactionId

        // A null provider or one that is not airtime is labelled Data.
        val type = if (serviceProvider?.isAirTime == true) "Top-up" else "Data"
        requireView().findViewById<TextView>(R.id.tv_payment_success).text = String.format("Your %s payment was completed successfully",type)
    }

    private fun setListener() {
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            findNavController().popBackStack()
        }

        // The callback is tied to this fragment's lifecycle, so it handles back only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack()
        }
    }

}
