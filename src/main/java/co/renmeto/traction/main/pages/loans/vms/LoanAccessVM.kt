/*
 * Drives the loan access pages: each build method posts a fresh list of UI fields from LoanFactory
 * into uiFields, which the page renders. Creating the view model starts the remote eligibility
 * fetch, whose states are posted to loanAccessOps. The qualification builders instead read the
 * locally held eligibility and turn it straight into a posted field list, and they too pass
 * loanAccessOps to the standard extension. Every Rx subscription is kept in one
 * CompositeDisposable that is cleared along with the view model.
 */
package co.renmeto.traction.main.pages.loans.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.LoanAccessUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CheckBoxField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonWithDisabledField
import co.renmeto.traction.factory.pageFactory.LoanFactory
import co.renmeto.traction.main.pages.loans.enums.LoanAccessRequestOverviewEnums
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

class LoanAccessVM(
    private val loanAccessUseCase: LoanAccessUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the current page's fields; each build call replaces the whole list, and postValue
     * allows setting it from a background thread.
     */
    val uiFields = MediatorLiveData<List<UIField>>()
    /**
     * One-shot event stream of request states, passed to standard by every Rx chain and also
     * posted directly by the fetch subscriber.
     */
    val loanAccessOps: SingleLiveDataEvent<DataStates> = SingleLiveDataEvent()

    /**
     * Runs on creation, so observers of loanAccessOps can receive a state before any page is
     * built.
     */
    init {
        fetchLoanAccessEligibility()
    }

    /**
     * Public so the fetch can be repeated; each call adds another disposable to the container.
     */
    fun fetchLoanAccessEligibility() {
        compositeDisposable.add(
            loanAccessUseCase.fetchLoanEligibility()
                .standard(loanAccessOps)
                .subscribe { states ->
                    loanAccessOps.postValue(states)
                }
        )
    }

    fun buildLoanHome() {
        uiFields.postValue(LoanFactory.buildLoanHomeView())
    }

    /**
     * Posting happens as a side effect inside map and subscribe() takes no handlers, so the mapped
     * value is discarded; the five builders below follow the same pattern.
     */
    fun buildLoanQualification() {
        compositeDisposable.add(
            loanAccessUseCase.localLoanEligibility().map { eligibility ->
                uiFields.postValue(LoanFactory.buildLoanQualificationView(eligibility))
            }.standard(loanAccessOps).subscribe()
        )
    }

    fun buildLoanQualificationPosOrFixedAccount() {
        compositeDisposable.add(
            loanAccessUseCase.localLoanEligibility().map { eligibility ->
                uiFields.postValue(
                    LoanFactory.buildLoanQualificationPosOrFixedAccountView(
                        eligibility
                    )
                )
            }.standard(loanAccessOps).subscribe()
        )
    }

    fun buildLoanQualificationKycRegisteration() {
        compositeDisposable.add(
            loanAccessUseCase.localLoanEligibility().map { eligibility ->
                uiFields.postValue(
                    LoanFactory.buildLoanQualificationKycRegisterationView(
                        eligibility
                    )
                )
            }.standard(loanAccessOps).subscribe()
        )
    }

    fun buildLoanQualificationCompleteTransactionValue() {
        compositeDisposable.add(
            loanAccessUseCase.localLoanEligibility().map { eligibility ->
                uiFields.postValue(
                    LoanFactory.buildLoanQualificationCompleteTransactionValueView(eligibility)
                )
            }.standard(loanAccessOps).subscribe()
        )
    }

    fun buildLoanQualificationTransactionCount() {
        compositeDisposable.add(
            loanAccessUseCase.localLoanEligibility().map { eligibility ->
                uiFields.postValue(
                    LoanFactory.buildLoanQualificationTransactionCountView(eligibility)
                )
            }.standard(loanAccessOps).subscribe()
        )
    }

    fun buildLoanQualificationHaveWallet() {
        compositeDisposable.add(
            loanAccessUseCase.localLoanEligibility().map { eligibility ->
                uiFields.postValue(LoanFactory.buildLoanQualificationHaveWalletView(eligibility))
            }.standard(loanAccessOps).subscribe()
        )
    }

    fun buildLoanRequestOverview() {
        uiFields.postValue(LoanFactory.buildLoanRequestOverviewView())
    }

    /**
     * Enables the button keyed "DidnotQualifyKey" only when both overview checkboxes are checked
     * and disables it otherwise; nothing changes if that field is absent or is not a
     * ContainedButtonWithDisabledField.
     */
    fun updateDisabledButton(factoryItemsAdapter: UIFactoryAdapter) {
        val disableField =
            factoryItemsAdapter.fieldWithKey("DidnotQualifyKey") as? ContainedButtonWithDisabledField

        val items = factoryItemsAdapter.items().filterIsInstance<CheckBoxField>()
        val checkedItems =
            items.filter { checkBox -> checkBox.isChecked }
        // Both fields found by key must be among the checked checkboxes; for example, checking
        // only one of the two leaves the button disabled.
        if (checkedItems.contains(factoryItemsAdapter.fieldWithKey(LoanAccessRequestOverviewEnums.MAKESTRANSACTIONVALUEMONTHLY.key)) &&
            checkedItems.contains(factoryItemsAdapter.fieldWithKey(LoanAccessRequestOverviewEnums.WILLINGTOSIGNUPONPAYMENTSOLUTIONS.key))
        ) {
            disableField?.run {
                // Index -1 means the adapter does not hold this field, so neither the flag nor the
                // row is updated.
                factoryItemsAdapter.fieldIndex(disableField).takeIf { index -> index != -1 }
                    ?.let { index ->
                        isEnabled = true
                        factoryItemsAdapter.notifyItemChanged(index)
                    }
            }
        } else {
            disableField?.run {
                factoryItemsAdapter.fieldIndex(disableField).takeIf { index -> index != -1 }
                    ?.let { index ->
                        isEnabled = false
                        factoryItemsAdapter.notifyItemChanged(index)
                    }
            }
        }
    }

    override fun onCleared() {
        // clear disposes every pending subscription but keeps the container usable, and it runs
        // before the superclass cleanup.
        compositeDisposable.clear()
        super.onCleared()
    }
}
