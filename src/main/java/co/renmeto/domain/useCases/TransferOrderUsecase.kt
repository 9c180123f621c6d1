/*
 * Declares inventory transfer operations between stores: listing transfers for a business or a
 * store, creating or updating one, looking one up by id, and holding, cancelling or accepting it.
 * Hold, cancel and accept each take the businessId and transferId pair. Accept also takes a
 * NetworkRequest.AcceptTransferOrder body.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionTransferOrder
import co.renmeto.domain.states.DataStates

import io.reactivex.Maybe
import io.reactivex.Observable

interface TransferOrderUsecase {
    fun myBusiness(): Maybe<TractionBusiness>
    fun allInventoryTransfers(businessId: String): Observable<List<TractionTransferOrder>>
    /**
     * tractionTransferOrder is the only nullable input. sendReceive is a plain Boolean, and the
     * source and destination stores are each passed as a name and an id.
     */
    fun createOrUpdateInventoryTransfer(
        tractionTransferOrder: TractionTransferOrder?,
        businessId: String,
        orderedBy: String,
        sendReceive: Boolean,
        sourceStoreName: String,
        sourceStoreId: String,
        destinationStoreName: String,
        destinationStoreId: String,
        items: List<NetworkRequest.TransferItem>
    ): Observable<DataStates>

    fun holdTransferOrder(businessId: String, transferId: String): Observable<DataStates>
    fun cancelTransferOrder(businessId: String, transferId: String): Observable<DataStates>
    fun transferOrderById(transferId: String): Maybe<TractionTransferOrder>
    fun acceptTransferOrder(
        businessId: String,
        transferId: String,
        transferItem: NetworkRequest.AcceptTransferOrder
    ): Observable<DataStates>

    fun inventoryTransfersByStore(
        businessId: String,
        storeId: String
    ): Observable<List<TractionTransferOrder>>
}
