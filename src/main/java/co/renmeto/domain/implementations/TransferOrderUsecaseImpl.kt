/*
 * Turns transfer-order actions into calls on the transfer, product and business repositories and
 * reports each outcome as a DataStates value. Create, update, accept and cancel all follow the
 * same path: the transfer call runs first, then a product refresh for the business runs, and the
 * original server response is passed on. The whole chain is wrapped in retryAuth, and the
 * response's status flag is then mapped to a success state or to a FailedOperation carrying the
 * server message. Holding an order and the read-only queries go straight to the repository.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.repository.BusinessRepository
import co.renmeto.data.repository.ProductRepository
import co.renmeto.data.repository.TransferOrderRepository
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionTransferOrder
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.orderAccepted
import co.renmeto.domain.states.orderCanceled
import co.renmeto.domain.states.orderCreated
import co.renmeto.domain.states.orderHeld
import co.renmeto.domain.states.orderUpdated
import co.renmeto.domain.useCases.TransferOrderUsecase
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Each repository defaults to a new instance, so tests or callers can pass their own.
 */
class TransferOrderUsecaseImpl(
    private val businessRepository: BusinessRepository = BusinessRepository(),
    private val productRepository: ProductRepository = ProductRepository(),
    private val transferRepository: TransferOrderRepository = TransferOrderRepository()
) : TransferOrderUsecase {

    override fun myBusiness(): Maybe<TractionBusiness> = businessRepository.myBusiness()

    override fun createOrUpdateInventoryTransfer(
        tractionTransferOrder: TractionTransferOrder?,
        businessId: String,
        orderedBy: String,
        sendReceive: Boolean,
        sourceStoreName: String,
        sourceStoreId: String,
        destinationStoreName: String,
        destinationStoreId: String,
        items: List<NetworkRequest.TransferItem>
    ): Observable<DataStates> {
        // One request body serves both branches; the store id comes before the name in
        // StoreNameAndId, and items is copied into a mutable list.
        val order = NetworkRequest.CreateTransferOrder(businessId,
            orderedBy,
            sendReceive,
            SharedResponse.StoreNameAndId(sourceStoreId, sourceStoreName),
            SharedResponse.StoreNameAndId(destinationStoreId, destinationStoreName),
            items.toMutableList())
        // A null order means a new transfer is created; otherwise the existing order's _id selects
        // which one to update.
        return if (tractionTransferOrder == null){
            // The product refresh runs only after the create call emits. Its own data is dropped,
            // and createResponse is re-emitted once for each item it emits. retryAuth wraps both
            // calls.
            transferRepository.createTransferOrders(businessId, order).flatMap { createResponse ->
                    productRepository.updatedBusinessProducts(businessId).toObservable().flatMap { Observable.just(createResponse) }
                }.retryAuth().map {
                    // The message is used only on failure, for example status false with its
                    // message giving FailedOperation(message).
                    if (it.status) orderCreated
                    else FailedOperation(it.message)
                }
        }
        else{
            // This follows the same refresh-then-re-emit pattern as the create branch, but for the
            // update call.
            transferRepository.updateTransferOrder(businessId, tractionTransferOrder._id, order).flatMap { updateResponse ->
                    productRepository.updatedBusinessProducts(businessId).toObservable().flatMap { Observable.just(updateResponse) }
                }.retryAuth().map {
                    if (it.status) orderUpdated
                    else FailedOperation(it.message)
                }
        }
    }

    /**
     * mergeArray is given a single source here, so it only passes through that source's emissions.
     */
    override fun allInventoryTransfers(businessId: String): Observable<List<TractionTransferOrder>> =
        Observable.mergeArray(transferRepository.fetchAllTransferOrders(businessId).retryAuth())

    /**
     * No retryAuth is applied here, unlike allInventoryTransfers.
     */
    override fun inventoryTransfersByStore(businessId: String, storeId: String): Observable<List<TractionTransferOrder>> =
        transferRepository.allTransferOrders(businessId, storeId)

    override fun acceptTransferOrder(
        businessId: String,
        transferId: String,
        transferItem: NetworkRequest.AcceptTransferOrder
    ): Observable<DataStates> =
        transferRepository.acceptTransferOrder(businessId, transferId, transferItem).flatMap { acceptResponse ->
            productRepository.updatedBusinessProducts(businessId).toObservable().flatMap { Observable.just(acceptResponse) }
        }.retryAuth().map {
            // Acceptance is reported as accepted only after the product refresh has emitted the
            // response.
            if (it.status) orderAccepted
            else FailedOperation(it.message)
        }

    override fun cancelTransferOrder(businessId: String, transferId: String): Observable<DataStates> =
        transferRepository.cancelTransferOrder(businessId, transferId).flatMap { cancelResponse ->
            productRepository.updatedBusinessProducts(businessId).toObservable().flatMap { Observable.just(cancelResponse) }
        }.retryAuth().map {
            // Cancel results are mapped the same way as the other actions: status true gives
            // orderCanceled.
            if (it.status) orderCanceled
            else FailedOperation(it.message)
        }

    /**
     * Unlike the other actions, holding skips the product refresh and is not wrapped in retryAuth.
     */
    override fun holdTransferOrder(businessId: String, transferId: String): Observable<DataStates> =
        transferRepository.holdTransferOrder(businessId, transferId).map {
            if (it.status) orderHeld
            else FailedOperation(it.message)
        }

    /**
     * The lookup is by transfer id alone, with no business id.
     */
    override fun transferOrderById(transferId: String): Maybe<TractionTransferOrder> =
        transferRepository.transferOrderById(transferId)
}
