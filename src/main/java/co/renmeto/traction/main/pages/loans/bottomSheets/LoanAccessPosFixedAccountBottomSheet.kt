/*
 * Shows a bottom sheet with the POS or fixed-account route to loan qualification, using fields
 * built by its own LoanAccessVM. onViewCreated builds the fields, then routes uiFields to update
 * and loanAccessOps to loanOpsHandler before wiring listeners. Tapping the text of the
 * create-fixed-account or request-terminal row navigates to that screen, and the back text
 * dismisses the sheet. The user sees operation results only as messages, and only for failures.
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
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.main.pages.loans.vms.LoanAccessVM
import co.renmeto.traction.main.pages.settings.vm.LoanVMFactory
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog

open class LoanAccessPosFixedAccountBottomSheet: BaseBottomSheetDialog() {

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
            buildLoanQualificationPosOrFixedAccount()
            observe(this@LoanAccessPosFixedAccountBottomSheet, uiFields, ::update)
            observe(this@LoanAccessPosFixedAccountBottomSheet, loanAccessOps, ::loanOpsHandler)
        }

        navigationListener()
    }

    private fun navigationListener() {
        // Runs after the view exists; the non-null assertion throws if the inflated layout has no
        // tv_back.
        view?.findViewById<TextView>(R.id.tv_back)!!.setOnClickListener {
            dismiss()
        }

        // Implements the listener interface directly, so both callbacks are written out;
        // action-field toggles do nothing in this sheet.
        factoryItemsAdapter.setEventAdapter(object : FactoryEventListener {

            override fun onItemClicked(uiField: UIField, params: Any) {
                if (uiField is TextOnlyField){
                    // Keys other than the two below are ignored, as are TextOnlyField clicks whose
                    // params are not tv_text.
                    when(uiField.key){
                        "CreateFixedAccountKey" -> {
                            // params holds the id of the clicked view. Only a tap on the
                            // tv_text text navigates; other parts of the row do nothing.
                            if (params == R.id.tv_text) navigateTo(actionId = R.id.action_loanQualificationFragment_to_createFixedAccount)
                        }
                        "RequestTerminalKey" -> {
                            if (params == R.id.tv_text) navigateTo(actionId = R.id.action_loanQualificationFragment_to_requestTerminals)
                        }
                    }
                }
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {

            }
        })
    }

    /**
     * A null state is skipped and LoanEligibility shows nothing. FailedOperation shows its own
     * message, and any other state is read as a DataResponseError whose cause message is shown
     * only when present. Nothing appears if the sheet has no context.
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
        loanAccessVM?.loanAccessOps?.removeObservers(this)
        // Dropping the reference means the next onViewCreated asks the provider again, which
        // returns the same instance while this sheet's view-model store lives.
        loanAccessVM = null
    }

}
