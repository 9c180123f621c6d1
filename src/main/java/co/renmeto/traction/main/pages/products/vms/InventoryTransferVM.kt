/*
 * Drives the inventory transfer screens by turning use-case results and form input into lists of
 * UI fields and one-off events. Loads run as Rx chains: business lookups are flat-mapped into
 * transfer queries, passed through `standard()`, and mapped by ProductInventoryFactory into the
 * list posted to uiFields. Outcomes of create, cancel, hold and accept requests go to actionState,
 * while loaded orders go to transferOrder so later calls can reuse them. The form helpers find
 * fields in a UIFactoryAdapter by key and cast them, so they need the matching factory form to be
 * bound first. Every subscription is held in one CompositeDisposable and disposed in onCleared.
 */
package co.renmeto.traction.main.pages.products.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionTransferOrder
import co.renmeto.data.room.objects.TractionTransferOrderItem
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.domain.useCases.TransferOrderUsecase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.CountingItemField
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.InputField
import co.renmeto.traction.factory.models.uiFields.LabelTextInfoField
import co.renmeto.traction.factory.models.uiFields.ProductWithoutAmountRemoveItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.TotalOrderQuantityField
import co.renmeto.traction.factory.pageFactory.ProductInventoryFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.CompositeDisposable

class InventoryTransferVM(
    private val storeUseCase: StoreUseCase,
    private val transferOrderUsecase: TransferOrderUsecase
) : ViewModel() {

    /**
     * Collects every subscription made below so onCleared can dispose them together; a result that
     * arrives after disposal is never posted.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Each load posts a whole new field list, so the most recent emission replaces whatever screen
     * was shown before; postValue lets the Rx callbacks post from any thread.
     */
    val uiFields = MediatorLiveData<List<UIField>>()
    /**
     * Receives request outcomes from create, cancel, hold and accept, plus the FailedOperation
     * posted by quantity validation.
     */
    val actionState = SingleLiveDataEvent<DataStates>()
    val userStores = SingleLiveDataEvent<List<SharedResponse.NameAndId>>()
    /**
     * Holds the order fetched by transferOrderDetail or countReceivedItem so the screen can pass
     * it back to cancelTransferOrder, holdTransferOrder or confirmTransferOrder.
     */
    val transferOrder = SingleLiveDataEvent<TractionTransferOrder>()
    val inventoryTransferTabs = MediatorLiveData<List<String>>()


    /**
     * Resolves the business first, then queries its transfers with the business id; every list
     * emitted by the inner observable rebuilds and reposts the field list, and incomingTransfers
     * is passed straight to the factory.
     */
    fun loadInventoryTransferRecords(incomingTransfers: Boolean) {
        compositeDisposable.add(transferOrderUsecase.myBusiness().flatMapObservable {
            transferOrderUsecase.allInventoryTransfers(it.id)
        }.standard().subscribe {
            uiFields.postValue(ProductInventoryFactory.buildTransferOrderList(it, incomingTransfers))
        })
    }

    /**
     * Same chain as loadInventoryTransferRecords, but the query is also narrowed by storeId.
     */
    fun transferOrdersByStore(storeId: String, incomingTransfers: Boolean){
        compositeDisposable.add(transferOrderUsecase.myBusiness().flatMapObservable {
            transferOrderUsecase.inventoryTransfersByStore(it.id, storeId)
        }.standard().subscribe {
            uiFields.postValue(ProductInventoryFactory.buildTransferOrderList(it, incomingTransfers))
        })
    }

    /**
     * The user's stores are kept in preferences as a JSON string; the TypeToken carries the full
     * generic list type so Gson can build NameAndId objects rather than untyped maps.
     */
    fun loadUserStores(){
        val storesData = AppPref.userStores
        val typeToken = object : TypeToken<List<SharedResponse.NameAndId>>() {}.type
        val stores: List<SharedResponse.NameAndId> = Gson().fromJson(storesData, typeToken)
        userStores.postValue(stores)
    }


    /**
     * Builds the creation form from every store of the business; this is the form whose spinners
     * the store helpers below read.
     */
    fun createInventoryTransfer(){
        compositeDisposable.add(
             storeUseCase.allStores().standard().subscribe { stores->
                uiFields.postValue(ProductInventoryFactory.buildCreateInventoryForm(stores))
            }
        )
    }

    /**
     * The same order object is posted twice: once raw for later actions and once as detail fields
     * for display.
     */
    fun transferOrderDetail(orderId: String) {
        compositeDisposable.add(
            transferOrderUsecase.transferOrderById(orderId).standard().subscribe {
                transferOrder.postValue(it)
                uiFields.postValue(ProductInventoryFactory.buildTransferOrderDetail(it))
            }
        )
    }

    /**
     * Builds the counting form from the order's items; confirmTransferOrder later reads the
     * CountingItemField rows this produces.
     */
    fun countReceivedItem(orderId: String){
        compositeDisposable.add(
            transferOrderUsecase.transferOrderById(orderId).standard().subscribe { order->
                transferOrder.postValue(order)
                uiFields.postValue(ProductInventoryFactory.buildConfirmReceivedStock(order.items))
            }
        )
    }


    /*
    * Build the transfer quantity form for the selected product
    * */

    fun inventoryTransferQuantity(
        tractionProducts: TractionProducts,
        sourceId: String,
        destinationId: String
    ) {
        // Builds the form synchronously with no request; sourceId and destinationId are handed to
        // the factory for the form to use.
        uiFields.postValue(ProductInventoryFactory.buildTransferQtyForm(tractionProducts, sourceId, destinationId))
    }


    /**
     * Compares the display names of the two spinner selections, not their ids, so two selections
     * with equal names count as the same store. The nested casts need the store-detail form with
     * both spinners bound, or they throw.
     */
    fun areSelectedStoresValid(factoryAdapter: UIFactoryAdapter): Boolean {
        val sourceStore = (((factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.storeDetailKey) as CreateCustomerForm)
            .adapter?.fieldWithKey(ProductInventoryFactory.Keys.sourceStoreKey) as SpinnerField).value as SpinnerFieldData).name
        val desStore = (((factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.storeDetailKey) as CreateCustomerForm)
            .adapter?.fieldWithKey(ProductInventoryFactory.Keys.destinationStoreKey) as SpinnerField).value as SpinnerFieldData).name
        return sourceStore != desStore

    }

    /**
     * The source spinner holds a NameAndId from the user's own stores while the destination
     * spinner holds a TractionBusinessStore, hence the different casts and the `id` versus `_id`
     * fields in the returned pair.
     */
    fun getSourceAndDestinationStores(factoryAdapter: UIFactoryAdapter): Pair<String, String>{
        val sourceStoreData = (factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.storeDetailKey) as CreateCustomerForm)
            .adapter?.fieldWithKey(ProductInventoryFactory.Keys.sourceStoreKey) as SpinnerField
        val sourceStoreSpinner = sourceStoreData.value as SpinnerFieldData
        val destinationStoreData = (factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.storeDetailKey) as CreateCustomerForm)
            .adapter?.fieldWithKey(ProductInventoryFactory.Keys.destinationStoreKey) as SpinnerField
        val destinationStoreSpinner = destinationStoreData.value as SpinnerFieldData
        val sourceStoreInfo = sourceStoreSpinner.data as SharedResponse.NameAndId
        val destinationStoreInfo = destinationStoreSpinner.data as TractionBusinessStore

        return Pair(sourceStoreInfo.id, destinationStoreInfo._id)
    }

    /**
     * True only when the destination id is among the user's stored ids; for example, with stored
     * ids a and b and destination b the result is true, with destination c it is false.
     */
    fun canUserCreateAndTransferOrder(factoryAdapter: UIFactoryAdapter): Boolean{
        val userStores: List<SharedResponse.NameAndId> = Gson().fromJson(
            AppPref.userStores,
            object: TypeToken<List<SharedResponse.NameAndId>>(){}.type
        )
        val destination = getSourceAndDestinationStores(factoryAdapter).second
        return userStores.map { it.id }.contains(destination)
    }


    /**
     * Both the typed quantity and the source store's available amount are parsed with toInt, so
     * blank or non-numeric text throws. With 5 available, entering 8 posts a FailedOperation and
     * returns null, while entering 5 builds the item because equal amounts pass. The variant flag
     * is true only when the category is exactly "is_variant".
     */
    fun getTransferProductQuantity(factoryAdapter: UIFactoryAdapter): NetworkRequest.TransferItem? {
        val qtyField = factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.transferQtyKey) as InputField
        val sourceField = factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.sourceStoreKey) as LabelTextInfoField
        val product = qtyField.dataSource as TractionProducts
        val selectedQty = qtyField.text.toInt()
        val sourceAmount = sourceField.text.toInt()
        return if (sourceAmount < selectedQty) {
            actionState.postValue(FailedOperation("Qty cannot be greater than available Qty in source store"))
            null
        } else {
            NetworkRequest.TransferItem(
                product.name,
                product.id,
                product.category == "is_variant",
                selectedQty,
                product.image
            )
        }
    }



    /*
    * Create a transfer form request then send the request using createOrUpdateInventoryTransfer in the transfer order use case
    * */
    fun createOrUpdateInventoryTransfer(tractionTransferOrder: TractionTransferOrder?, factoryAdapter: UIFactoryAdapter, sendReceive: Boolean){
        // Store selections are read right away, but getInventoryTransferItems runs inside the
        // flatMap lambda, so the item list is read from the adapter when the business lookup
        // emits, not when this method is called.
        val sourceStoreData = (factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.storeDetailKey) as CreateCustomerForm)
                .adapter?.fieldWithKey(ProductInventoryFactory.Keys.sourceStoreKey) as SpinnerField
        val sourceStoreSpinner = sourceStoreData.value as SpinnerFieldData
        val destinationStoreData = (factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.storeDetailKey) as CreateCustomerForm)
            .adapter?.fieldWithKey(ProductInventoryFactory.Keys.destinationStoreKey) as SpinnerField
        val destinationStoreSpinner = destinationStoreData.value as SpinnerFieldData
        val sourceStoreInfo = sourceStoreSpinner.data as SharedResponse.NameAndId
        val destinationStoreInfo = destinationStoreSpinner.data as TractionBusinessStore
        // With user name U and source store S the name sent is "U - S".
        val storeName = "${AppPref.userName} - ${sourceStoreInfo.name}"
        compositeDisposable.add(transferOrderUsecase.myBusiness().flatMapObservable {
            transferOrderUsecase.createOrUpdateInventoryTransfer(
                tractionTransferOrder,
                it.id,
                storeName,
                sendReceive,
                sourceStoreInfo.name,
                sourceStoreInfo.id,
                destinationStoreInfo.name,
                destinationStoreInfo._id,
                getInventoryTransferItems(factoryAdapter)
            )
        }.standard().subscribe {
            // Every state the use case emits is forwarded unchanged, so the screen sees each one
            // in order.
            actionState.postValue(it)
        })
    }


    /*
    * This method adds an Item to list of Transfer Items in the Products Transfer Form
    * */
    fun addTransferItem(factoryAdapter: UIFactoryAdapter, transferItem: NetworkRequest.TransferItem){
        (factoryAdapter.fieldWithKey(
            ProductInventoryFactory.Keys.itemDetailsKey) as CreateCustomerForm).adapter
            ?.let {
                // The new row goes at the add-item field's index, which pushes that field down one
                // place so rows stay above it; each row is keyed by the product id and carries the
                // TransferItem as its data source.
                val itemFieldIndex = it.fieldIndexWithKey(ProductInventoryFactory.Keys.addItemKey)
                val uiFields = arrayListOf<UIField>()

                uiFields.add(
                    ProductWithoutAmountRemoveItemField(
                        transferItem.name,
                        transferItem.image,
                        QTY = String.format("%d Qty", transferItem.sent_quantity)
                    )
                        .withKey(transferItem.id)
                        .withDataSource(transferItem)
                )
                // The insert goes into the nested form's adapter, so the notify call targets that
                // adapter at the same index.
                it.items().addAll(itemFieldIndex, uiFields)
                it.notifyItemInserted(itemFieldIndex)
                /*
                * Update the total transferred quantity
                * */

                var totalTransferred = 0
               // Reads the current total from the field keyed totalTransferQTY; if no such field
               // exists the total starts from 0.
               it.items().forEach { uiField->
                    if (uiField is TotalOrderQuantityField){
                        if (uiField.myKey() == ProductInventoryFactory.Keys.totalTransferQTY)
                            totalTransferred = uiField.value as Int
                    }
                }

                // For example, a total of 4 plus an item with sent_quantity 3 gives 7.
                totalTransferred += transferItem.sent_quantity

                // The total field is replaced rather than edited: its index is taken first, the
                // old field is removed, and a new field with the same key goes back at that index,
                // so its position is kept. If the removal fails, nothing is reinserted.
                it.items().indexOf(it.fieldWithKey(ProductInventoryFactory.Keys.totalTransferQTY) as TotalOrderQuantityField).let { index->
                    if (it.items().remove(it.fieldWithKey(ProductInventoryFactory.Keys.totalTransferQTY) as TotalOrderQuantityField)){
                        it.notifyItemRemoved(index)
                        it.items().add(index, TotalOrderQuantityField("Total Unit Transferred", totalTransferred)
                            .withKey(ProductInventoryFactory.Keys.totalTransferQTY)
                        )
                        it.notifyItemInserted(index)
                    }

                }

            }
        // Also refreshes the outer adapter after the nested changes.
        factoryAdapter.notifyDataSetChanged()
    }




    /*
    * This method removes the Order Item in the Products Transfer Form
    * */
    fun removeTransferItem(
        factoryAdapter: UIFactoryAdapter,
        productWithoutAmountRemoveItemField: ProductWithoutAmountRemoveItemField,
    ) {
        (factoryAdapter.fieldWithKey(
            ProductInventoryFactory.Keys.itemDetailsKey
        ) as CreateCustomerForm).adapter
            ?.let {
                //find field removing qty
                val qtyToRemove = productWithoutAmountRemoveItemField.value as Int
                //remove field to remove from adapter
                val removeIndex = it.fieldIndexWithKey(productWithoutAmountRemoveItemField.myKey())
                // The row is found by its key, the product id set in addTransferItem; its value is
                // read as the quantity to subtract.
                it.items().removeAt(removeIndex)
                it.notifyItemRemoved(removeIndex)


                /*
                * Update the total transferred quantity(subtract the removed total)
                * */
                var total = 0
                it.items().forEach { field ->
                    if (field is TotalOrderQuantityField) {
                        if (field.myKey() == ProductInventoryFactory.Keys.totalTransferQTY)
                            total = field.value as Int
                    }
                }

                // For example, a total of 7 minus a removed row of 3 leaves 4.
                total -= qtyToRemove

                // Clamps at 0 so the displayed total never goes negative even if the total field
                // and the rows disagree.
                if (total < 0)
                    total = 0


                // Same remove-and-reinsert at a fixed index as in addTransferItem, keeping the
                // total field where it was.
                it.items().indexOf(it.fieldWithKey(ProductInventoryFactory.Keys.totalTransferQTY) as TotalOrderQuantityField).let { index->
                    if (it.items().remove(it.fieldWithKey(ProductInventoryFactory.Keys.totalTransferQTY) as TotalOrderQuantityField)){
                        it.notifyItemRemoved(index)
                        it.items().add(index, TotalOrderQuantityField("Total Unit Transferred", total)
                            .withKey(ProductInventoryFactory.Keys.totalTransferQTY)
                        )
                        it.notifyItemInserted(index)
                    }
                }
            }
        // Refreshes the outer adapter after the nested changes.
        factoryAdapter.notifyDataSetChanged()
    }

    /*
    * Get Inventory Transfer Items
    * */
    fun getInventoryTransferItems(factoryAdapter: UIFactoryAdapter): List<NetworkRequest.TransferItem>{
        // Reads the item-details form's own items list, keeps only the product rows added by
        // addTransferItem, and returns their TransferItem data sources in form order. An empty
        // form gives an empty list.
        val transferItems = arrayListOf<NetworkRequest.TransferItem>()
        transferItems.addAll(
            (factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.itemDetailsKey) as CreateCustomerForm)
                .items.filterIsInstance<ProductWithoutAmountRemoveItemField>()
                .map { it.dataSource as NetworkRequest.TransferItem }
                .toMutableList()
        )
        return transferItems
    }


    /*
    * Cancel Transfer Order
    * */
    fun cancelTransferOrder(tractionTransferOrder: TractionTransferOrder){
        // Identifies the order by its business_id and _id, and forwards each emitted state to
        // actionState.
        compositeDisposable.add(
            transferOrderUsecase.cancelTransferOrder(
                tractionTransferOrder.business_id, tractionTransferOrder._id
            )
                .standard()
                .subscribe {
                    actionState.postValue(it)
                }
        )
    }


    /*
    * Hold Transfer Order
    * */
    fun holdTransferOrder(tractionTransferOrder: TractionTransferOrder){
        // Same pattern as cancelTransferOrder, using the hold request.
        compositeDisposable.add(
            transferOrderUsecase.holdTransferOrder(
                tractionTransferOrder.business_id, tractionTransferOrder._id
            )
                .standard()
                .subscribe {
                    actionState.postValue(it)
                }
        )
    }

    /*
    * Accept Transfer Order
    * */

    fun confirmTransferOrder(factoryAdapter: UIFactoryAdapter, tractionTransferOrder: TractionTransferOrder){
        // Each counting row on the top-level adapter becomes an item carrying both counted and
        // sent quantities. For example, sent 10 and counted 8 goes out as 8 and 10 on the same
        // item.
        var items  = factoryAdapter.items().filterIsInstance<CountingItemField>().map {
            val orderItem = it.dataSource as TractionTransferOrderItem
            val countedQty = it.countedQty
            SharedResponse.InventoryTransferItem(
                orderItem.name,
                orderItem.id,
                orderItem.variant,
                countedQty,
                orderItem.sent_quantity
            )
        }
        // The request pairs the original orderer with the destination, converted to the NameAndId
        // shape the request type expects.
        val order = NetworkRequest.AcceptTransferOrder(
            ordered_by = tractionTransferOrder.orderedBy,
            destination = tractionTransferOrder.destination.toSharedResponseNameAndId(),
            items = items.toMutableList()
        )

        compositeDisposable.add(
            transferOrderUsecase.acceptTransferOrder(
                tractionTransferOrder.business_id, tractionTransferOrder._id, order
            )
                .standard()
                .subscribe {
                    // Each emitted state goes to actionState.
                    actionState.postValue(it)
                }
        )
    }


    fun incrementQty(factoryAdapter: UIFactoryAdapter, uiField: UIField){
        // The index is looked up by key before the change; the field is changed in place and only
        // its row is rebound.
        val index = factoryAdapter.fieldIndexWithKey(uiField.key)
        (uiField as CountingItemField).let {
            it.countedQty += 1
            factoryAdapter.notifyItemChanged(index)
        }
    }

    fun updateCountQty(factoryAdapter: UIFactoryAdapter, uiFieldKey: String) {
        val index = factoryAdapter.fieldIndexWithKey(uiFieldKey)
        // Only counting rows are refreshed, and the notify is skipped while isOnBind() is true, so
        // a value written during binding doesn't trigger a rebind of the row being bound.
        if (factoryAdapter.fieldWithKey(uiFieldKey) as? CountingItemField != null){
            if (!factoryAdapter.isOnBind())
                factoryAdapter.notifyItemChanged(index)
        }
    }

    fun decrementQty(factoryAdapter: UIFactoryAdapter, uiField: UIField){
        val index = factoryAdapter.fieldIndexWithKey(uiField.key)
        (uiField as CountingItemField).let {
            // Keeps counted quantities at zero or above: decrementing at 0 changes nothing and
            // sends no notify.
            if (it.countedQty > 0){
                it.countedQty -= 1
                factoryAdapter.notifyItemChanged(index)
            }

        }
    }


    override fun onCleared() {
        // Disposes pending subscriptions before the base class finishes clearing, so no callback
        // posts to LiveData after the ViewModel is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
