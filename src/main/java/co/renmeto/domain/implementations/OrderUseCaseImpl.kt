/*
 * Turns the order, payment and online-catalog calls of OrderRepository into DataStates streams.
 * Most server replies carry a status flag: a true flag becomes a success state, and a false flag
 * becomes FailedOperation with the server message. Order listing and catalog status go through
 * NetworkBoundResource, which pairs a remote fetch with a local read. Status and fee updates check
 * AppPref on each call. When offline, they change the given TractionCommerce, mark it pending with
 * an update type and cache it; syncEditedOrders later sends such edited orders in one batch
 * request.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.response.NetworkResponses.OnlineCatalogResponse
import co.renmeto.data.remote.model.response.NetworkResponses.OnlineOrderResponse
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.repository.OrderRepository
import co.renmeto.data.room.filters.CommerceFilter
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCommerce
import co.renmeto.domain.NetworkBoundResource
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.CatalogOperation
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.OfflineOrderUpdated
import co.renmeto.domain.states.OnlineOrderLoaded
import co.renmeto.domain.states.OnlineOrderUpdated
import co.renmeto.domain.states.OrderFeeUpdated
import co.renmeto.domain.states.OrderPaymentAdded
import co.renmeto.domain.states.OrderPaymentRequested
import co.renmeto.domain.states.OrderStatusUpdated
import co.renmeto.domain.states.StoreShippingDisabled
import co.renmeto.domain.states.StoreShippingUpdated
import co.renmeto.domain.useCases.OrderUseCase

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Implements OrderUseCase by delegating to one OrderRepository, which is built by default when the
 * caller supplies none.
 */
class OrderUseCaseImpl(private val orderRepository: OrderRepository = OrderRepository()) : OrderUseCase {
    override fun myBusiness(): Maybe<TractionBusiness> = orderRepository.myBusiness()
    /**
     * Offline mode is the negation of AppPref.isOnline() and is read again on every call, so each
     * update picks its branch at the moment it is invoked.
     */
    override fun isOfflineMode(): Boolean = !AppPref.isOnline()
    override fun fetchBusinessOrders(
        businessId: String,
        filter: CommerceFilter,
        searchQuery: String,
        limit: Int,
        offset: Int
    ): Flowable<DataStates> {
        // The remote fetch retrieves the business's orders. The emitted states come only from the
        // local query, filtered by the given filter, search text, limit and offset.
        return object : NetworkBoundResource<DataStates, OnlineOrderResponse>() {
            /**
             * retryAuth wraps the repository call, and the LATEST strategy keeps only the newest
             * response when the consumer falls behind.
             */
            override fun fetchRemote(): Flowable<OnlineOrderResponse> =
                orderRepository.allBusinessOrders(businessId).retryAuth()
                    .toFlowable(BackpressureStrategy.LATEST)

            /**
             * remoteResponse is ignored, and each local page is wrapped as OnlineOrderLoaded.
             */
            override fun fetchLocal(remoteResponse: OnlineOrderResponse?): Flowable<DataStates> =
                fetchLocalBusinessOrders(filter, searchQuery, limit, offset)
                    .map { res -> OnlineOrderLoaded(res) }

        }.asFlowable()
    }

    /**
     * Unlike fetchBusinessOrders, this emits only a success signal with no order data, so the
     * caller has to read local orders itself afterwards.
     */
    override fun fetchBusinessOrdersByTimestamp(businessId: String): Flowable<DataStates> {
        return orderRepository.allBusinessOrders(businessId).retryAuth()
            .toFlowable(BackpressureStrategy.LATEST)
            .map {
                if (it.status) {
                    OnlineOrderUpdated
                } else {
                    FailedOperation(it.message)
                }
            }
    }

    override fun fetchLocalBusinessOrders(
        filter: CommerceFilter,
        searchQuery: String,
        limit: Int,
        offset: Int
    ): Flowable<List<TractionCommerce>> {
        return orderRepository.localCommerceOrder(filter, searchQuery, limit, offset)
    }

    override fun unSyncedCommerceOrders(): Single<List<TractionCommerce>> {
        return orderRepository.unSyncedCommerceOrders()
    }

    override fun syncEditedOrders(
        businessId: String,
        editedOrders: List<TractionCommerce>
    ): Observable<DataStates> {
        // All edited orders are converted with toOfflineOrderUpdate and sent in a single request,
        // so one status and message cover the whole batch.
        return orderRepository.syncOfflineUpdatedOrder(
            businessId,
            editedOrders.map { it.toOfflineOrderUpdate() }.toMutableList()
        ).map {
            if (it.status) {
                OfflineOrderUpdated(it.message)
            } else {
                FailedOperation(it.message)
            }
        }
    }

    override fun commerceOrderById(orderId: String): Observable<TractionCommerce> {
        return orderRepository.commerceOrderById(orderId)
    }

    override fun updateOrderStatus(
        businessId: String,
        tractionCommerce: TractionCommerce,
        orderId: Int,
        status: String
    ): Observable<DataStates> {
        // The request is built before the branch, but only the online path sends it.
        val updateOrder = NetworkRequest.UpdateOrderStatus(status, businessId, orderId)

        // The offline path changes the caller's TractionCommerce in place, so the caller sees the
        // new status even before the cache write completes.
        return if (isOfflineMode()) {
            tractionCommerce.status = status
            tractionCommerce.isPendingUpdate = true
            // This tag marks the pending change as a status edit, distinct from the "fee-update"
            // tag set by updateOrderFee.
            tractionCommerce.updateType = "status-update"

            orderRepository.cacheOrders(tractionCommerce)
                .toObservable()
                .map {
                    // A cache result of -1 is reported as failure, and any other value counts as a
                    // successful cache.
                    if (it != -1L) {
                        OfflineOrderUpdated("order cached for offline sync successfully")
                    } else {
                        FailedOperation("An error occur, could not cache update")
                    }
                }
        } else {
            // Online, the passed TractionCommerce is left untouched, and OrderStatusUpdated
            // carries the requested status back to the caller.
            orderRepository.updateOrderStatus(updateOrder).map {
                return@map if (it.status) {
                    OrderStatusUpdated(it.message, status)
                } else {
                    FailedOperation(it.message)
                }
            }
        }

    }
    override fun updateOrderFee(
        businessId: String,
        tractionCommerce: TractionCommerce,
        orderId: Int,
        fee: Double
    ): Observable<DataStates> {
        val updateOrderFee = NetworkRequest.UpdateOrderFee(orderId, fee, businessId)

        return if (isOfflineMode()) {
            // difference between the new and the old shipping fee, applied to the order total
            val feeDifference = fee.toBigDecimal() - tractionCommerce.shippingFee.toBigDecimal()
            // shippingFee is stored as a Float, so the Double fee is narrowed here after the
            // difference has been taken.
            tractionCommerce.shippingFee = fee.toFloat()
            tractionCommerce.isPendingUpdate = true
            tractionCommerce.updateType = "fee-update"
            // The offline fee change shifts the stored total by the fee difference rather than
            // recomputing it. For example, an old fee of 500, a new fee of 800 and a total of 2500
            // give 3300. The total is kept as a string, so it is parsed as a decimal and written
            // back as plain text.
            tractionCommerce.total = (tractionCommerce.total.toBigDecimal() + feeDifference).toPlainString()
            // The mutated order is cached with the same -1 failure check used for status updates.
            orderRepository.cacheOrders(tractionCommerce)
                .toObservable()
                .map {
                    if (it != -1L) {
                        OfflineOrderUpdated("order cached for offline sync successfully")
                    } else {
                        FailedOperation("An error occur, could not cache update")
                    }
                }
        } else {
            orderRepository.updateOrderFee(updateOrderFee).map {
                return@map if (it.status) {
                    // The fee and total shown to the caller come from the server data and are null
                    // when the response has no data.
                    OrderFeeUpdated(it.message, it.data?.shipping_fee, it.data?.total)
                } else {
                    FailedOperation(it.message)
                }
            }
        }
    }

    override fun recordOrderPayment(
        businessId: String,
        orderId: Int,
        amount: Double,
        dateOfPayment: String,
        paymentMethod: String
    ): Observable<DataStates> {
        // Payments have no offline branch, so this request always goes to the repository.
        val recordPayment = NetworkRequest.RecordOrderPayment(businessId, orderId, amount, dateOfPayment, paymentMethod)
        return orderRepository.recordOrderPayment(recordPayment).map {
            return@map if (it.status) {
                OrderPaymentAdded
            } else {
                FailedOperation(it.message)
            }
        }
    }

    override fun requestOrderPayment(
        businessId: String,
        orderId: String,
        paymentMethod: String
    ): Observable<DataStates> {
        // This call takes orderId as a String, unlike the Int id used by the other order requests.
        return orderRepository.requestOrderPayment(businessId, orderId, paymentMethod).map {
            return@map if (it.status) {
                OrderPaymentRequested(it.message)
            } else {
                FailedOperation(it.message)
            }
        }
    }

    override fun toggleOnlineCatalog(businessId: String): Observable<DataStates> {
        return orderRepository.toggleOnlineCatalog(businessId).map {
            return@map if (it.status) {
                // On success, the catalog is rebuilt from the response data via
                // onlineCatalogFromResponse for this business and paired with the server message.
                it.data?.let { res ->
                    val catResponse = orderRepository.onlineCatalogFromResponse(businessId, res)
                    CatalogOperation(catResponse, it.message)
                }
            } else {
                FailedOperation(it.message)
            }
        }
    }

    override fun onlineCatalogStatus(businessId: String): Observable<DataStates> {
        // This follows the same remote-then-local pattern as fetchBusinessOrders, converted to an
        // Observable for callers.
        return object : NetworkBoundResource<DataStates, OnlineCatalogResponse>() {
            override fun fetchRemote(): Flowable<OnlineCatalogResponse> {
                return orderRepository.onlineCatalogStatus(businessId).retryAuth()
                    .toFlowable(BackpressureStrategy.LATEST)
            }

            override fun fetchLocal(remoteResponse: OnlineCatalogResponse?): Flowable<DataStates> {
                // The local read takes no business id and ignores remoteResponse, emitting every
                // cached status as CatalogOperation.
                return orderRepository.cachedOnlineCatalogStatus().map() {
                    return@map CatalogOperation(it)
                }
            }
        }.asFlowable().toObservable()
    }

    override fun updateCatalogShippingRates(
        businessId: String,
        rates: List<SharedResponse.OnlineStoreShippingInfo>
    ): Observable<DataStates> {
        // The whole rates list is sent at once. On success, the catalog is rebuilt from the
        // response, just as in toggleOnlineCatalog.
        return orderRepository.updateShippingRates(businessId, rates).map {
            return@map if (it.status) {
                it.data?.let { res ->
                    val catResponse = orderRepository.onlineCatalogFromResponse(businessId, res)
                    StoreShippingUpdated(catResponse, it.message)
                }
            } else {
                FailedOperation(it.message)
            }
        }
    }

    override fun disableStoreShipping(businessId: String): Observable<DataStates> {
        // Success yields the fixed StoreShippingDisabled state with no message or data.
        return orderRepository.disableStoreShipping(businessId).map {
            return@map if (it.status) {
                StoreShippingDisabled
            } else {
                FailedOperation(it.message)
            }
        }
    }
}
