/*
 * Collects an amount and a description for a transfer to a beneficiary, checks them, and moves on
 * to the confirmation screen. The beneficiary and bank name come from the fragment arguments and
 * are handed to WalletVM to build the form fields. The resulting uiFields are observed and
 * rendered through update. On Proceed, the entered values are read back from factoryItemsAdapter
 * by key, written onto the beneficiary object, checked against the balance cached in AppPref, and
 * forwarded in a new Bundle.
 */
package co.renmeto.traction.main.pages.wallets.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionMyBeneficiary
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.exts.toDouble
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.main.pages.wallets.vms.WalletVM
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton

class MakeTransferFragment : PagesFragment() {

    /**
     * Raw text from the amount field, refreshed on every Proceed tap.
     */
    private var mAmount: String? = null

    private lateinit var walletVm: WalletVM

    /**
     * Replaced by the "data" argument in ui(). That same instance then receives the entered amount
     * and description and is passed to the next screen.
     */
    private var tractionMyBeneficiary: TractionMyBeneficiary =
        TractionMyBeneficiary()

    /**
     * Falls back to "N/A" when no "BankName" argument is given.
     */
    private var bankName = "N/A"

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.page_beneficiary_make_transfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui()
    }

    private fun ui() {

        requireView().findViewById<TextView>(R.id.toolbar_create_title).text = getString(R.string.make_transfer)


        // The "data" argument must hold a TractionMyBeneficiary, because the cast to a non-null
        // type fails if it is absent.
        arguments?.apply {
            tractionMyBeneficiary =
                    getSerializable("data") as TractionMyBeneficiary
            bankName = getString("BankName") ?: "N/A"
        }

        val vm = ViewModelProviders.of(this, WalletVMFactory).get(WalletVM::class.java)
        vm.buildMakeTransfer(tractionMyBeneficiary, bankName)
        observe(vm.uiFields, ::update)
        // Kept because onDestroyView reads it, and it is only initialised once onViewCreated has
        // run ui().
        walletVm = vm
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).text = getString(R.string.proceed)
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {

            // Fields are looked up by the keys used when the form was built, so a missing key or a
            // different field type makes these casts fail.
            val amountForm = factoryItemsAdapter.fieldWithKey("AmountCard") as CreateCustomerForm
            val amountField = amountForm.adapter?.fieldWithKey("Amount") as OutlineInputField


            val descriptionForm = factoryItemsAdapter.fieldWithKey("DescCard") as CreateCustomerForm
            val descriptionField = descriptionForm.adapter?.fieldWithKey("Desc") as RoundedCornerInputField

            mAmount = amountField.value.toString()
            tractionMyBeneficiary.amount = mAmount ?: ""
            tractionMyBeneficiary.description = descriptionField.value.toString()

            // Checks run in order: empty, then not a positive whole number, then above the
            // balance. Only the first failing check shows a message.
            if (mAmount.isNullOrEmpty()) {
                context?.let {
                    it.message("Please enter amount")
                }

            } else {
                // Only positive whole numbers pass: "1200" is accepted, while "0", "-5" or "12.5"
                // give no positive Int and count as 0.
                if ((mAmount?.toIntOrNull() ?: 0) <= 0) {
                    context?.let {
                        it.message("Please enter valid amount")
                    }
                } else {
                    // The amount may equal the cached balance. With 5000 cached, 5000 proceeds and
                    // 5001 shows the alert.
                    if (((mAmount?.toDoubleOrNull() ?: 0.0) <= AppPref.virtualAAmount.toString().toDouble())) {
                        with(Bundle()) {
                            putSerializable(
                                    "data",
                                    tractionMyBeneficiary
                            )
                            putString("BankName",bankName)
                            // The description is fetched through the view model rather than from
                            // descriptionField.
                            putString("DESC",walletVm.getDescription(factoryItemsAdapter))
                            putString("TransferAmount",amountField.value.toString())
                            navigateWithArgsTo(
                                    destination = R.id.action_maketransfer_to_confirmTransfer,
                                    args = this
                            )
                        }
                    } else {
                        context?.let {
                            it.showErrorAlert("There is no enough balance in the account to transfer funds.")
                        }
                    }
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener { activity?.onBackPressed() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the observers this fragment registered as lifecycle owner on uiFields.
        walletVm.uiFields.removeObservers(this)
    }
}
