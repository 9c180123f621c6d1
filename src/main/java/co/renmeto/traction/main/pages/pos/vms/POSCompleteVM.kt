/*
 * Backs the screen shown after a POS sale. It builds the field list from the balance and receipt
 * number, deletes the finished sales ticket from local storage, and sends the customer receipt,
 * posting each resulting state to posOperations for observers.
 */
package co.renmeto.traction.main.pages.pos.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.POSUsecase
import co.renmeto.domain.useCases.SalesTicketUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.POSFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

class POSCompleteVM(
    private val posUseCase: POSUsecase,
    private val ticketUseCase: SalesTicketUseCase,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val uiFields = MediatorLiveData<List<UIField>>()
    val posOperations = SingleLiveDataEvent<DataStates>()

    fun buildPOSCompleteForm(balance: Double, receiptNo: String) {
        uiFields.postValue(POSFactory.buildPosCompleteList(balance, receiptNo))
    }

    fun deleteCompletedSalesTicket(ticketId: String) {
        ticketUseCase.deleteLocalSalesTicket(ticketId)
    }

    fun sendCustomerReceipt(salesId: String, userEmail: String, receiptNo: String) {
        // The use case takes receiptNo before userEmail, the reverse of this method's parameter
        // order, and the last argument is fixed to "pos".
        compositeDisposable.add(posUseCase.sendCustomerReceipt(salesId, receiptNo, userEmail, "pos").standard().subscribe { posOp ->
            posOperations.postValue(posOp)
        })
    }

    override fun onCleared() {
        // Disposing cancels a receipt send that is still pending, so no state is posted after
        // clearing.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
