/*
 * Shows the loan access home screen, a recycler page with one action button labelled Continue that
 * navigates to the loan qualification screen. On view creation it gets LoanAccessVM through
 * LoanVMFactory, asks it to fetch eligibility and build the home fields, then observes uiFields
 * through update and loanAccessOps through loanOpsHandler. Both observers are removed in
 * onDestroyView.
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
import co.renmeto.traction.main.pages.loans.vms.LoanAccessVM
import co.renmeto.traction.main.pages.settings.vm.LoanVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

import com.google.android.material.button.MaterialButton

class LoanAccessHomeFragment : PagesFragment() {

    private var loanVM: LoanAccessVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_button_padding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.back_caps)

        // The view model is scoped to the fragment, so a recreated view reuses the same instance
        // and repeats the fetch and build calls.
        loanVM = ViewModelProviders.of(this, LoanVMFactory).get(LoanAccessVM::class.java).apply {
            fetchLoanAccessEligibility()
            buildLoanHome()

            observe(this@LoanAccessHomeFragment, uiFields, ::update)
            observe(this@LoanAccessHomeFragment, loanAccessOps, ::loanOpsHandler)
        }
        navListeners()

    }

    private fun navListeners() {
        // This reads the button through view, so it must run after onCreateView has returned the
        // inflated layout.
        view?.findViewById<MaterialButton>(R.id.btn_action_field)!!.text = getString(R.string.label_continue)
        view?.findViewById<MaterialButton>(R.id.btn_action_field)!!.setOnClickListener {
            navigateTo(R.id.action_loanAccessHomeFragment_to_loanQualificationFragment)
        }
    }

    /**
     * Null states are ignored, and any other state dismisses progress. LoanEligibility needs
     * nothing here, FailedOperation shows its message, and every other state is treated as
     * DataResponseError whose cause message, if present, is shown.
     */
    fun loanOpsHandler(state: DataStates?) {
            state?.let {
                dismissProgress()
                when(it) {
                    is LoanEligibility -> {
                    }
                    is FailedOperation -> context?.message(it.message)
                    else -> {
                        (it as DataResponseError).cause?.message?.let { m ->
                            context?.message(m) }
                    }
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        loanVM?.uiFields?.removeObservers(this)
        loanVM?.loanAccessOps?.removeObservers(this)
    }

}
