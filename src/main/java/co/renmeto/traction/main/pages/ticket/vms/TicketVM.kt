/*
 * Loads and changes sales tickets for a single screen. Each operation starts from a use-case
 * stream, and ready lists go to uiFields as UI fields. Status states go to ticketOps. All
 * subscriptions share one CompositeDisposable, which is cleared along with the view model.
 */
package co.renmeto.traction.main.pages.ticket.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.TicketLoaded
import co.renmeto.domain.useCases.SalesTicketUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.POSFactory
import co.renmeto.traction.factory.pageFactory.TicketFactory
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.disposables.CompositeDisposable

class TicketVM(
    private val ticketUseCase: SalesTicketUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val uiFields =  MediatorLiveData<List<UIField>>()
    val ticketOps = SingleLiveDataEvent<DataStates>()

    fun savedTickets(registerId: String, storeId: String) {
        ticketUseCase.myBusiness()
            .flatMapObservable { business ->
                ticketUseCase.allSalesTicket(business.id, registerId, storeId)
            }.standard(ticketOps)
            .subscribe {
                // Only TicketLoaded becomes a list of POS ticket fields; every other state, such
                // as loading or errors, is passed through to ticketOps.
                when (it) {
                    is TicketLoaded ->
                        uiFields.postValue(
                            POSFactory
                                .buildPOSTickets(it.tickets)
                        )
                    else -> ticketOps.postValue(it)
                }
            }.apply {
                compositeDisposable.add(this)
            }
    }

    fun ticketDetails(ticketId: String) {
        ticketUseCase.salesTicketById(ticketId)
            .standard().subscribe { ticket ->
                uiFields.postValue(TicketFactory.buildTicketDetails(ticket))
            }.apply {
                compositeDisposable.add(this)
            }
    }

    fun deleteTicket(factoryAdapter: UIFactoryAdapter, position: Int) {
        // position must be a valid index, and that item's dataSource must be a TractionSales, or
        // this throws before anything is deleted.
        val sales = factoryAdapter.items()[position]
            .dataSource as TractionSales

        ticketUseCase.myBusiness()
            .flatMapObservable { business ->
                ticketUseCase.deleteSalesTicket(business.id, sales.ticketId)
            }.standard(ticketOps)
                .subscribe {
                    // Outcome states of the delete are surfaced only through ticketOps; uiFields
                    // is not refreshed here.
                    ticketOps.postValue(it)
                }.apply { compositeDisposable.add(this) }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
