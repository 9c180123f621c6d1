/*
 * Shows a settlement-preference screen whose rows come from KycVM and sends the chosen preference
 * back through it. onViewCreated gets the view model, asks it for the settlement type and the
 * preference rows, then observes uiFields (drawn by update) and kycOps (handled by kycOpsHandler).
 * Tapping a row toggles it through the view model. Pressing the button reads the selection from
 * factoryItemsAdapter, calls updatePref and shows progress until kycOpsHandler gets a result. On
 * success the returned data is saved in AppPref and a success dialog is chosen from the selected
 * value.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.banks.settlementAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.cache.AppPref
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KycSettlementType
import co.renmeto.domain.states.KycSettlementUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedOutlineButtonField
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class PaymentPreferenceFragment : PagesFragment() {

    var bundle = Bundle()
    /**
     * Kept so the click handlers and onDestroyView reach the same view model; it is null until
     * onViewCreated ends, so the ?. calls do nothing before then.
     */
    private var kycVM: KycVM? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.settlement_preference)
        navListeners()

        // ViewModelProviders.of(this, ...) scopes the view model to this fragment, built by
        // SettingsVMFactory.
        val vm = ViewModelProviders.of(this, SettingsVMFactory)
            .get(KycVM::class.java)

        vm.getSettlementType()

        vm.selectPaymentPreference()
        // Both observers use this fragment as owner, which is the owner onDestroyView removes them
        // by.
        observe(vm.uiFields, ::update)
        observe(vm.kycOps, ::kycOpsHandler)
        kycVM = vm
    }

    private fun navListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                when (uiField) {
                    is ContainedOutlineButtonField -> {
                        submitPreference()
                    }
                }
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                // The adapter is passed so the view model can change the checked state of the row
                // with this key.
                kycVM?.toggleChecked(factoryItemsAdapter, uiFieldKey)
            }
        })
    }

    private fun submitPreference() {
        // updatePref is called only when a selection exists; the progress shown next is dismissed
        // in kycOpsHandler.
        kycVM?.getSelectedPreference(factoryItemsAdapter)?.let {
            kycVM?.updatePref(it)
        }
        showProgress()
    }

    internal fun kycOpsHandler(dataStates: DataStates?) {
        // Each emission dismisses the progress first, including KycSettlementType and null, which
        // do nothing else.
        dismissProgress()

        when (dataStates) {
            is KycSettlementUpdated -> {
                val res = dataStates
                // The response data is saved as a string before a dialog is chosen.
                AppPref.setSettlementPref(res.data.data.toString())

                // The choice reads the selection again from the adapter, not from the response:
                // "instant" goes to switchVerificationDialog, and any other value gets a plain
                // back-success dialog.
                if (kycVM?.getSelectedPreference(factoryItemsAdapter) == "instant") {
                    switchVerificationDialog(res.data.message)
                } else {
                    showBackSuccessDialog(
                        res.data.message, null,
                        context?.getString(R.string.str_continue_verification)!!,
                        R.drawable.ic_baseline_check_circle_outline_24
                    )
                }
            }
            is KycSettlementType -> {
            }
            is FailedOperation -> {
                context?.let {
                    it.message(dataStates.message)
                }
            }
            is DataResponseError -> {
                dismissProgress()
                // An alert shows only when the cause, its message and the context are all
                // non-null.
                dataStates.cause?.let {
                    it.message?.let { errorMessage ->
                        context?.let {
                            it.showErrorAlert(errorMessage)
                        }
                    }
                }
            }
            null -> {
            }
            else -> {}
        }
    }

    private fun switchVerificationDialog(message: String) {
        // callingActivity is non-null only when the activity was started for a result; then the
        // dialog carries the action to the wallet screen, otherwise it is the same back-success
        // dialog as the non-instant path.
        if (activity?.callingActivity != null) {
            showRequestSuccessDialog(
                message, null,
                context?.getString(R.string.str_continue_verification)!!,
                R.drawable.ic_baseline_check_circle_outline_24, R.id.action_kyc_sharedFragment_to_wallet
            )
        } else {
            showBackSuccessDialog(
                message, null,
                context?.getString(R.string.str_continue_verification)!!,
                R.drawable.ic_baseline_check_circle_outline_24
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        kycVM?.uiFields?.removeObservers(this)
        kycVM?.kycOps?.removeObservers(this)
    }

}
