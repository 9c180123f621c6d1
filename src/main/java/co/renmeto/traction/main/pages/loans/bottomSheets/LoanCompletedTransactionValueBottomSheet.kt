/*
 * Shows a bottom sheet with the completed-transaction-value route to loan qualification, built by
 * a LoanAccessVM scoped to this sheet. On view creation it builds the fields and sends uiFields to
 * update and loanAccessOps to loanOpsHandler. It also makes the back text dismiss the sheet. This
 * sheet attaches no field event listener of its own.
 */
package co.renmeto.traction.main.pages.loans.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog

open class LoanCompletedTransactionValueBottomSheet: BaseBottomSheetDialog() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_medplus_loan, container, false)
    }

    private var loanAccessVM: LoanAccessVM? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loanAccessVM = ViewModelProviders.of(this, LoanVMFactory)[LoanAccessVM::class.java]

        loanAccessVM?.apply {
            buildLoanQualificationCompleteTransactionValue()
            observe(this@LoanCompletedTransactionValueBottomSheet, uiFields, ::update)
            observe(this@LoanCompletedTransactionValueBottomSheet, loanAccessOps, ::loanOpsHandler)
        }

        navigationListener()
    }

    private fun navigationListener() {
        // Needs a tv_back view in the inflated layout; the assertion throws otherwise.
        view?.findViewById<TextView>(R.id.tv_back)!!.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Same handling as the POS sheet: failures show a message, and LoanEligibility and null are
     * silent. Other states are taken as DataResponseError with an optional cause message.
     */
    internal fun loanOpsHandler(state: DataStates?) {
        state?.let {
            when(it) {
                is LoanEligibility -> { }
                is FailedOperation -> {
                    context?.message(it.message)
                }
                else -> {
                    (it as DataResponseError).cause?.message?.let { message -> context?.message(message) }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After clearing, a new view re-fetches the same view model from this sheet's store and
        // rebuilds its fields.
        loanAccessVM?.loanAccessOps?.removeObservers(this)
        loanAccessVM = null
    }

}
