/*
 * Bottom sheet for the transaction-count loan qualification step. It asks a fragment-scoped
 * LoanAccessVM to build its fields, renders them through the base class update, and shows
 * operation errors as messages. Unlike the sibling sheets, this class sets no item event listener,
 * so the back text, which dismisses the sheet, is the only control it wires itself. onDestroyView
 * detaches the state observer and clears the stored VM.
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

class LoanQualificationCompleteTransactionCountBottomSheet : BaseBottomSheetDialog() {
    private var loanAccessVM: LoanAccessVM? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_medplus_loan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment through LoanVMFactory, so each sheet gets its own VM that
        // survives configuration changes.
        val loanAccessVM = ViewModelProviders.of(this, LoanVMFactory)
            .get(LoanAccessVM::class.java)
        loanAccessVM.buildLoanQualificationTransactionCount()

        observe(loanAccessVM.uiFields, this::update)
        observe(loanAccessVM.loanAccessOps, this::loanOpsHandler)
        this.loanAccessVM = loanAccessVM
        navigationListener()
    }

    private fun navigationListener(){
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            dismiss()
        }
    }

    internal fun loanOpsHandler(state: DataStates?) {
        // Null and LoanEligibility states are skipped, and a FailedOperation shows its message.
        // Anything else is cast to DataResponseError, and a message appears only when its cause
        // and the cause's message are both non-null.
        if (state == null || state is LoanEligibility) return

        if (state is FailedOperation){
            context?.message(state.message)
        }
        else (state as DataResponseError).cause?.message?.let{ msg ->
            context?.message(msg)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loanAccessVM?.loanAccessOps?.removeObservers(this)
        loanAccessVM = null
    }
}
