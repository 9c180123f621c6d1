/*
 * Backs the sales history screen. On creation it posts a loading state, pushes any unsynced local
 * sales, and fetches remote sales for each of the business's stores, sending their states to
 * opsState. It also loads paged, filtered history with a grand total, end-of-day sales paired with
 * the business, and the filter fields. Every subscription goes into one CompositeDisposable, which
 * is disposed in onCleared. The history subscription is also kept on its own so that a new request
 * can drop the one before it.
 */
package co.renmeto.traction.main.pages.sales.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FetchingSales
import co.renmeto.domain.useCases.POSUsecase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CheckBoxField
import co.renmeto.traction.factory.models.uiFields.LabelWithArrowField
import co.renmeto.traction.factory.models.uiFields.StoreTypeField
import co.renmeto.traction.factory.pageFactory.SalesFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SalesHistoryVM(private val posUseCase: POSUsecase, private val storeUseCase: StoreUseCase) :
    ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds only the latest history request. Removing it from the composite also disposes it.
     */
    private var salesDisposable: Disposable? = null

    val salesData = SingleLiveDataEvent<List<UIField>>()

    val customers = SingleLiveDataEvent<List<TractionCustomer>>()

    val opsState = SingleLiveDataEvent<DataStates>()

    val eodBusinessAndSalesPair = SingleLiveDataEvent<Pair<TractionBusiness, List<TractionSales>>>()

    val uiFieldsPaymentType = MediatorLiveData<List<UIField>>()

    val salesTotal = SingleLiveDataEvent<Double>()

    init {
        // Posted before the fetch starts, so observers see the loading state first.
        opsState.postValue(FetchingSales)
        fetchRemoteSales()
    }

    fun fetchSalesHistoryByDate(
        customerName: String,
        filterStores: List<String>,
        filterPaymentOptions: List<String>,
        startDate: String,
        endDate: String,
        currentPage: Int
    ) {

        // pages hold 25 sales each
        val offset = currentPage * 25


        // For example, currentPage 2 gives offset 50 with a limit of 25. Dropping the previous
        // subscription here stops a late reply for an older page or filter from overwriting newer
        // results.
        salesDisposable?.let {
            compositeDisposable.remove(it)
        }

        // The total query takes the same filters but no limit or offset, so it covers every
        // matching sale, not just this page. flatMap runs it only after the page arrives and pairs
        // the two results.
        val combinedData = posUseCase.salesByDate(
            customerName,
            filterStores,
            filterPaymentOptions,
            startDate,
            endDate,
            25,
            offset
        ).flatMap { sales ->
            posUseCase.totalSalePriceByDate(
                customerName, filterStores, filterPaymentOptions, startDate, endDate
            ).map { total ->
                Pair(sales, total)
            }
        }.standard()

        // The total is posted before the rows, so both reach observers from one emission.
        salesDisposable = combinedData.subscribe { combinedSale ->
            salesTotal.postValue(combinedSale.second.totalAmount)
            val historyList =
                SalesFactory.buildHistoryHeaderList(combinedSale.first)
            salesData.postValue(historyList)
        }

        salesDisposable?.let {
            compositeDisposable.add(it)

        }
    }

    fun loadEODSales(startDate: String, endDate: String) {
        // Each business emission is paired with the local end-of-day sales for the date range.
        // Repeated calls add subscriptions that stay alive until onCleared.
        val combinedObservable = posUseCase.myBusiness().flatMapSingle { business ->
            posUseCase.localEodSales(startDate, endDate).map {
                Pair(business, it)
            }

        }.standard()

        compositeDisposable.addAll(combinedObservable.subscribe { pair ->
            eodBusinessAndSalesPair.postValue(pair)
        })
    }

    fun fetchRemoteSales() {
        // This push is subscribed first but not waited for, so the remote fetch below runs
        // alongside it.
        pushUnSyncedSales()
        val salesObs =
            posUseCase.myBusiness().flatMapPublisher { contextBusiness ->
                storeUseCase.myStores().flatMapPublisher {
                    // Runs once for each store emitted, and each emitted state is posted to
                    // opsState.
                    posUseCase.fetchSalesByStore(
                        contextBusiness.id,
                        "all",
                        it
                    )
                }
            }.standard(opsState)
        compositeDisposable.add(salesObs.subscribe { opsState.postValue(it) })

    }

    private fun pushUnSyncedSales() {
        val unSyncedSalesObs = posUseCase.myBusiness().flatMapObservable { business ->
            posUseCase.unSyncedSales().filter { it.isNotEmpty() }.flatMapObservable {
                posUseCase.pushOfflineSalesToRemote(business.id, it)
            }
        }.standard()

        compositeDisposable.addAll(unSyncedSalesObs.subscribe { opsState.postValue(it) })
    }

    fun buildSalesHistoryFilter(
        checkedStoresIds: List<String>,
        checkedPaymentOptions: List<String>
    ) {
        // Rebuilds the filter fields from the current stores, keeping the given ids and options
        // checked.
        compositeDisposable.add(storeUseCase.myStores().standard().subscribe {
            val filterFields =
                SalesFactory.buildSalesHistoryFilters(it, checkedStoresIds, checkedPaymentOptions)
            uiFieldsPaymentType.postValue(filterFields)
        })
    }

    /**
     * Reads the checked boxes back from the adapter. A missing field, or one of another type,
     * leaves its set empty, and duplicate keys collapse into one.
     */
    fun obtainSelectedPaymentOptionAndStores(factoryAdapter: UIFactoryAdapter): Pair<Set<String>, Set<String>> {
        val paymentOptions = mutableSetOf<String>()
        val storeIds = mutableSetOf<String>()
        val paymentLabel =
            factoryAdapter.fieldWithKey(SalesFactory.Keys.paymentTypeKey) as? LabelWithArrowField
        paymentLabel?.let {
            paymentOptions.addAll(it.items.filterIsInstance<CheckBoxField>()
                .filter { item -> item.isChecked }
                .map { checkField -> checkField.key })
        }

        val storeTypeField =
            factoryAdapter.fieldWithKey(SalesFactory.Keys.storeTypeKey) as? LabelWithArrowField
        storeTypeField?.let {
            storeIds.addAll(it.items.filterIsInstance<StoreTypeField>()
                .filter { item -> item.isChecked }
                .map { checkField -> checkField.key })
        }
        return Pair(paymentOptions, storeIds)
    }

    override fun onCleared() {
        // Disposing here ends all pending requests, so none of them posts to LiveData after the
        // ViewModel is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

}
