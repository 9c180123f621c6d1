/*
 * Shows the loan qualification checklist and routes taps on its rows. On view creation it shows
 * progress, gets LoanAccessVM through LoanVMFactory, builds the qualification fields, fetches
 * eligibility, and observes uiFields through update and loanAccessOps through loanOpsHandler,
 * which dismisses the progress. navListeners installs one listener on the shared adapter that
 * dispatches by field type and key to a web view, bottom sheets, other screens or an info alert.
 * Both observers are removed in onDestroyView.
 */
package co.renmeto.traction.main.pages.loans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.LoanEligibility
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.exts.showImageInfoAlertForHint
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonWithDisabledField
import co.renmeto.traction.factory.models.uiFields.DualTextField
import co.renmeto.traction.factory.models.uiFields.TextInfoField
import co.renmeto.traction.factory.models.uiFields.TextWithNumberStatusDetailsField
import co.renmeto.traction.main.pages.loans.bottomSheets.LoanAccessPosFixedAccountBottomSheet
import co.renmeto.traction.main.pages.loans.bottomSheets.LoanCompletedTransactionValueBottomSheet
import co.renmeto.traction.main.pages.loans.bottomSheets.LoanQualificationCompleteTransactionCountBottomSheet
import co.renmeto.traction.main.pages.loans.bottomSheets.LoanQualificationHaveWalletBottomSheet
import co.renmeto.traction.main.pages.loans.enums.LoanAccessQualificationEnums
import co.renmeto.traction.main.pages.loans.vms.LoanAccessVM
import co.renmeto.traction.main.pages.settings.vm.LoanVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class LoanQualificationFragment : PagesFragment() {

    private var loanVM: LoanAccessVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.back_caps)

        // Progress stays up until loanOpsHandler receives its first non-null state.
        showProgress()
        loanVM = ViewModelProviders.of(this, LoanVMFactory).get(LoanAccessVM::class.java).apply {
            buildLoanQualification()
            fetchLoanAccessEligibility()

            observe(this@LoanQualificationFragment, uiFields, ::update)
            observe(this@LoanQualificationFragment, loanAccessOps, ::loanOpsHandler)
        }

        navListeners()
    }

    private fun navListeners() {

        // Only onItemClicked acts, so toggles on action fields are ignored by this screen.
        factoryItemsAdapter.setEventAdapter(object : FactoryEventListener {

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {}

            override fun onItemClicked(uiField: UIField, params: Any) {

                // The web view destination receives WEBVIEW_DATA_KEY set to LOAN_TYPEFORM_KEY in
                // its arguments bundle.
                if (uiField is ContainedButtonWithDisabledField) {
                    val bundle = Bundle()
                    bundle.putString("WEBVIEW_DATA_KEY", "LOAN_TYPEFORM_KEY")
                    navigateWithArgsTo(R.id.action_loanQualificationFragment_to_webView, bundle)
                }

                else if (uiField is TextWithNumberStatusDetailsField) {
                    // Only these four qualification keys open a bottom sheet, and any other status
                    // row does nothing; loanQualificationBottomSheet matches the same keys again.
                    if (uiField.key == LoanAccessQualificationEnums.REGISTEREDPOSORFIXEDACCOUNT.key  ||
                        uiField.key == LoanAccessQualificationEnums.COMPLETETRANSACTIONCOUNT.key ||
                        uiField.key == LoanAccessQualificationEnums.COMPLETETOTALTRANSACTIONVALUE.key ||
                        uiField.key == LoanAccessQualificationEnums.HAVEWALLET.key
                    )
                        loanQualificationBottomSheet(uiField.key)

                } else if (uiField is DualTextField) {

                    // For these dual-text fields only the "click here" link (tvClick) navigates; a
                    // tap on the rest of the row does nothing.
                    if (uiField.key == "DidnotQualifyKey") {
                        if (params == R.id.tvClick) {
                            navigateTo(R.id.action_loanQualificationFragment_to_loanRequestOverviewFragment)
                        }
                    } else if (uiField.key == "DontHaveWalletKey") {
                        if (params == R.id.tvClick) {
                            navigateTo(R.id.action_loanQualificationFragment_to_wallet)
                        }
                    }

                } else if (uiField is TextInfoField) {
                    // The alert opens only when the info icon is the clicked view.
                    if (params == R.id.iv_info)
                        context?.showImageInfoAlertForHint(
                            R.string.traction_wallet,
                            R.string.str_a_merchant_wallet_is_needed_in_order_for_traction_to_deposit_your_loan

                        )
                }
            }
        })

    }

    /**
     * Chooses the bottom sheet class for a qualification key and shows it in childFragmentManager,
     * with the key as its fragment tag; an unmatched key shows nothing. Example: the HAVEWALLET
     * key opens LoanQualificationHaveWalletBottomSheet tagged with that same key.
     */
    private fun loanQualificationBottomSheet(
        key: String
    ) {
        when {
            key == LoanAccessQualificationEnums.REGISTEREDPOSORFIXEDACCOUNT.key -> {
                LoanAccessPosFixedAccountBottomSheet().show(childFragmentManager, key)
            }
            key == LoanAccessQualificationEnums.COMPLETETRANSACTIONCOUNT.key -> {
                val bottomSheet = LoanQualificationCompleteTransactionCountBottomSheet()
                bottomSheet.show(childFragmentManager, key)
            }
            key == LoanAccessQualificationEnums.COMPLETETOTALTRANSACTIONVALUE.key -> {
                val bottomSheet =
                    LoanCompletedTransactionValueBottomSheet()
                bottomSheet.show(childFragmentManager, key)
            }

            key == LoanAccessQualificationEnums.HAVEWALLET.key -> {
                val bottomSheet =
                    LoanQualificationHaveWalletBottomSheet()
                bottomSheet.show(childFragmentManager, key)
            }
        }
    }

    /**
     * Any non-null state dismisses progress. LoanEligibility needs nothing here and
     * FailedOperation shows a short message. Every other state is treated as DataResponseError,
     * and if its cause has a message, an error alert is shown whose callback leaves the screen.
     */
    fun loanOpsHandler(state: DataStates?) {
        state?.let {
            dismissProgress()
            when(it) {
                is LoanEligibility -> {
                }
                is FailedOperation -> context?.message(it.message)
                else -> {
                    dismissProgress()
                    (it as DataResponseError).cause?.message?.let { m ->
                        context?.showErrorAlert(m) {
                            // If the fragment is no longer attached when the alert calls back,
                            // activity is null and nothing happens.
                            activity?.onBackPressed()
                        }
                    }
                }
            }
        }
    }


    /**
     * The observers were registered with this fragment as owner, and a recreated view registers
     * new ones in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loanVM?.uiFields?.removeObservers(this)
        loanVM?.loanAccessOps?.removeObservers(this)
    }

}
