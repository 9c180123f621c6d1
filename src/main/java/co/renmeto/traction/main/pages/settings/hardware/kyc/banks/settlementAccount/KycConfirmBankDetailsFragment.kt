/*
 * Shows the bank details returned by a name enquiry for confirmation, then submits them for KYC
 * verification. onViewCreated reads the bank name, bank code and newUser value from the arguments.
 * When a serialized KycBankNameEnquiry is present, it gets a KycVM, asks it to build the
 * confirmation fields, and observes its uiFields into update and its kycOps into kycOpsHandler.
 * Pressing the action button shows progress and asks the view model to verify the adapter's fields
 * against the bank code. The resulting state comes back through kycOps, which dismisses progress
 * and shows a success dialog, a message or an error alert.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.banks.settlementAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KycVerified
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.exts.showKycBvnInfoAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton

class KycConfirmBankDetailsFragment : PagesFragment() {

    private var kycVM: KycVM? = null
    /**
     * Filled from the arguments in onViewCreated and sent with every verification request made
     * from the action button.
     */
    private var bankCode = ""

    val bundle = Bundle()

    private var accountId: String? = null
    /**
     * Decides which success dialog kycOpsHandler shows, by comparison with "SettlementSetupKey".
     */
    private var newUser: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_button_padding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle("")

        // Both bank arguments are required: if either is missing, the cast to String throws.
        val bankName = arguments?.getString("kycBankName") as String
        bankCode = arguments?.getString("kycBankCode") as String
        newUser = arguments?.getString("newUser")

        (arguments?.getSerializable("data") as? ResponseData.Kyc.KycBankNameEnquiry)?.let {
            kycVM = ViewModelProviders.of(this@KycConfirmBankDetailsFragment, SettingsVMFactory).get(KycVM::class.java)
                .also { vm ->
                    vm.kycOps.value = null

                    vm.confirmKycAddBankAcc(it, bankName)

                    // These observers are bound to the fragment rather than to its view lifecycle,
                    // which is why onDestroyView removes them by hand.
                    observe(this@KycConfirmBankDetailsFragment, vm.uiFields) {
                        update(it)
                    }

                    observe(this@KycConfirmBankDetailsFragment, vm.kycOps) {
                        kycOpsHandler(it)
                    }
                }
        }

        navListeners()
        updateView()
    }


    private fun updateView() {
        view!!.findViewById<MaterialButton>(R.id.btn_action_field).text = getString(R.string.confirm)
    }

    private fun navListeners() {
        view!!.findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            showProgress()
            kycVM?.confirmVerifyBankDetails(factoryItemsAdapter, bankCode)
        }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                // Only text-only fields react: the BVN explanation field opens its info alert, and
                // any other text-only field shows a coming-soon message.
                if (uiField is TextOnlyField) {
                    if (uiField.key == "WhyDoWeNeedBvnKey") {
                        context?.let { showKycBvnInfoAlert(it) }
                    } else {
                        context?.let { message(it, getString(R.string.coming_soon)) }
                    }
                }
            }
        })
    }

    private fun kycOpsHandler(kycOps: DataStates?) {
        // Runs before the null check, so even the cleared null state hides the progress indicator.
        dismissProgress()
        if (kycOps == null) {
            return
        }

        when (kycOps) {
            is KycVerified -> {
                // In the settlement-setup flow, the dialog carries a continue label and the action
                // to the manage-wallet screen; otherwise showBackSuccessDialog is used with a done
                // label and no destination id.
                if (newUser == "SettlementSetupKey") {
                    showRequestSuccessDialog(
                        getString(R.string.str_your_bank_acc_verification_successful),
                        null,
                        context?.getString(R.string.str_continue_verification)!!,
                        R.drawable.ic_baseline_check_circle_outline_24,
                        R.id.action_new_settlement_account_to_manageWallet
                    )
                } else {
                    showBackSuccessDialog(
                        getString(R.string.str_your_bank_acc_verification_successful),
                        null,
                        context?.getString(R.string.done)!!,
                        R.drawable.ic_baseline_check_circle_outline_24
                    )
                }
            }

            is FailedOperation -> context?.let {
                message(
                    it,
                    kycOps.message
                )
            }

            else -> {
                // Any state that is not KycVerified or FailedOperation is cast to
                // DataResponseError, so another state type would throw here; the alert appears
                // only if the cause has a message.
                dismissProgress()
                (kycOps as DataResponseError).cause?.message?.let { context?.let { it1 -> showErrorAlert(it1, it) } }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        kycVM?.uiFields?.removeObservers(this)
        kycVM?.kycOps?.removeObservers(this)
    }
}
