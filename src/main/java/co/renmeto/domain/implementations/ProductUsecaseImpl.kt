/*
 * Turns product form input into create or update requests, sends them through ProductRepository,
 * then triggers a category refresh through CategoryRepository and maps each server response to a
 * DataStates value such as ProductCreated or FailedOperation. createOrUpdateProduct is the single
 * write entry point: a non-null existing product is overwritten with the form values and sent as
 * an update, while null leads to a fresh create. Product reads pair a remote refresh
 * (updatedBusinessProducts) with local lists inside NetworkBoundResource. Responses that carry a
 * status pass through retryAuth before being mapped.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.exts.reWriteVariantName
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.repository.CategoryRepository
import co.renmeto.data.repository.ProductRepository
import co.renmeto.data.room.objects.TempTProductVariants
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionProductCategory
import co.renmeto.data.room.objects.TractionProductComboItems
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.NetworkBoundResource
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.BarcodeGenerated
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.ProductCreated
import co.renmeto.domain.states.ProductDeleted
import co.renmeto.domain.states.ProductLoaded
import co.renmeto.domain.states.ProductUpdated
import co.renmeto.domain.useCases.ProductUsecase

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

import okhttp3.MultipartBody

/**
 * Both repositories have default instances, so the class can be built with no arguments, or given
 * other repositories through the constructor.
 */
class ProductUsecaseImpl(private val productRepository: ProductRepository = ProductRepository(),
                         private val categoryRepository: CategoryRepository = CategoryRepository()): ProductUsecase {

    /**
     * Passes straight through to the repository, with no retryAuth and no state mapping.
     */
    override fun myBusiness(): Maybe<TractionBusiness> {
        return productRepository.myBusiness()
    }

    /**
     * Sends the edited product, together with its variants, to the server
     * and refreshes the categories afterwards
     */
    private fun updateProduct(businessId: String,
                              tractionProduct: TractionProducts,
                              file: MultipartBody.Part?,
                              manageStock: Boolean,
                              comboItems: List<TractionProductComboItems>?,
                              varieties: List<TractionProductVariants>?,
                              storeStocks: List<SharedResponse.StoreStock>?,
                              updateReason: String?,
                              updateVariant: String?): Observable<DataStates>{
        // Stays empty unless the product has variations, so a product without variations sends an
        // empty variant list.
        val variants = mutableListOf<NetworkRequest.CreateProductVariant>()
        if(tractionProduct.variations){
            // When variations is true, varieties must be non-null; a null list throws here before
            // any request is built.
            varieties!!.forEach {
                NetworkRequest.CreateProductVariant(it.id).apply {
                    // Only variants whose isNewVariants flag equals 1 keep their id in _id; any
                    // other flag value sends an empty string, while the constructor argument still
                    // receives it.id.
                    this._id = if(it.isNewVariants == 1) it.id else ""
                    this.title = reWriteVariantName(it.title, tractionProduct.name)
                    this.price = it.price
                    this.cost_price = it.costPrice
                    this.stock = it.stock
                    this.barcode = it.barcode
                    this.re_order = it.re_order
                    this.manage_stock = it.manageStock
                    this.combo = it.combo
                    this.combo_items = it.combo_items
                    // The inner it is the variant's own store stock entry, converted to the shared
                    // response type the request expects.
                    this.store_stock = it.store_stock.map {
                        it.toSharedResponseStock()
                    }.toMutableList()
                }.also { variant -> variants.add(variant) }
            }
        }
        // Reads the product fields that createOrUpdateProduct has just overwritten, so id,
        // business_id and image come from the stored product, not from the form.
        return NetworkRequest.UpdateProduct(
            tractionProduct.id,
            tractionProduct.business_id,
            tractionProduct.name,
            tractionProduct.description,
            tractionProduct.image,
            tractionProduct.price,
            tractionProduct.costPrice,
            mutableListOf(),
            manageStock,
            tractionProduct.combo,
            comboItems,
            tractionProduct.re_order,
            tractionProduct.purchase_order,
            tractionProduct.preferred_vendor,
            tractionProduct.variations,
            variants,
            storeStocks,
            tractionProduct.category,
            tractionProduct.stock,
            tractionProduct.sku,
            updateReason,
            updateVariant
        ).run {
            // Inside run, this is the UpdateProduct request; the businessId argument, not
            // tractionProduct.business_id, picks the endpoint.
            productRepository.updateProduct(businessId, tractionProduct.id, file, this)
                .flatMap {
                    // The category call's result is unused; the update response is re-emitted
                    // unchanged, so only the product response decides the state below.
                    categoryRepository.updateCategory(businessId)
                    Observable.just(it)
                }
        }.retryAuth().map {
            // A successful update also yields ProductCreated; on failure, a non-null error's
            // string is preferred over message.
            if(it.status) ProductCreated
            else FailedOperation(if(it.error != null) it.error.toString() else it.message)
        }
    }

    /**
     * Builds a CreateProduct request from raw form values, including any variants, posts it with
     * the optional image part, then triggers a category refresh.
     */
    private fun createProduct(businessId: String,
                              title: String,
                              file: MultipartBody.Part?,
                              description: String,
                              price: Double,
                              costPrice: Double,
                              manageStock: Boolean,
                              isCombo: Boolean,
                              comboItems: List<TractionProductComboItems>?,
                              reOrderLevel: Int,
                              purchaseOrder: Boolean,
                              preferredVendor: String,
                              hasVariant: Boolean,
                              varieties: List<TractionProductVariants>?,
                              storeStocks: List<SharedResponse.StoreStock>?,
                              category: String,
                              stock: Int?,
                              barcode: String): Observable<DataStates>{
        // The variant list is filled inside apply and then becomes this in the run block that
        // builds the request.
        return mutableListOf<NetworkRequest.CreateProductVariant>().apply {
            if(hasVariant) {
                varieties!!.forEach {
                    // New variants always start with an empty id, since the server has not yet
                    // assigned one.
                    NetworkRequest.CreateProductVariant("").apply {
                        this.title = reWriteVariantName(it.title, title)
                        this.price = it.price
                        this.cost_price = it.costPrice
                        this.stock = it.stock
                        this.barcode = it.barcode
                        this.re_order = it.re_order
                        this.manage_stock = it.manageStock
                        this.combo = it.combo
                        this.combo_items = it.combo_items
                        this.store_stock = it.store_stock.map {
                            it.toSharedResponseStock()
                        }.toMutableList()
                    }.also { variant -> this.add(variant) }
                }
            }
        }.run {
            // stock is nullable here and is passed on as given, unlike the non-null stock on the
            // update path.
            NetworkRequest.CreateProduct(
                title,
                description,
                "",
                price,
                costPrice,
                mutableListOf(),
                manageStock,
                isCombo,
                comboItems,
                reOrderLevel,
                purchaseOrder,
                preferredVendor,
                hasVariant,
                this,
                category,
                stock, barcode,storeStocks
            ).run {
                // Here this is the CreateProduct request, sent with businessId and the optional
                // file part.
                productRepository.createProduct(businessId, file, this)
            }.flatMap {
                // As in updateProduct, the category call's result is discarded and the create
                // response flows on.
                categoryRepository.updateCategory(businessId)
                Observable.just(it)
            }
        }.retryAuth().map {
            // Unlike update and delete, a failed create reports only message and ignores error.
            if(it.status) ProductCreated
            else FailedOperation(it.message)
        }
    }

    /**
     * Write entry point: a non-null tractionProduct is mutated in place and sent as an update;
     * null creates a new product. For example, passing an existing product with title "Tea"
     * renames that same object before the request is sent, so the caller's object changes even if
     * the request later fails.
     */
    override fun createOrUpdateProduct(tractionProduct: TractionProducts?,
                                       businessId: String,
                                       title: String,
                                       file: MultipartBody.Part?,
                                       description: String,
                                       price: Double,
                                       costPrice: Double,
                                       manageStock: Boolean,
                                       isCombo: Boolean,
                                       comboItems: List<TractionProductComboItems>?,
                                       reOrderLevel: Int,
                                       purchaseOrder: Boolean,
                                       preferredVendor: String,
                                       hasVariant: Boolean,
                                       varieties: List<TractionProductVariants>?,
                                       storeStocks: List<SharedResponse.StoreStock>?,
                                       category: String,
                                       stock: Int,
                                       barcode: String,
                                       updateReason: String?,
                                       updateVariant: String?): Observable<DataStates> {
        // The elvis fallback only runs when tractionProduct is null, because updateProduct always
        // returns a non-null Observable.
        return tractionProduct?.run {
            this.name = title
            this.description = description
            this.price = price
            this.costPrice = costPrice
            this.category = category
            this.combo = isCombo
            this.manage_stock = manageStock
            this.re_order = reOrderLevel
            // The barcode argument is stored as the product's sku, which the update request then
            // sends.
            this.sku = barcode
            this.variations = hasVariant
            this.stock = stock
            this.preferred_vendor = preferredVendor
            this.purchase_order = purchaseOrder
            // Only manageStock is passed again explicitly; the other form values reach the request
            // through the mutated product.
            return@run updateProduct(businessId, this, file, manageStock,
                comboItems, varieties, storeStocks, updateReason, updateVariant)
        } ?: createProduct(businessId, title, file, description, price, costPrice, manageStock, isCombo, comboItems, reOrderLevel,
            purchaseOrder, preferredVendor, hasVariant, varieties, storeStocks, category, stock, barcode)
    }

    /**
     * Reads categories from the category repository's local list, with no network call.
     */
    override fun localCategories(): Flowable<List<TractionProductCategory>> {
        return categoryRepository.allCategories()
    }

    /**
     * Pairs a remote refresh of the business's products with a stream of all local products, each
     * list wrapped as ProductLoaded.
     */
    override fun productsByBusiness(businessId: String): Flowable<DataStates> {
        return object : NetworkBoundResource<DataStates, NetworkResponses.AllProductsResponse>(){
            override fun fetchRemote(): Flowable<NetworkResponses.AllProductsResponse> {
                return productRepository.updatedBusinessProducts(businessId)
                    .retryAuth()
            }

            /**
             * The remote response is ignored; the data shown always comes from
             * productRepository.allProducts().
             */
            override fun fetchLocal(remoteResponse: NetworkResponses.AllProductsResponse?): Flowable<DataStates> {
                return productRepository.allProducts().map {
                    ProductLoaded(it)
                }
            }
        }.asFlowable()
    }

    /**
     * Emits only the refresh outcome, ProductUpdated or FailedOperation, never the product list
     * itself.
     */
    override fun productsByTimeStamp(businessId: String): Flowable<DataStates> {
        return productRepository
            .updatedBusinessProducts(businessId)
            .retryAuth()
            .map {
                if(it.status) ProductUpdated
                else FailedOperation(it.message)
            }
    }

    /**
     * Wraps each local page as ProductLoaded without touching the network.
     */
    override fun pagedLocalProducts(productName: String, limit: Int, offset: Int): Flowable<DataStates> {
        return localBusinessProducts(productName, limit, offset).map {
            ProductLoaded(it)
        }
    }

    /**
     * The remote refresh ignores limit, offset and productName; they only shape the local page
     * returned afterwards.
     */
    override fun allPagedProducts(businessId: String, productName: String, limit: Int, offset: Int): Flowable<DataStates> {
        return object : NetworkBoundResource<DataStates, NetworkResponses.AllProductsResponse>(){
            override fun fetchRemote(): Flowable<NetworkResponses.AllProductsResponse> {
                return productRepository.updatedBusinessProducts(businessId)
                    .retryAuth()
            }

            override fun fetchLocal(remoteResponse: NetworkResponses.AllProductsResponse?): Flowable<DataStates> {
                return pagedLocalProducts(productName, limit, offset)
            }
        }.asFlowable()
    }

    /**
     * An empty name pages through all products, while any non-empty name, even whitespace, runs a
     * search with the same limit and offset.
     */
    override fun localBusinessProducts(productName: String, limit: Int, offset: Int): Flowable<List<TractionProducts>> {
        return if(productName.isNotEmpty()) productRepository.searchProductInPages(productName, limit, offset)
        else productRepository.allProducts(limit, offset)
    }

    override fun deleteProduct(businessId: String, products: TractionProducts): Observable<DataStates> {
        return productRepository.deleteProductById(businessId, products).retryAuth().map {
            if(it.status) ProductDeleted
            else FailedOperation(if(it.error != null) it.error.toString() else it.message)
        }
    }

    override fun bulkUpdateProduct(businessId: String, products: List<NetworkRequest.CountUpdateProduct>): Observable<DataStates> {
        // A failed bulk update's own response is passed on; otherwise a fresh product fetch
        // follows, and its status is the one checked below.
        return productRepository.bulkUpdateProduct(businessId, products).flatMap<NetworkResponses.Responses<*>> {
            // The explicit Responses<*> type on flatMap lets the failed bulk response and the
            // refresh response share one stream type.
            if(!it.status) Observable.just(it)
            else productRepository.updatedBusinessProducts(businessId)
                .toObservable()
        }.retryAuth()
            .map {
                // A successful bulk update followed by a successful refresh yields ProductCreated;
                // either failure prefers error's string over message.
                if(it.status) ProductCreated
                else FailedOperation(if(it.error != null) {
                    it.error.toString()
                }else it.message)
            }
    }

    /**
     * A null data field becomes an empty list, so subscribers never receive null; otherwise data
     * is cast to the adjustment log list.
     */
    override fun productAdjustmentLog(businessId: String): Observable<List<ResponseData.ProductData.AdjustmentLog>> {
        return productRepository.stockAdjustmentLog(businessId)
            .retryAuth().map {
                (it.data as List<ResponseData.ProductData.AdjustmentLog>?) ?: mutableListOf()
            }
    }

    /**
     * Filters local products by category ids and search text, one page at a time.
     */
    override fun productsByCategories(categories: List<String>, searchQuery: String, limit: Int, offset: Int): Flowable<List<TractionProducts>> {
        return productRepository.localProductsByCategories(categories, searchQuery, limit, offset)
    }

    override fun createBarcode(businessId: String): Observable<DataStates> {
        return productRepository.generateBarcode(businessId)
            .retryAuth().map {
                // data must be a non-null String; a null or a different type makes this cast throw
                // inside the stream.
                BarcodeGenerated(it.data as String)
            }
    }

    /**
     * Same category filter as productsByCategories, but with no search text and no paging.
     */
    override fun allProductsByCategories(categories: List<String>): Flowable<List<TractionProducts>> {
        return productRepository.allProductsByCategories(categories)
    }

    /**
     * Looks up a product by barcode through the repository; an empty Maybe is returned as is.
     */
    override fun productByBarcode(barcode: String): Maybe<TractionProducts> {
        return productRepository.productByBarcode(barcode)
    }

    /**
     * Temporary variants are variants held apart from saved products until the caller saves or
     * clears them.
     */
    override fun allTempVariants(): Observable<List<TempTProductVariants>> {
        return productRepository.fetchTempVariants()
    }

    /**
     * Returns nothing, so callers cannot observe when or whether the repository write finished.
     */
    override fun saveTempVariant(variants: List<TempTProductVariants>) {
        productRepository.createTempVariants(variants)
    }

    /**
     * Clears all temporary variants through the repository; it takes no filter.
     */
    override fun deleteTempVariant() {
        productRepository.deleteTempVariants()
    }

}
