/*
 * Sits between a Room database and a Retrofit order API, and exposes RxJava streams. Each network
 * call returns the API's Observable, with a doOnNext side effect that writes the payload to the
 * database before subscribers receive it. Order payloads go through checkAndSaveOrders, which
 * writes only when the DAO's unSyncedOrders list is empty. Catalog payloads go through
 * updateCatalogStatus, which writes the catalog row and then mirrors its enabled flag into
 * AppPref. Local reads hand back DAO streams unchanged, except localCommerceOrder, which first
 * builds a raw paginated SQL query.
 */
package co.renmeto.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.OrderApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.filters.CommerceFilter
import co.renmeto.data.room.objects.TCommerceLineItems
import co.renmeto.data.room.objects.TCommercePaymentLog
import co.renmeto.data.room.objects.TShippingInfo
import co.renmeto.data.room.objects.TStoreShippingCost
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCommerce
import co.renmeto.data.room.objects.TractionOnlineCatalog

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Both dependencies have defaults: the shared database from DataPrefsApplication and an OrderApi
 * built from ApiClient's Retrofit instance. A caller can pass its own instances instead.
 */
class OrderRepository(
    private val tractionDb: TractionDatabase = DataPrefsApplication.db,
    private val api: OrderApi = ApiClient.retrofit.create(OrderApi::class.java)
) {
    fun myBusiness(): Maybe<TractionBusiness> = tractionDb.businessDao().myBusiness()

    // Server orders are only stored when there are no local changes waiting to be synced
    fun checkAndSaveOrders(orders: List<ResponseData.OnlineOrders.OrderData>?) {
        // The check and the save run in map on whatever thread the Single emits on, and
        // subscribe() is fire-and-forget. Callers get no completion signal, so a read issued right
        // after this may not yet see the new rows.
        tractionDb.commerceDao().unSyncedOrders().map {
            if (it.isEmpty()) {
                saveOrderResponse(orders)
            }
        }.subscribe()
    }

    /**
     * Only responses with status true and non-null data are cached. Every response still reaches
     * the subscriber unchanged, whatever its status.
     */
    fun allBusinessOrders(businessId: String): Observable<NetworkResponses.OnlineOrderResponse> {
        return api.allOrders(businessId).doOnNext { networkResponse ->
            if (networkResponse.status) {
                networkResponse.data?.let {
                    checkAndSaveOrders(it.orderData)
                }
            }
        }
    }

    fun localCommerceOrder(
        filter: CommerceFilter, searchQuery: String,
        limit: Int, offset: Int
    ): Flowable<List<TractionCommerce>> {
        // Worked example: filter All, search "ann", limit 20, offset 0 gives "Select * from
        // TractionCommerce where (customerFirstName like ? or customerLastName like ?) limit 20
        // offset 0", with "%ann%" bound twice. Limit and offset are interpolated as Ints, while
        // the search text is only ever bound as an argument.
        val queryBuilder = StringBuilder("Select * from TractionCommerce ")
        val paginationString = "limit $limit offset $offset"
        val searchWhereQuery =
            "(customerFirstName like ? or customerLastName like ?) "
        val searchArgs = arrayOf<Any?>("%$searchQuery%", "%$searchQuery%")


        // The comparison is by identity, so only the All instance skips the filter clause. Any
        // other filter's query text is appended verbatim, so it must supply its own where keyword,
        // because no "where" is added on that branch.
        if (filter === CommerceFilter.All) {
            if (searchQuery.isNotEmpty()) {
                queryBuilder.append("where ")
                queryBuilder.append(searchWhereQuery)
            }
        } else {
            // With no search term, the filter clause is followed by a space, so it does not run
            // into "limit". With a search term, " and " joins the filter clause to the name
            // condition.
            if (searchQuery.isEmpty()) {
                queryBuilder.append(filter.query)
                queryBuilder.append(" ")
            } else {
                queryBuilder.append(filter.query)
                queryBuilder.append(" and ")
                queryBuilder.append(searchWhereQuery)
            }
        }
        queryBuilder.append(paginationString)

        // The search placeholders are only part of the query when a search term is given
        val sq = if (searchQuery.isEmpty()) {
            SimpleSQLiteQuery(queryBuilder.toString())
        } else {
            SimpleSQLiteQuery(queryBuilder.toString(), searchArgs)
        }

        return tractionDb.commerceDao().localCommerceOrders(sq)
    }

    /**
     * A null list writes nothing. Each server order becomes one TractionCommerce: _id becomes id,
     * id becomes orderId, and the customer names are taken from the shipping block.
     */
    private fun saveOrderResponse(orders: List<ResponseData.OnlineOrders.OrderData>?) {
        orders?.let { onlineOrderData ->
            tractionDb.commerceDao().createCommerceOrders(
                onlineOrderData.map {
                    TractionCommerce(
                        id = it._id,
                        businessId = it.business_id,
                        orderId = it.id,
                        number = it.number,
                        status = it.status,
                        dateCreated = it.date_created,
                        total = it.total,
                        email = it.email,
                        customerFirstName = it.shipping.first_name,
                        customerLastName = it.shipping.last_name,
                        phone = it.phone,
                        shippingInfo = TShippingInfo(
                            it.shipping.first_name,
                            it.shipping.last_name,
                            it.shipping.company,
                            it.shipping.address_1,
                            it.shipping.address_2,
                            it.shipping.city,
                            it.shipping.state,
                            it.shipping.postcode,
                            it.shipping.country
                        ),
                        paymentMethod = it.payment_method,
                        paymentMethodTitle = it.payment_method_title,
                        transactionId = it.transaction_id,
                        shippingFee = it.shipping_fee,
                        amountReceived = it.amount_received,
                        dateCompleted = it.date_completed,
                        lineItems = it.line_items?.map { lineItem ->
                            TCommerceLineItems(
                                id = lineItem.id,
                                name = lineItem.name,
                                productImage = lineItem.product_image,
                                productId = lineItem.product_id,
                                quantity = lineItem.quantity,
                                total = lineItem.total,
                                price = lineItem.price
                            )
                        }?.toMutableList() ?: mutableListOf(),
                        paymentLog = it.payment_log?.map { plog ->
                            TCommercePaymentLog(
                                id = plog.id,
                                amountReceived = plog.amount_received,
                                paymentDate = plog.payment_date,
                                paymentMethod = plog.payment_method,
                                paymentUpdate = plog.payment_update
                            )
                        }?.toMutableList() ?: mutableListOf()
                    )
                }.toMutableList()
            )
        }
    }


    fun cacheOrders(orders: TractionCommerce): Single<Long> {
        return tractionDb.commerceDao().cacheOfflineOrders(orders)
    }

    fun unSyncedCommerceOrders(): Single<List<TractionCommerce>> {
        return tractionDb.commerceDao().unSyncedOrders()
    }


    /**
     * The status flag is not checked here, unlike allBusinessOrders: any response carrying data is
     * passed to checkAndSaveOrders, wrapped as a one-element list.
     */
    fun updateOrderStatus(updatedStatus: NetworkRequest.UpdateOrderStatus): Observable<NetworkResponses.UpdateOnlineOrderResponse> {
        return api.updateOrderStatus(updatedStatus)
            .doOnNext {
                it.data?.let { updatedOrder ->
                    checkAndSaveOrders(mutableListOf(updatedOrder))
                }
            }
    }

    /**
     * Same caching path as updateOrderStatus: a non-null returned order goes through
     * checkAndSaveOrders whatever the response status.
     */
    fun updateOrderFee(updatedStatus: NetworkRequest.UpdateOrderFee): Observable<NetworkResponses.UpdateOnlineOrderResponse> {
        return api.updateOrderFee(updatedStatus).doOnNext { serverResponse ->
            serverResponse.data?.let { updatedOrder ->
                checkAndSaveOrders(mutableListOf(updatedOrder))
            }
        }
    }

    fun commerceOrderById(orderId: String): Observable<TractionCommerce> {
        return tractionDb.commerceDao().commerceOrderById(orderId)
    }

    /**
     * The order returned after recording a payment is cached like a status update, subject to the
     * same unsynced-orders check.
     */
    fun recordOrderPayment(orderPayment: NetworkRequest.RecordOrderPayment): Observable<NetworkResponses.UpdateOnlineOrderResponse> {
        return api.recordOrderPayment(orderPayment)
            .doOnNext {
                it.data?.let { updatedOrder ->
                    checkAndSaveOrders(mutableListOf(updatedOrder))
                }
            }
    }

    /**
     * The three arguments go straight to the API. Only the order in the response, if any, is
     * cached.
     */
    fun requestOrderPayment(
        businessId: String,
        orderId: String,
        paymentMethod: String
    ): Observable<NetworkResponses.UpdateOnlineOrderResponse> {
        return api.requestOrderPayment(businessId, orderId, paymentMethod)
            .doOnNext {
                it.data?.let { updatedOrder ->
                    checkAndSaveOrders(mutableListOf(updatedOrder))
                }
            }
    }

    /**
     * Unlike the other order writes, this one calls saveOrderResponse directly. A successful bulk
     * response is therefore written even while unsynced local orders exist.
     */
    fun syncOfflineUpdatedOrder(
        businessId: String,
        offlineOrders: List<NetworkRequest.OfflineOrderUpdate>
    ): Observable<NetworkResponses.UpdatedBulkOnlineOrderResponse> {
        return api.syncOfflineOrders(businessId, offlineOrders)
            .doOnNext { networkResponse ->
                if (networkResponse.status) {
                    saveOrderResponse(networkResponse.data)
                }
            }
    }

    /**
     * On a successful status, the returned catalog data replaces the cached catalog through
     * updateCatalogStatus.
     */
    fun onlineCatalogStatus(businessId: String): Observable<NetworkResponses.OnlineCatalogResponse> =
        api.onlineCatalogStatus(businessId).doOnNext { networkResponse ->
            if (networkResponse.status) {
                updateCatalogStatus(businessId, networkResponse.data)
            }
        }

    /**
     * Null catalog data is ignored, so neither the database nor the preference changes. The
     * preference is set only after createShippingDetails returns, and it uses the value computed
     * for the stored row.
     */
    fun updateCatalogStatus(businessId: String, catalogData: ResponseData.BusinessSettings.OnlineCatalogData?) {
        catalogData?.let {
            val detail = onlineCatalogFromResponse(businessId, it)
            tractionDb.onlineStoreShippingDao().createShippingDetails(detail)
            AppPref.hasOnlineCatalog = detail.isCatalogEnabled
        }
    }

    /**
     * The new rates are sent to the server. The catalog the server echoes back, not the request
     * list, is what gets cached.
     */
    fun updateShippingRates(
        businessId: String,
        rates: List<SharedResponse.OnlineStoreShippingInfo>
    ): Observable<NetworkResponses.OnlineCatalogResponse> {
        return api.updateStoreShippingRates(businessId, rates).doOnNext { networkResponse ->
            if (networkResponse.status) {
                updateCatalogStatus(businessId, networkResponse.data)
            }
        }
    }

    /**
     * On success, the server's updated catalog is cached through the same path as the other
     * catalog calls.
     */
    fun disableStoreShipping(
        businessId: String
    ): Observable<NetworkResponses.OnlineCatalogResponse> {
        return api.disableStoreShipping(businessId).doOnNext { networkResponse ->
            if (networkResponse.status) {
                updateCatalogStatus(businessId, networkResponse.data)
            }
        }
    }

    /**
     * When shipping_info is null, shippingCosts stays null rather than becoming an empty list.
     * This differs from how orders handle missing line items. Callers of the cached catalog must
     * handle both cases.
     */
    fun onlineCatalogFromResponse(businessId: String, catalogData: ResponseData.BusinessSettings.OnlineCatalogData): TractionOnlineCatalog =
        TractionOnlineCatalog(
            businessId = businessId,
            catalogUrl = catalogData.url,
            isCatalogEnabled = catalogData.store_status,
            isShippingEnabled = catalogData.shipping_details.is_shipping_enabled,
            shippingCosts = catalogData.shipping_details.shipping_info?.map {
                TStoreShippingCost(
                    shippingLocation = it.shipping_location,
                    isEnabled = it.is_enabled,
                    shippingRate = it.shipping_rate
                )
            }?.toMutableList()
        )

    /**
     * The DAO result is converted to a Flowable so callers get the same stream type as the other
     * local reads.
     */
    fun cachedOnlineCatalogStatus(): Flowable<TractionOnlineCatalog> {
        return tractionDb.onlineStoreShippingDao().storeShippingDetail()
            .toFlowable()
    }

    /**
     * The businessId goes to the API twice: as the first argument and inside the OnlineCatalog
     * request body. The new state comes from the server response, not from toggling the cached
     * value locally.
     */
    fun toggleOnlineCatalog(businessId: String): Observable<NetworkResponses.OnlineCatalogResponse> {
        return api.toggleOnlineCatalog(businessId, NetworkRequest.OnlineCatalog(businessId))
            .doOnNext { networkResponse ->
                if (networkResponse.status) {
                    updateCatalogStatus(businessId, networkResponse.data)
                }
            }
    }
}
