/*
 * Drives the product create and edit screens: each form builder posts a field list from
 * ProductFactory into productsData, and other methods edit a UIFactoryAdapter's rows in place as
 * the user toggles stock management, switches variants or types a quantity. Per-store stock for
 * each variant is cached as a map from variant id to store stock lists in the dataSource of the
 * VariantStockSelectKey spinner. Both switchStoreProductStock and createOrUpdateProduct read and
 * refresh that cache through updateVariantStockInCache, so the on-screen stock rows are saved into
 * it before they are overwritten or submitted. Request results are posted to productCreate, and
 * every subscription is held in compositeDisposable until onCleared disposes it.
 */
package co.renmeto.traction.main.pages.products.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TempTProductVariants
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionStoreStock
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.useCases.ProductUsecase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.BarcodeField
import co.renmeto.traction.factory.models.uiFields.DualRadioButtonWithHeaderField
import co.renmeto.traction.factory.models.uiFields.InvoiceAmountField
import co.renmeto.traction.factory.models.uiFields.LabelInputField
import co.renmeto.traction.factory.models.uiFields.ProductVariantField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.StoreProductStockField
import co.renmeto.traction.factory.pageFactory.ProductFactory
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.traction.utils.Utils

import io.reactivex.disposables.CompositeDisposable

import okhttp3.MultipartBody

import java.util.Locale

class ProductsVM(private val productUsecase: ProductUsecase, private val storeUseCase: StoreUseCase): ViewModel() {

    /**
     * Collects the subscriptions from form loading, product saving and barcode generation so that
     * onCleared can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * One stream for every form on these screens: each builder call posts a whole new field list,
     * replacing what the screen showed before.
     */
    val productsData = MediatorLiveData<List<UIField>>()
    val productCreate = MutableLiveData<DataStates>()
    /**
     * Filled by createProductStockMgtForm with the variants cached through cacheVariants, before
     * the stock form itself is posted.
     */
    val tempVariants: SingleLiveDataEvent<List<TempTProductVariants>> = SingleLiveDataEvent()

    val productBarcode = MutableLiveData<DataStates>()
    val variantCreateOp = MutableLiveData<DataStates>()

    fun createProductStockMgtForm(products: TractionProducts?){
        // Loads the stores first, then the temp variants, and pairs them, because the stock form
        // needs both lists.
        val tempVariantsFlow = storeUseCase.myStores().toObservable()
                .flatMap { stores ->
                    productUsecase.allTempVariants().map { variants ->
                        tempVariants.postValue(variants)
                        Pair(stores, variants)
                    }
                }

        compositeDisposable.add(tempVariantsFlow.standard()
                .subscribe { data: Pair<List<TractionBusinessStore>, List<TempTProductVariants>> ->
                    productsData.postValue(ProductFactory.buildProductCreateStockMgt(data.first, data.second, products))
                })
    }

    fun productItemView(){
        productsData.postValue(ProductFactory.buildProductItemList())
    }

    fun productComboQuantityForm(name: String, quantity: Int){
        productsData.postValue(ProductFactory.buildComboProductQuantity(name, quantity))
    }

    fun productQuantityForm(name: String, quantity: Int, amount: Double){
        productsData.postValue(ProductFactory.buildProductQuantity(name, quantity, amount))
    }

    fun productVariantList(variant: List<TractionProductVariants>){
        productsData.postValue(ProductFactory.buildProductVariantList(variant))
    }

    fun productVariantForm(variant: TractionProductVariants?){
        productsData.postValue(ProductFactory.buildProductVariantForm(variant))
    }

    /**
     * Inserts or removes the stock rows right below the IsStockManagementKey toggle. When variants
     * exist, the rows come from buildProductVariantStockFields; otherwise they are plain per-store
     * rows from buildStockManagementList. Removal rebuilds the same fields only to learn their
     * count, so it relies on the rows inserted earlier having that same count.
     */
    fun addStockManagementFields(factoryAdapter: UIFactoryAdapter, variants: List<TractionProductVariants>?, hasStockManagement: Boolean){
        val clientList = factoryAdapter.items()
        val fromPosition = factoryAdapter.fieldIndexWithKey("IsStockManagementKey")
        val stockMgt = factoryAdapter.fieldWithKey("IsStockManagementKey")

        val insertPosition = fromPosition + 1
        // The toggle's dataSource carries the business stores; if the toggle or its dataSource is
        // null this cast throws.
        val clientData = stockMgt?.dataSource as MutableList<TractionBusinessStore>

        // A null variants list leaves the rows untouched; an empty list still gets the plain
        // per-store rows.
        variants?.let {mVariants ->

            if (mVariants.isNotEmpty()){ // has added variants

                val newFields = ProductFactory.buildProductVariantStockFields(clientData, mVariants, false)
                val fieldSize = newFields.size

                if (hasStockManagement){
                    clientList.addAll(insertPosition, newFields)
                    factoryAdapter.notifyItemRangeInserted(insertPosition, fieldSize)
                }else{
                    // Example: the toggle at index 3 with 4 generated rows gives insertPosition 4,
                    // so rows 4 to 7 are cleared with subList(4, 8) and the adapter is told 4 rows
                    // left.
                    clientList.subList(insertPosition, insertPosition + fieldSize).clear()
                    factoryAdapter.notifyItemRangeRemoved(insertPosition, fieldSize)
                }

            }else{

                val newFields = ProductFactory.buildStockManagementList(clientData, false)
                val fieldSize = newFields.size

                if (hasStockManagement){
                    clientList.addAll(insertPosition, newFields)
                    factoryAdapter.notifyItemRangeInserted(insertPosition, fieldSize)
                }else{
                    clientList.subList(insertPosition, insertPosition + fieldSize).clear()
                    factoryAdapter.notifyItemRangeRemoved(insertPosition, fieldSize)
                }

            }

        }

    }

    /**
     * Runs when another variant is picked in the spinner. The rows still on screen are saved into
     * the cache under the variant they show, then each StoreProductStockField is refilled with the
     * picked variant's cached stock and re-order levels and redrawn.
     */
    fun switchStoreProductStock(factoryAdapter: UIFactoryAdapter, spinnerData: SpinnerFieldData){
        val variant = spinnerData.data as TractionProductVariants
        val updatedVariantCacheData = updateVariantStockInCache(factoryAdapter)
        val hostFactoryFields = factoryAdapter.items()

        val hostFields = arrayListOf<StoreProductStockField>()
        hostFields.clear()
        hostFields.addAll(hostFactoryFields.filterIsInstance<StoreProductStockField>())

        val variantStockList = updatedVariantCacheData[variant.id]
        var stockLevel: String
        var reOrdLevel: String
        for (v in hostFields){
            // A variant with no cached entry, or an empty one, shows 0 in every store row.
            if (variantStockList.isNullOrEmpty()) {
                stockLevel = "0"
                reOrdLevel = "0"
            }else{
                // A store with no cached entry for this variant shows 0.
                stockLevel = "${variantStockList.firstOrNull { ts -> ts.store_id == v.key }?.stock ?: 0}"
                reOrdLevel = "${variantStockList.firstOrNull { ts -> ts.store_id == v.key }?.re_order ?: 0}"
            }

            v.stockLevel = stockLevel
            v.reOrderLevel = reOrdLevel
            // Retagging the row with the picked variant makes the next cache update file these
            // values under its id.
            v.dataSource = variant
            factoryAdapter.notifyItemChanged(factoryAdapter.fieldIndexWithKey(v.key))
        }

    }

    /**
     * Reads every StoreProductStockField into a TractionStoreStock list, stores it in the
     * spinner's cache under the variant the rows are tagged with, and returns the whole map. The
     * spinner must exist and hold a MutableMap in its dataSource or the casts throw.
     */
    private fun updateVariantStockInCache(factoryAdapter: UIFactoryAdapter): Map<String, List<TractionStoreStock>>{
        val storeStockField = factoryAdapter.fieldWithKey("VariantStockSelectKey") as SpinnerField

        val storeFieldIdx = factoryAdapter.fieldIndex(storeStockField)
        val variantStockCacheData = storeStockField.dataSource as MutableMap<String, List<TractionStoreStock>>

        var variantID = ""
        val stockStoreList = arrayListOf<TractionStoreStock>()
        stockStoreList.clear()

        val hostFields = factoryAdapter.items()
        val clientList = arrayListOf<StoreProductStockField>()
        clientList.clear()
        clientList.addAll(hostFields.filterIsInstance<StoreProductStockField>())

        // Every stock row is expected to carry the same variant, so variantID ends as the id on
        // the last row and the list keeps row order.
        for (v in clientList){
            val variant = v.dataSource as TractionProductVariants
            variantID = variant.id
            stockStoreList.add(v.getTractionStoreStock())
        }

        // Replaces any earlier entry for this variant, so the cache always reflects the latest
        // inputs.
        variantStockCacheData[variantID] = stockStoreList
        storeStockField.dataSource = variantStockCacheData

        factoryAdapter.notifyItemChanged(storeFieldIdx)

        return variantStockCacheData
    }

    /**
     * Builds a save request from two adapters: item details come from itemFactoryAdapter and the
     * stock toggle and store rows from stockMgtFactoryAdapter. With variations, price and barcode
     * live on each variant; without them, the product's own price, cost price, barcode and store
     * stock are sent.
     */
    fun createOrUpdateProduct(itemFactoryAdapter: UIFactoryAdapter,
                              stockMgtFactoryAdapter: UIFactoryAdapter,
                              file: MultipartBody.Part?,
                              products: TractionProducts?){

        val hasVariationField = itemFactoryAdapter.fieldWithKey("HasVariationKey") as DualRadioButtonWithHeaderField
        val hasVariation = hasVariationField.value as Boolean

        val stockMgtField = stockMgtFactoryAdapter.fieldWithKey("IsStockManagementKey") as DualRadioButtonWithHeaderField
        val hasStockMgt = stockMgtField.value as Boolean

        val pNameField = itemFactoryAdapter.fieldWithKey("ItemNameKey")
        val pCatField = itemFactoryAdapter.fieldWithKey("CategoryKey")
        val pPriceField = itemFactoryAdapter.fieldWithKey("PriceKey")
        val pCPriceField = itemFactoryAdapter.fieldWithKey("CostPriceKey")
        val pBarcodeField = itemFactoryAdapter.fieldWithKey("BarcodeKey")
        val pDescField= itemFactoryAdapter.fieldWithKey("DescKey")

        val productName = pNameField?.value.toString()
        val productCategory = pCatField?.value.toString()
        val productDesc = pDescField?.value.toString()

        val variantsArr = arrayListOf<TractionProductVariants>()
        variantsArr.clear()

        var mPrice = 0.0
        var mCostPrice = 0.0
        var mBarcode = ""
        var storeStockArr = arrayListOf<SharedResponse.StoreStock>()
        storeStockArr.clear()

        // Sums stock over the collected stores; used only on the path without variations.
        val calcStockFunc = { actualStoreStockList: List<SharedResponse.StoreStock> ->
            actualStoreStockList.sumOf { ass ->
                ass.stock
            }
        }

        if (hasVariation){ // has some variance. thus using multiple variants.
            val variantStockCache: Map<String, List<TractionStoreStock>>

            // The cache is refreshed first so the rows still on screen for the current variant are
            // included.
            if (hasStockMgt){
                variantStockCache = updateVariantStockInCache(stockMgtFactoryAdapter)

                val mStockHostFactoryFields = itemFactoryAdapter.items()
                val clientList = arrayListOf<ProductVariantField>()
                clientList.clear()
                clientList.addAll(mStockHostFactoryFields.filterIsInstance<ProductVariantField>())

                clientList.forEach { pVariantField ->
                    val actualVariant = pVariantField.value as TractionProductVariants

                    variantStockCache[actualVariant.id]?.let {
                        // A variant whose cached list is empty stops the save: a FailedOperation
                        // is posted and return exits before any request is built.
                        if (it.isEmpty()){
                            val msg = "Cannot Save! Invalid Stock value found for Variant = ${actualVariant.title!!.uppercase(Locale.getDefault())}"
                            productCreate.postValue(FailedOperation(msg))
                            return
                        }else{
                            actualVariant.store_stock = it.toMutableList()
                            actualVariant.stock = getTotalStoreStocks(it)
                        }
                    } ?: kotlin.run {
                        actualVariant.store_stock = arrayListOf()
                        actualVariant.stock = 0
                    }

                    variantsArr.add(actualVariant)
                }

            }else{
                val mStockHostFactoryFields = itemFactoryAdapter.items()
                val clientList = arrayListOf<ProductVariantField>()
                clientList.clear()
                clientList.addAll(mStockHostFactoryFields.filterIsInstance<ProductVariantField>())

                clientList.forEach{ pVariantField ->
                    val actualVariant = pVariantField.value as TractionProductVariants
                    variantsArr.add(actualVariant)
                }

            }

            // Example: variants with stock 10 and 5 give a total of 15. Without stock management,
            // each variant keeps the stock it already held.
            val stockValue = getTotalVariantStockValue(variantsArr)

            val pResponse = productUsecase
                    .myBusiness()
                    .flatMapObservable { business->
                        productUsecase
                                .createOrUpdateProduct(
                                        products = products,
                                        businessID = business.id,
                                        pName = productName,
                                        pImage = file,
                                        desc = productDesc,
                                        price = 0.0,
                                        costPrice = 0.0,
                                        hasStockManagement = hasStockMgt,
                                        hasDiscount = false,
                                        discountData = arrayListOf(),
                                        discountVal = 0,
                                        markMeDown = false,
                                        variation = "",
                                        hasVariation = hasVariation,
                                        variants = variantsArr,
                                        storeStocks = null,
                                        pCategory = productCategory,
                                        total = stockValue,
                                        barcode = "",
                                        v1CSV = null,
                                        v2CSV = null)
                    }

            compositeDisposable.addAll(pResponse.standard(productCreate).subscribe {
                productCreate.postValue(it)
            })

        }else{ // no variance in items. only one set is used.

            mPrice = if (pPriceField?.value.toString().isBlank()) 0.0 else pPriceField?.value.toString().toDouble()

            mCostPrice = if (pCPriceField?.value.toString().isBlank()) 0.0 else pCPriceField?.value.toString().toDouble()

            mBarcode = pBarcodeField?.value.toString()

            val mStockHostFactoryFields = stockMgtFactoryAdapter.items()

            val clientList = arrayListOf<StoreProductStockField>()
            clientList.clear()
            // With stock management off, the list stays empty, so the request carries no store
            // stock and a total of 0.
            if (hasStockMgt) clientList.addAll(mStockHostFactoryFields.filterIsInstance<StoreProductStockField>())

            clientList.forEach { stockField ->
                storeStockArr.add(stockField.getStoreStock())
            }

            // Example: two stores with stock 5 and 7 give a storeTotal of 12.
            val storeTotal = calcStockFunc(storeStockArr)

            val pResponse = productUsecase.myBusiness().flatMapObservable { business ->
                productUsecase
                        .createOrUpdateProduct(
                                products = products,
                                businessID = business.id,
                                pName = productName,
                                pImage = file,
                                desc = productDesc,
                                price = mPrice,
                                costPrice = mCostPrice,
                                hasStockManagement = hasStockMgt,
                                hasDiscount = false,
                                discountData = arrayListOf(),
                                discountVal = 0,
                                markMeDown = false,
                                variation = "",
                                hasVariation = hasVariation,
                                variants = variantsArr,
                                storeStocks = storeStockArr,
                                pCategory = productCategory,
                                total = storeTotal,
                                barcode = mBarcode,
                                v1CSV = null,
                                v2CSV = null)
            }

            compositeDisposable.addAll(pResponse.standard(productCreate).subscribe {
                productCreate.postValue(it)
            })

        }

    }

    /**
     * Sums the stock of one variant's store entries; an empty list gives 0.
     */
    private fun getTotalStoreStocks(variantStoreStock: List<TractionStoreStock>): Int {
        var total = 0
        variantStoreStock.forEach { tstrk ->
            total += tstrk.stock
        }
        return total
    }

    /**
     * Sums the stock already set on each variant; an empty list gives 0.
     */
    private fun getTotalVariantStockValue(variantsArr: ArrayList<TractionProductVariants>): Int {
        var total = 0
        variantsArr.forEach { vars ->
            total += vars.stock
        }
        return total
    }

    /**
     * An empty quantity counts as 1. Thousands separators are stripped before parsing, so "1,200"
     * becomes 1200.
     */
    fun updateQuantityAmount(factoryAdapter: UIFactoryAdapter, uiField: UIField){
        val inputField = uiField as LabelInputField
        if (inputField.text.isEmpty()){
            updateAmount(factoryAdapter, 1)
        }else{
            val qty = inputField.text
            updateAmount(factoryAdapter, qty.replace(",", "").toInt())
        }
    }

    /**
     * Sets the total to quantity times the AmountKey field's dataSource read as a Double, e.g. 3 ×
     * 250.0 = 750.0. If either field is missing, nothing changes.
     */
    fun updateAmount(factoryAdapter: UIFactoryAdapter, quantity: Int){
        val amountField = factoryAdapter.fieldWithKey("AmountKey")
        amountField?.let {
            val totalAmountField = factoryAdapter.fieldWithKey("TotalAmountKey")
            totalAmountField?.let {
                val tAmountField = totalAmountField as InvoiceAmountField
                tAmountField.amount = quantity * amountField.dataSource.toString().toDouble()
                factoryAdapter.notifyItemChanged(factoryAdapter.fieldIndex(tAmountField))
            }
        }
    }

    /**
     * Falls back to 1 when the QuantityKey field is missing, is not a LabelInputField, or is
     * blank.
     */
    fun productQuantity(factoryAdapter: UIFactoryAdapter): Int  {
        val qtyField = factoryAdapter.fieldWithKey("QuantityKey") as? LabelInputField
        return qtyField?.let {
            if (qtyField.text.isBlank()) 1 else qtyField.text.toInt()
        } ?: 1
    }

    /**
     * Reads the variant form's values into a TractionProductVariants, either the one passed in or
     * a new one.
     */
    fun productVariant(factoryAdapter: UIFactoryAdapter, tractionProductVariants: TractionProductVariants?): TractionProductVariants {
        val formData = factoryAdapter.factoryFormData()

        val costPrice = formData.getValue("CostPriceKey").toString()
        val vName = formData.getValue("ItemNameKey").toString()
        // The price is parsed as a Double and then truncated, so "12.75" is stored as 12.
        val vPrice = formData.getValue("PriceKey").toString().toDouble().toInt()
        // An empty cost price becomes 0.0.
        val vCPrice = if (costPrice.isEmpty()) 0.0 else costPrice.toDouble()
        val vBarcode = formData.getValue("BarcodeKey").toString()

        // An existing variant is edited in place and flagged with isNewVariants = 1. A new variant
        // gets a generated id and isNewVariants = 0. Both lose any combo items.
        return if (tractionProductVariants != null) {
            tractionProductVariants.isNewVariants = 1
            tractionProductVariants.title = vName
            tractionProductVariants.price = vPrice
            tractionProductVariants.costPrice = vCPrice
            tractionProductVariants.combo_items = arrayListOf()
            tractionProductVariants.combo = false
            tractionProductVariants.barcode = vBarcode
            tractionProductVariants
        } else {
            val productVariant = TractionProductVariants()
            productVariant.id = Utils.getFormattedUUID()
            productVariant.isNewVariants = 0
            productVariant.title = vName
            productVariant.price = vPrice
            productVariant.costPrice = vCPrice
            productVariant.combo_items = arrayListOf()
            productVariant.combo = false
            productVariant.barcode = vBarcode
            productVariant
        }
    }

    /**
     * Only a BarcodeField that the adapter can locate is updated and redrawn.
     */
    fun updateBarcodeField(factoryAdapter: UIFactoryAdapter, barcode: String){
        val barcodeField = factoryAdapter.fieldWithKey("BarcodeKey") as? BarcodeField
        barcodeField?.let {
            val idx = factoryAdapter.fieldIndex(barcodeField)
            if (idx != -1){
                barcodeField.text = barcode
                factoryAdapter.notifyItemChanged(idx)
            }
        }
    }

    /**
     * Asks for a new barcode for the current business; the result is posted to productCreate, so
     * observers of productCreate receive it.
     */
    fun generateBarcode(){
        val pResponse = productUsecase.myBusiness()
                .flatMapObservable { bux ->
                    productUsecase.createBarcode(bux.id)
                }
        compositeDisposable.add(pResponse.standard().subscribe { productCreate.postValue(it) })
    }

    /**
     * Saves the variants shown on the form as temp variants, each keyed by its own id, so
     * createProductStockMgtForm can load them again. Nothing is saved while HasVariationKey is
     * false.
     */
    fun cacheVariants(factoryAdapter: UIFactoryAdapter, uid: String){
        val hasVariationField = factoryAdapter.fieldWithKey("HasVariationKey") as DualRadioButtonWithHeaderField
        val hasVariation = hasVariationField.value as Boolean

        if (hasVariation){
            val tempVariants: ArrayList<TempTProductVariants> = arrayListOf()
            val mHostFactoryFields = factoryAdapter.items()
            val clientList = arrayListOf<ProductVariantField>()
            clientList.clear()
            clientList.addAll(mHostFactoryFields.filterIsInstance<ProductVariantField>())
            for (pField in clientList){
                val productVariant = pField.value as TractionProductVariants
                tempVariants.add(TempTProductVariants(productVariant.id, productVariant))
            }

            productUsecase.saveTempVariant(tempVariants)
        }
    }

    /**
     * Clears the temp variants kept by cacheVariants.
     */
    fun deleteCachedVariants(){
        productUsecase.deleteTempVariant()
    }

    /**
     * Disposing here ends every pending subscription, so no result is posted after the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

}
