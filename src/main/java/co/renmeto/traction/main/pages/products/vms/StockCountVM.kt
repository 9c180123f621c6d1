/*
 * Drives the stock counting and stock adjustment screens. Loaders fetch stores, products or stock
 * counts through the use cases, turn them into UI field lists with ProductInventoryFactory and
 * post the whole list to productsData. Other methods edit the rows held by a UIFactoryAdapter in
 * place and then tell it which positions were inserted, removed, moved or changed. Results of
 * network writes go to stockCountOps, loaded counts go to tractionStockCountLiveData and barcode
 * lookups go to barcodeProduct. Every subscription is added to one CompositeDisposable, which is
 * disposed in onCleared.
 */
package co.renmeto.traction.main.pages.products.vms

import android.view.Gravity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionStockCount
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.useCases.ProductUsecase
import co.renmeto.domain.useCases.StockCountUseCase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.R
import co.renmeto.traction.exts.standard
import co.renmeto.traction.exts.toDefaultCapitalize
import co.renmeto.traction.exts.toTractionDateFormat
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.CountingItemField
import co.renmeto.traction.factory.models.uiFields.CountingResultField
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.TextWithRemoveButtonField
import co.renmeto.traction.factory.pageFactory.ProductInventoryFactory
import co.renmeto.traction.main.pages.products.inventory.enums.AddStockReasonEnum
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.traction.utils.TotalUtil

import io.reactivex.disposables.CompositeDisposable

class StockCountVM(
    private val productUseCase: ProductUsecase,
    private val stockCountUseCase: StockCountUseCase,
    private val storeUseCase: StoreUseCase,
) : ViewModel() {

    /**
     * Collects every Rx subscription made below so that onCleared can dispose them together and no
     * callback posts to the live data after the view model is gone.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val _productsData = MediatorLiveData<List<UIField>>()
    /**
     * The getter returns the same MediatorLiveData instance, not a read-only view. Each loader
     * replaces the whole list rather than merging rows.
     */
    val productsData get() = _productsData

    /**
     * Receives the product that countByBarcode finds.
     */
    val barcodeProduct = SingleLiveDataEvent<TractionProducts>()

    fun initInventoryControlView()  {
        // Builds the list synchronously with no use case call. postValue lets this and every other
        // loader be called from any thread.
        productsData.postValue(ProductInventoryFactory.buildInventoryControlList())
    }

    fun newStockCount() {
        compositeDisposable.add(
            storeUseCase.myStores().standard()
                .subscribe {
                    // The form is built only after myStores emits, and it receives that store
                    // list.
                    productsData.postValue(ProductInventoryFactory.buildNewStockCountForm(it))
                }
        )
    }

    fun adjustmentReason(isAddStock: Boolean, reducibleStock: Int) {
        compositeDisposable.add(
            storeUseCase.myStores().standard()
                .subscribe {
                    // reducibleStock and isAddStock are passed through to the factory unchanged.
                    productsData.postValue(ProductInventoryFactory.buildAdjustmentReasonForm(it, isAddStock, reducibleStock))
                }
        )
    }

    fun countStockForm(categories: List<String>, countLocationId: String, currentPage: Int) {
        compositeDisposable.add(
            productUseCase.allProductsByCategories(categories).standard()
                .subscribe {
                    // Only the products in the given categories are fetched. countLocationId is
                    // handed to the factory with them.
                    productsData.postValue(ProductInventoryFactory.buildProductStockCount(it, countLocationId))
                }
        )
    }

    /**
     * Holds the count last loaded by buildEditCountForm or stockCountDetail. That count is later
     * passed to finishStockCount to decide between creating and updating.
     */
    val tractionStockCountLiveData = SingleLiveDataEvent<TractionStockCount?>()
    /**
     * Carries the result of every write below. Most chains also hand it to standard().
     */
    val stockCountOps = SingleLiveDataEvent<DataStates>()

    /**
     * Loads the same count as stockCountDetail but builds the editable layout. The raw count is
     * posted before the rows.
     */
    fun buildEditCountForm(stockCountId: String) {
        compositeDisposable.add(
            stockCountUseCase.stockCountById(stockCountId).standard().subscribe {
                tractionStockCountLiveData.postValue(it)
                productsData.postValue(ProductInventoryFactory.buildDetailStockCount(it))
            }
        )
    }

    fun stockAdjustmentLog() {
        compositeDisposable.add(
            productUseCase.myBusiness().flatMapObservable {
                productUseCase.productAdjustmentLog(it.id)
            }.standard(stockCountOps).subscribe {
                productsData.postValue(ProductInventoryFactory.buildProductStockLog(it))
            }
        )
    }

    fun stockCountDetail(countId: String) {
        compositeDisposable.add(
            stockCountUseCase.stockCountById(countId).standard().subscribe {
                tractionStockCountLiveData.postValue(it)
                productsData.postValue(ProductInventoryFactory.buildStockCountDetail(it))
            }
        )
    }

    /**
     * Runs synchronously: the result page is built from count items the caller already has.
     */
    fun countResult(isBalancedStock: Boolean, countItems: List<SharedResponse.CountItem>) {
        productsData.postValue(ProductInventoryFactory.buildCountResult(isBalancedStock, countItems))
    }

    /**
     * The casts throw if the field is missing or has another type. The count name field must
     * therefore be on screen.
     */
    fun getCountTitle(factoryItemsAdapter: UIFactoryAdapter) = (factoryItemsAdapter.fieldWithKey(ProductInventoryFactory.Keys.countNameKey) as OutlineInputField).value as String

    /**
     * Unwraps the selected spinner entry down to its TractionBusinessStore. It needs the same
     * preconditions as getCountTitle.
     */
    fun getCountLocation(factoryItemsAdapter: UIFactoryAdapter) = ((factoryItemsAdapter.fieldWithKey(ProductInventoryFactory.Keys.countLocationKey) as SpinnerField).value as SpinnerFieldData).data as TractionBusinessStore

    // Replaces the category rows shown between the add-item field and the category field.
    fun updateCategoryName(factoryAdapter: UIFactoryAdapter, categoryNames: List<String>) {
        // Requires the add-item row to come before the category row. Otherwise the subList range
        // below is invalid and the call throws.
        val addItemIndex = factoryAdapter.fieldIndexWithKey(ProductInventoryFactory.Keys.addItemKey)
        val categoryIndex = factoryAdapter.fieldIndexWithKey(ProductInventoryFactory.Keys.categoryKey)
        val items = categoryNames.map {
            // The row key is the raw category name, which lets removeCategoryName find it later.
            // Only the displayed text is capitalized.
            TextWithRemoveButtonField(it.toDefaultCapitalize(),
                R.color.textTitleColor,
                12f,
                Gravity.START).withKey(it)
        }.toMutableList()

        // Example: add-item at 3 and category at 6. Rows 4 and 5 are cleared and
        // notifyItemRangeRemoved(4, 2) is sent.
        factoryAdapter.items().subList(addItemIndex + 1, categoryIndex).clear()
        factoryAdapter.notifyItemRangeRemoved((addItemIndex + 1), categoryIndex - (addItemIndex + 1))
        // The category index is looked up again because the removal shifted it. In the example it
        // is now 4, so the new rows go in at 4.
        val newCategoryIndex = factoryAdapter.fieldIndexWithKey(ProductInventoryFactory.Keys.categoryKey)
        factoryAdapter.items().addAll(newCategoryIndex, items)
        factoryAdapter.notifyItemRangeInserted(newCategoryIndex, categoryNames.size)
    }

    fun removeCategoryName(factoryAdapter: UIFactoryAdapter, name: String) {
        // The row is keyed by the raw category name, which the caller passes.
        val index = factoryAdapter.fieldIndexWithKey(name)
        // The backing list and the notification use the same position so that the adapter stays in
        // step with its data.
        factoryAdapter.items().removeAt(index)
        factoryAdapter.notifyItemRemoved(index)
    }

    fun incrementQty(factoryAdapter: UIFactoryAdapter, uiField: UIField) {
        val index = factoryAdapter.fieldIndexWithKey(uiField.key)
        val countItemField = uiField as CountingItemField
        // The field is changed in place. The notification only rebinds the row to show the new
        // quantity.
        countItemField.countedQty += 1
        factoryAdapter.notifyItemChanged(index)
    }

    /**
     * Changes no quantity itself. It only refreshes the row for a quantity already written into
     * the field.
     */
    fun updateCountQty(factoryAdapter: UIFactoryAdapter, uiFieldKey: String) {
        val index = factoryAdapter.fieldIndexWithKey(uiFieldKey)
        val countItemField = factoryAdapter.fieldWithKey(uiFieldKey)
        countItemField?.let {
            if (it is CountingItemField) {
                with(it) {
                    // Skipped while the adapter is binding, because notifying from inside a bind
                    // would request a list update in the middle of layout.
                    if(!factoryAdapter.isOnBind)
                        factoryAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    fun decrementQty(factoryAdapter: UIFactoryAdapter, uiField: UIField) {
        val index = factoryAdapter.fieldIndexWithKey(uiField.key)
        val countItemField = uiField as CountingItemField
        // Quantities stop at zero. At 0 the field is left alone and no notification is sent.
        if (countItemField.countedQty > 0) {
            countItemField.countedQty -= 1
            factoryAdapter.notifyItemChanged(index)
        }
    }

    fun countByBarcode(barcode: String) {
        // The product found is posted as is, and matching it to a row is left to the observer.
        compositeDisposable.addAll(
            productUseCase.productByBarcode(barcode).standard().subscribe { dt ->
                barcodeProduct.postValue(dt)
            }
        )
    }

    /**
     * The productId must be the key of a counting row, because incrementQty casts the field to
     * CountingItemField.
     */
    fun increaseAndMoveUp(factoryAdapter: UIFactoryAdapter, productId: String) {
        var countItemField = factoryAdapter.fieldWithKey(productId) as UIField
        incrementQty(factoryAdapter, countItemField)

        // Move the counted item to the top of the list
        var index = factoryAdapter.fieldIndexWithKey(countItemField.key)
        if(index > 0) {
            countItemField = factoryAdapter.items().removeAt(index)
            factoryAdapter.items().add(0, countItemField)
            factoryAdapter.notifyItemMoved(index, 0)
        }
    }

    fun isCountBalanced(factoryAdapter: UIFactoryAdapter): Boolean {
        // Returns false at the first unbalanced counting row. With no counting rows at all it
        // returns true.
        val fields = factoryAdapter.items().filterIsInstance<CountingItemField>()
        fields.forEach {
            if(!it.isFieldBalanced()) {
                return false
            }
        }
        return true
    }

    fun getCountItems(factoryAdapter: UIFactoryAdapter): List<SharedResponse.CountItem> {
        val countItems = mutableListOf<SharedResponse.CountItem>()
        factoryAdapter.items().forEach {
            if (it is CountingItemField) {
                // Items keep the adapter's current order, including any row moved up by
                // increaseAndMoveUp.
                countItems.add(it.value as SharedResponse.CountItem)
            }
        }

        return countItems
    }

    fun updateImbalanceReason(factoryAdapter: UIFactoryAdapter, countId: String, uiField: UIField, reason: String,
                              countTitle: String?, countLocation: String?, countLink: String?) {
        // A blank reason does nothing. So does a missing detail card field or one that is not a
        // CreateCustomerForm.
        reason.takeIf { it.isNotBlank() }?.let { rn ->
            val pagerField = factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.stockCountDetailCardKey) as? CreateCustomerForm
            val stockCardAdapter = pagerField?.adapter
            stockCardAdapter?.let { adapter ->
                val index = adapter.fieldIndexWithKey(uiField.key)
                (uiField as CountingResultField).reasonForImbalance = rn
                adapter.notifyItemChanged(index)
                // The request is rebuilt from every result row, not just the edited one.
                // countTitle and countLocation must be non-null here or the !! throws.
                val createStockCount: NetworkRequest.CreateStockCount = NetworkRequest.CreateStockCount(countTitle!!, countLocation!!,
                    adapter.items().filterIsInstance<CountingResultField>().map { it.value as NetworkRequest.ProductCount },
                    countLink ?: "")
                compositeDisposable.add(productUseCase.myBusiness()
                    .flatMapObservable { tBiz->
                        createStockCount.business_id = tBiz.id
                        stockCountUseCase.updateStockCounts(
                            tBiz.id, countId, createStockCount
                        )
                    }.standard().subscribe {
                        stockCountOps.postValue(it)
                    }
                )
            }

        }
    }

    fun finishStockCount(stockCount: TractionStockCount?, factoryAdapter: UIFactoryAdapter, countTitle: String,
                         countLocation: String) {
        // Quantities come from the counting rows in their current adapter order.
        val createStockCount: NetworkRequest.CreateStockCount = NetworkRequest.CreateStockCount(countTitle,
            countLocation,
            factoryAdapter.items().filterIsInstance<CountingItemField>().map { it.getProductCount() })
        stockCount?.let {sCount ->
            if(sCount.isPaused) {
                compositeDisposable.add(stockCountUseCase.myBusiness()
                    .flatMapObservable { tBiz->
                        createStockCount.business_id = tBiz.id
                        stockCountUseCase.createStockCounts(tBiz.id, createStockCount)
                    }.standard(stockCountOps).subscribe {
                        stockCountUseCase.deleteStockCount(sCount.id)
                        stockCountOps.postValue(it)
                    }
                )
            }else {
                // A count that is not paused is updated in place. It keeps its existing link and
                // business id, so no business lookup is needed.
                createStockCount.link = sCount.link
                createStockCount.business_id = sCount.business_id
                compositeDisposable.add(stockCountUseCase.updateStockCounts(sCount.business_id, sCount.id, createStockCount).standard(stockCountOps).subscribe {
                    stockCountOps.postValue(it)
                })
            }
        } ?: run {
            // Without a loaded count, a new one is created under the current business.
            compositeDisposable.add(stockCountUseCase.myBusiness()
                .flatMapObservable { tBiz->
                    createStockCount.business_id = tBiz.id
                    stockCountUseCase.createStockCounts(tBiz.id, createStockCount)
                }.standard(stockCountOps).subscribe {
                    stockCountOps.postValue(it)
                }
            )
        }
    }

    fun adjustStockWithReason(factoryAdapter: UIFactoryAdapter, tractionProducts: TractionProducts,
                                  isAddStock: Boolean, productWithVariant: TractionProducts?) {
        val reason = when {
            // A free-text reason wins whenever its input row is on screen, which updateReasonView
            // controls. Otherwise the selected spinner entry's name is used.
            factoryAdapter.items().contains(factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.newReasonKey)) ->
                (factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.newReasonKey) as RoundedCornerInputField)
                    .value as String
            else -> ((factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.reasonKey) as SpinnerField)
                .value as SpinnerFieldData).name
        }
        // The quantity text is parsed with toInt, so the stock received field must hold a whole
        // number.
        val stockQty = ((factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.stockReceivedKey) as OutlineInputField)
            .value as String).toInt()
        val selectedStore = ((factoryAdapter.fieldWithKey(ProductInventoryFactory.Keys.storeKey) as SpinnerField)
            .value as SpinnerFieldData).data as TractionBusinessStore
        // Example: stock 10 in the selected store. Adding 5 gives 15 and removing 4 gives 6.
        // Removing 12 posts a failure that names 10 and stops. A product with no store stock gives
        // 0.
        val realizedStock = try {
            when {
                isAddStock && !tractionProducts.store_stock.isNullOrEmpty() -> {
                    tractionProducts.store_stock.first { it.store_id == selectedStore._id }.stock + stockQty
                }
                !isAddStock && !tractionProducts.store_stock.isNullOrEmpty() -> {
                    val stock = tractionProducts.store_stock.first { it.store_id == selectedStore._id }.stock
                    if(stockQty > stock) {
                        stockCountOps.postValue(FailedOperation("No of unit cannot be greater than quantity in stock (${stock})"))
                        return
                    }
                    stock - stockQty
                }
                else -> {
                    0
                }
            }
        }catch (e: Exception) {
            // Reached when first finds no store entry matching the selected store.
            stockCountOps.postValue(FailedOperation("Product not found for the selected store"))
            return
        }
        // When a parent product is given, tractionProducts is one of its variants. The variant's
        // store stock is set, then its total, then the parent's total, and the parent is sent with
        // the variant id.
        productWithVariant?.let {
            val newProdStock = try {
                val variants = it.varieties!!.first { it.id == tractionProducts.id }
                variants.store_stock.first { st -> st.store_id == selectedStore._id }.stock = realizedStock
                variants.stock = TotalUtil.getTotalStoreStocks(variants.store_stock)
                val totalVariantStock = TotalUtil.getTotalVariantStockValue(it.varieties!!)
                it.stock = totalVariantStock
                totalVariantStock
            }catch (e: Exception) {
                stockCountOps.postValue(FailedOperation("Product not found for the selected store"))
                return
            }
            // The parent's totalVariantStock is sent as its stock. The reason text travels with
            // the request.
            compositeDisposable.add(productUseCase.myBusiness()
                .flatMapObservable { tBiz ->
                    productUseCase.createOrUpdateProduct(it, tBiz.id,
                        it.name, null, it.description,
                        it.price, it.costPrice, it.manage_stock,
                        it.combo, it.combos, it.re_order,
                        it.purchase_order, it.preferred_vendor,
                        it.variations, it.varieties,
                        it.store_stock.map { it.toSharedResponseStock() }.toMutableList(),
                        it.category, newProdStock, it.sku!!,
                        reason, tractionProducts.id)
                }
                .standard(stockCountOps)
                .subscribe {
                    stockCountOps.postValue(it)
                }
            )
        } ?: run {
            // Without a parent, the product's own entry for the selected store is set. An empty
            // store list is left untouched and its total is still computed.
            val tractionStoreStock = tractionProducts.store_stock
            tractionStoreStock.takeIf{ !it.isNullOrEmpty() }?.let { ss ->
                ss.first { it.store_id == selectedStore._id }.stock = realizedStock
            }
            val totalStoreStocks = TotalUtil.getTotalStoreStocks(tractionStoreStock)
            // null as the last argument marks the request as a plain product, where the variant
            // path passes the variant id.
            compositeDisposable.add(productUseCase.myBusiness()
                .flatMapObservable { tBiz ->
                    productUseCase.createOrUpdateProduct(tractionProducts, tBiz.id,
                        tractionProducts.name, null,
                        tractionProducts.description,
                        tractionProducts.price, tractionProducts.costPrice,
                        tractionProducts.manage_stock,
                        tractionProducts.combo, tractionProducts.combos, tractionProducts.re_order,
                        tractionProducts.purchase_order, tractionProducts.preferred_vendor,
                        tractionProducts.variations, tractionProducts.varieties,
                        tractionStoreStock.map { it.toSharedResponseStock() }.toMutableList(),
                        tractionProducts.category, totalStoreStocks, tractionProducts.sku!!,
                        reason, null)
                }
                .standard(stockCountOps)
                .subscribe {
                    stockCountOps.postValue(it)
                }
            )
        }
    }

    fun acceptCountResultUpdateStocks(acceptedCount: List<NetworkRequest.CountUpdateProduct>?) {
        // A null list sends nothing and posts nothing.
        acceptedCount?.let { countUpdateProductList ->
            compositeDisposable.add(productUseCase.myBusiness()
                .flatMapObservable {
                    productUseCase.bulkUpdateProduct(it.id, countUpdateProductList)
                }
                .standard(stockCountOps)
                .subscribe {
                    stockCountOps.postValue(it)
                }
            )
        }
    }

    /**
     * Shows or hides the free-text reason rows between the reason spinner and the stock received
     * field.
     */
    fun updateReasonView(factoryAdapter: UIFactoryAdapter, type: SpinnerFieldData) {
        val addReasonKey = ProductInventoryFactory.Keys.newReasonKey
        val addReason = RoundedCornerInputField("Specify Reason here", "",
            marginVertical = R.dimen.margin_8).withKey(addReasonKey)
            .errorMessage("Reason cannot be empty")
        val newReasonView = mutableListOf<UIField>(SpaceItemField(5), addReason)
        val lowerIndex = factoryAdapter.fieldIndexWithKey(ProductInventoryFactory.Keys.reasonKey) + 1

        val upperIndex = factoryAdapter.fieldIndexWithKey(ProductInventoryFactory.Keys.stockReceivedKey)
        // Choices are matched by comparing the spinner id with the hash code of the enum's text.
        if(type.id == AddStockReasonEnum.NEW_REASON.text.hashCode()) {
            // Example: reason spinner at 3 and stock received at 4. A spacer and the input are
            // inserted at 4, which moves stock received to 6.
            factoryAdapter.items().addAll(lowerIndex, newReasonView)
            factoryAdapter.notifyItemRangeInserted(lowerIndex, newReasonView.size)
        }else {
            if(factoryAdapter.fieldWithKey(addReasonKey) != null) {
                // Continuing the example, rows 4 and 5 between the spinner and stock received are
                // cleared. This happens only if the input row exists.
                factoryAdapter.items().subList(lowerIndex, upperIndex).clear()
                factoryAdapter.notifyItemRangeRemoved(lowerIndex, upperIndex - lowerIndex)
            }
        }
    }

    fun fetchProductsForUpdate(countItems: List<SharedResponse.CountItem>, storeId: String): List<NetworkRequest.CountUpdateProduct> {
        // Only unbalanced items become update requests, each tagged "stock count" with the given
        // store id. Three items with one unbalanced give one request.
        return countItems.filter { !it.isStockBalanced }.map {
            with(it) { NetworkRequest.CountUpdateProduct(productId, variantId, businessId, countedStock,
                isVariant, "stock count", storeId) }
        }
    }

    fun saveStockCount(factoryAdapter: UIFactoryAdapter, countName: String,
                       countLocationName: String?, countLocationId: String?, tempId: String) {
        // The count is stored under the caller's tempId and stamped with the current time. A
        // missing location name or id becomes an empty string.
        val stockCount = TractionStockCount(tempId, System.currentTimeMillis().toTractionDateFormat(), countName,
        countLocationName ?: "", factoryAdapter.items().filterIsInstance<CountingItemField>().map { it.getProductCountData() }.toMutableList(),
        locationId = countLocationId ?: "")
        // Caching waits until myBusiness emits so that the stored count carries the business id.
        compositeDisposable.add(productUseCase.myBusiness().standard().subscribe {
            stockCount.business_id = it.id
            stockCountUseCase.cacheStockCount(stockCount)
        })
    }

    override fun onCleared() {
        // Disposing before super ends every pending chain, so none of them posts results after
        // clearing.
        compositeDisposable.dispose()
        super.onCleared()
    }

}
