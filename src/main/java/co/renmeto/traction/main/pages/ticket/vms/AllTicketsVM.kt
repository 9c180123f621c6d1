/*
 * Drives ticket list screens through RxJava chains whose results are posted to LiveData events.
 * Construction posts Loading and starts a remote ticket fetch. fetchTicketsByDate pages a filtered
 * ticket list together with its total value, and loadEODSalesTickets loads the business and its
 * tickets for a date range. Every subscription goes into one CompositeDisposable, which is
 * disposed when the view model is cleared.
 */
package co.renmeto.traction.main.pages.ticket.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.Loading
import co.renmeto.domain.useCases.SalesTicketUseCase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.TicketFactory
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionSalesTicket

class AllTicketsVM(
    private val ticketUseCase: SalesTicketUseCase,
    private val storeUseCase: StoreUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private var ticketDisposable: Disposable? = null

    val uiFields =  MediatorLiveData<List<UIField>>()
    val ticketOps = SingleLiveDataEvent<DataStates>()

    val business = SingleLiveDataEvent<TractionBusiness>()
    val eodTickets = SingleLiveDataEvent<List<TractionSalesTicket>>()
    val totalTicketValue = SingleLiveDataEvent<Double>()

    init {
        ticketOps.postValue(Loading)
        fetchRemoteTickets()
    }

    fun fetchTicketsByDate(
        ticketName: String,
        filterStores: List<String>,
        startDate: String,
        endDate: String,
        currentPage: Int
    ) {
        // Pages hold 25 tickets each
        val offset = currentPage * 25

        // Removing from the CompositeDisposable also disposes the earlier query, so an older page
        // cannot post after a newer request.
        ticketDisposable?.let {
            compositeDisposable.remove(it)
        }

        // Each page result is paired with the total for the same filters, so both values are
        // posted together in one emission.
        ticketDisposable = ticketUseCase.ticketsByDate(
            ticketName, filterStores, startDate, endDate, 25, offset
        ).flatMap { salesTickets ->
            ticketUseCase.totalTicketValueByDate(ticketName, filterStores, startDate, endDate)
                .map { kotlin.Pair(salesTickets, it) }
        }.standard().subscribe {
            totalTicketValue.postValue(it.second.totalAmount)
            uiFields.postValue(TicketFactory.buildAllTickets(it.first))
        }.apply {
            compositeDisposable.add(this)
        }
    }

    fun loadEODSalesTickets(startDate: String, endDate: String) {
        ticketUseCase.myBusiness().flatMapPublisher {
            // The business is posted before the ticket query starts, so observers get it ahead of
            // the tickets.
            business.postValue(it)
            ticketUseCase.ticketsByDate(startDate, endDate)
        }.standard().subscribe {
            // Posted once for each list the ticket stream emits.
            eodTickets.postValue(it)
        }.apply {
            compositeDisposable.add(this)
        }
    }

    fun fetchRemoteTickets() {
        ticketUseCase.myBusiness()
            .flatMapObservable { tBusiness ->
                storeUseCase.myStores().flatMapObservable { stores ->
                    ticketUseCase.fetchBusinessTickets(tBusiness.id, "all", stores)
                }
            }.apply {
                compositeDisposable.add(standard(ticketOps).subscribe {
                    // The chain's states are forwarded to ticketOps, following the Loading posted
                    // in init.
                    ticketOps.postValue(it)
                })
            }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
