/*
 * Keeps a local Room copy of inventory transfer orders in step with the remote transfer API. Each
 * API call returns an RxJava stream. When a response carries order data, that data is converted to
 * database entities and upserted as a side effect before the value reaches subscribers. The fetch
 * methods emit those stored entities instead of the raw response. Deletes go straight to the DAO,
 * either as a Completable or on the class's own coroutine scope.
 */
package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.InventoryTransferApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TractionTransferLocation
import co.renmeto.data.room.objects.TractionTransferOrder
import co.renmeto.data.room.objects.TractionTransferOrderItem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor defaults to the app-wide database, a Retrofit-built API and Dispatchers.IO, so
 * launch calls here run on IO threads; callers can pass their own instances instead.
 */
class TransferOrderRepository(

    private val tractionDb: TractionDatabase = DataPrefsApplication.db,
    private val api: InventoryTransferApi = ApiClient.retrofit.create(InventoryTransferApi::class.java),
    override val coroutineContext: CoroutineContext = Dispatchers.IO

) : CoroutineScope {


    /**
     * Converts first and then upserts, and returns the same list it wrote, so fetch callers get
     * exactly what was stored.
     */
    private fun saveTransferOrders(orders: List<ResponseData.InventoryTransfer.TransferOrderData>): List<TractionTransferOrder> {
        val transferOrders = orderDataToTractionTransferOrder(orders)
        tractionDb.transferOrderDao().createOrUpdateTransfer(transferOrders)
        return transferOrders
    }

    /**
     * Builds one entity per response order, copying fields positionally and keeping only store id
     * and name for source and destination. The last item argument is always 0, even when saving
     * the result of acceptTransferOrder.
     */
    private fun orderDataToTractionTransferOrder(list: List<ResponseData.InventoryTransfer.TransferOrderData>): MutableList<TractionTransferOrder> {
        return list.map{
            TractionTransferOrder(
                it._id,
                it.sn,
                it.business_id,
                it.ordered_by,
                it.send_and_receive,
                it.status,
                TractionTransferLocation(
                    store_id = it.source.store_id,
                    store_name = it.source.store_name
                ),
                TractionTransferLocation(
                    store_id = it.destination.store_id,
                    store_name = it.destination.store_name
                ),
                it.incoming,
                it.transfer_date,
                it.received_date,
                it.items.map {item ->
                    // Nothing has been accepted yet for a freshly stored item
                    TractionTransferOrderItem(item.id, item.name, item.variant, item.sent_quantity, 0)
                }.toMutableList()
            )
        }.toMutableList()
    }


    fun createTransferOrders(businessId: String, order: NetworkRequest.CreateTransferOrder): Observable<NetworkResponses.CreateInventoryTransferResponse>{
        // doOnNext runs the save before downstream sees the response. A null data field skips
        // saving but still emits the response, and create and update save without checking status.
        return api.createTransferOrder(businessId, order).doOnNext { response ->
            response.data?.let { saveTransferOrders(mutableListOf(it)) }
        }
    }

    fun updateTransferOrder(businessId: String, transferId: String, order: NetworkRequest.CreateTransferOrder): Observable<NetworkResponses.CreateInventoryTransferResponse>{
        return api.updateTransferOrder(businessId, transferId, order).doOnNext { response ->
            response.data?.let { saveTransferOrders(mutableListOf(it)) }
        }
    }

    fun fetchAllTransferOrders(businessId: String): Observable<List<TractionTransferOrder>> {
        // With three orders in the response, all three are upserted and the same three are
        // emitted. A null data field emits an empty list and stores nothing.
        return api.businessTransfers(businessId).map {
            it.data?.let { data -> saveTransferOrders(data) } ?: arrayListOf()
        }
    }

    fun fetchTransferOrdersByStores(businessId: String, storeId: String): Observable<List<TractionTransferOrder>> {
        return api.storeTransferOrders(businessId, storeId).map {
            it.data?.let { data -> saveTransferOrders(data) } ?: arrayListOf()
        }
    }

    fun acceptTransferOrder(businessId: String, transferId: String, transferItem: NetworkRequest.AcceptTransferOrder): Observable<NetworkResponses.CreateInventoryTransferResponse>{
        return api.acceptTransferOrder(businessId, transferId, transferItem).doOnNext { response ->
            if (response.status ==  true) {
                response.data?.let { saveTransferOrders(mutableListOf(it)) }
            }
        }
    }

    fun cancelTransferOrder(businessId: String, transferId: String): Observable<NetworkResponses.CreateInventoryTransferResponse>{
        return api.cancelTransferOrder(businessId, transferId).doOnNext { response ->
            if (response.status ==  true) {
                response.data?.let { saveTransferOrders(mutableListOf(it)) }
            }
        }
    }

    fun holdTransferOrder(businessId: String, transferId: String): Observable<NetworkResponses.CreateInventoryTransferResponse>{
        return api.holdTransferOrder(businessId, transferId).doOnNext { response ->
            if (response.status ==  true) {
                response.data?.let { saveTransferOrders(mutableListOf(it)) }
            }
        }
    }

    fun deleteAllTransferOrders(): Completable {
        // Nothing is deleted until the returned Completable is subscribed.
        return tractionDb.transferOrderDao().deleteAll()
    }

    fun deleteTransferOrders() {
        // Runs at once on the IO scope; the caller gets no completion or error signal.
        launch {
            tractionDb.transferOrderDao().deleteAllTransferOrders()
        }
    }

    fun allTransferOrders(businessId: String, storeId: String): Observable<List<TractionTransferOrder>> {
        // The emitted list is the one from fetchTransferOrdersByStores, already upserted for that
        // store.
        return fetchTransferOrdersByStores(businessId, storeId).doOnNext{
            tractionDb.transferOrderDao().allInventoryTransfers()
        }
    }

    fun transferOrderById(transferId: String): Maybe<TractionTransferOrder> {
        // Reads only the local table, so the result reflects the last save through this
        // repository.
        return tractionDb.transferOrderDao().inventoryTransferById(transferId)
    }

}
