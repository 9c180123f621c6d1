/*
 * Shows the loan request overview as a list of UI fields built by a LoanAccessVM scoped to this
 * fragment. When the view is created, the view model builds the overview, its uiFields feed
 * update, and the adapter listener is attached. Tapping the contained button opens the web view
 * with a loan-request argument. Each action-field toggle asks the view model to refresh the
 * button's disabled state through the adapter.
 */
package co.renmeto.traction.main.pages.loans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonWithDisabledField
import co.renmeto.traction.main.pages.loans.vms.LoanAccessVM
import co.renmeto.traction.main.pages.settings.vm.LoanVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import android.view.View
import androidx.lifecycle.ViewModelProviders

class LoanRequestOverviewFragment: PagesFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    private var loanVM: LoanAccessVM? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.back_caps)

        // The provider keys the view model to this fragment, so a recreated view gets the same
        // instance back and the overview is built again on it.
        loanVM = ViewModelProviders.of(this, LoanVMFactory)[LoanAccessVM::class.java]
        loanVM!!.buildLoanRequestOverview()
        observe(this, loanVM!!.uiFields, ::update)
        navListeners()
    }

    private fun navListeners() {
        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter(){

            override fun onItemClicked(uiField: UIField, params: Any) {
                // Only the contained button reacts; clicks on any other field type fall through
                // with no effect.
                if (uiField is ContainedButtonWithDisabledField) {
                    val bundle = Bundle()
                    bundle.putString("WEBVIEW_DATA_KEY", "LOAN_REQUEST_KEY")
                    navigateWithArgsTo(actionId = R.id.action_loanQualificationFragment_to_webView, bundle = bundle)
                }
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                loanVM?.updateDisabledButton(factoryItemsAdapter)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loanVM?.uiFields?.removeObservers(this)
    }

}
