/*
 * Keeps the local Room copy of a business's products in step with the remote product API and
 * serves product reads from that local copy. Calls that change server data return the API's Rx
 * stream and, in a `doOnNext` side effect, write the returned products into Room through
 * `saveProduct`. Incremental sync reads a last-update timestamp from `PrefUtil`, asks the server
 * for changes since then, and saves new rows, deletions and the new timestamp together. Reads are
 * DAO `Flowable`/`Maybe` queries, and temporary variant rows are written or cleared in coroutines.
 */
package co.renmeto.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.PrefUtil
import co.renmeto.data.remote.model.response.NetworkResponses.AllProductsResponse
import co.renmeto.data.remote.model.response.NetworkResponses.CountUpdateResponse
import co.renmeto.data.remote.model.response.NetworkResponses.CreateProductsResponse
import co.renmeto.data.remote.model.response.NetworkResponses.ProductResponse
import co.renmeto.data.remote.model.response.NetworkResponses.ProductsResponse
import co.renmeto.data.remote.model.response.NetworkResponses.Responses
import co.renmeto.data.remote.model.response.NetworkResponses.StockAdjustmentResponse
import co.renmeto.data.remote.model.retroObj.NetworkRequest.CountUpdateProduct
import co.renmeto.data.remote.model.retroObj.NetworkRequest.CreateProduct
import co.renmeto.data.remote.model.retroObj.NetworkRequest.CreateStockCount
import co.renmeto.data.remote.model.retroObj.NetworkRequest.ProductsByCategory
import co.renmeto.data.remote.model.retroObj.NetworkRequest.UpdateProduct
import co.renmeto.data.remote.model.retroObj.ResponseData.ProductData.Product
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.ProductApi
import co.renmeto.data.room.SaveDBEntity
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.filters.LastUpdateFilter
import co.renmeto.data.room.objects.TempTProductVariants
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionStoreStock
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import kotlin.coroutines.CoroutineContext

/**
 * The database, API and coroutine context default to the app-wide instances but can be passed in.
 * Because the scope's context is `Dispatchers.IO`, every `launch` in this class runs its database
 * work off the main thread.
 */
open class ProductRepository(
    private val tractionDb: TractionDatabase = DataPrefsApplication.db,
    private val api: ProductApi = ApiClient.retrofit.create(ProductApi::class.java),
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : BusinessRepository(), CoroutineScope {

    /**
     * Converts API products into Room entities and writes them. Variants and store-stock rows from
     * all products are gathered into shared lists, so products, store stocks and variants are each
     * written in one batch after mapping. A store-stock id is the product id joined to the store
     * id, so product "p1" in store "s2" gets "p1s2".
     */
    fun saveProduct(businessId: String, products: List<Product>) {
        val tempVariants = arrayListOf<TractionProductVariants>()
        val tempStoreStocks = arrayListOf<TractionStoreStock>()
        val productDao = tractionDb.productDao()

         val allProducts = products.map { product ->
                val storeStock = arrayListOf<TractionStoreStock>()

                 if (product.variation) {
                     // When `variation` is true, `varieties` must be non-null, or the `!!` throws
                     // and nothing from this batch is saved.
                     tempVariants.addAll(product.varieties!!)
                 }
                // A null or empty `store_stock` leaves this product's store-stock list empty and
                // adds nothing to the batch.
                if (!product.store_stock.isNullOrEmpty()) {
                    val newStoreStock = product.store_stock.map {
                        TractionStoreStock(
                            product._id + it.store_id,
                             it.store_id,
                             product._id,
                             it.store_name,
                             it.stock,
                             it.re_order
                        )
                    }
                    storeStock.addAll(newStoreStock.toMutableList())
                    tempStoreStocks.addAll(storeStock)
                }
              TractionProducts(
                    product._id,
                    businessId,
                    product.category,
                    product.title,
                    product.barcode,
                    product.price,
                    product.cost_price,
                    product.discount,
                    product.current_quatity,
                    product.initial_quantity,
                    product.inventory_check,
                    product.description,
                    "",
                    product.image,
                    product.in_stock,
                    product.sales,
                    product.tags?.toMutableList(),
                    product.manage_stock,
                    product.stock,
                    product.re_order,
                    product.purchase_order,
                    product.preferred_vendor,
                    product.combo,
                    product.variation,
                    product.varieties.toMutableList(),
                    storeStock,
                    product.combo_items
                )
            }

        // Products are written first, then store stocks, then variants.
        productDao.createProducts(allProducts.toMutableList())
        tractionDb.storeStockDao().createStoreStocks(tempStoreStocks)
        tractionDb.productVariantsDao().createVariants(tempVariants)


    }

    /**
     * This is the cursor that `updatedBusinessProducts` sends on its next call.
     */
    fun saveLastUpdateTimestamp(lastUpdate: Long) {
        PrefUtil.saveLastUpdateToMap(LastUpdateFilter.Product.key, lastUpdate)
    }

    /**
     * Groups saving, timestamp update and deletion into one `SaveDBEntity`. A null product list
     * skips saving, and a null removal list skips deletion. The timestamp hook has no null check,
     * so it always has a value to store.
     */
    fun saveProductAndLastUpdate(
        businessId: String, lastUpdateTimeStamp: Long, products: List<Product>?,
        removedRecords: List<String>?
    ) {
        object : SaveDBEntity() {
            override fun saveToDB() {
                if (products != null) saveProduct(businessId, products)
            }

            override fun updateLastEntityUpdate() {
                saveLastUpdateTimestamp(lastUpdateTimeStamp)
            }

            override fun removeDeleted() {
                if (removedRecords != null) deleteProductsById(removedRecords)
            }
        }
    }

    fun deleteProductsById(productIds: List<String>) {
        tractionDb.productDao().deleteProductByIds(productIds)

    }

    /**
     * `limit` and `offset` go straight to the DAO's paged query.
     */
    fun allProducts(limit: Int, offset: Int): Flowable<List<TractionProducts>> {
        return tractionDb.productDao().productsInPages(limit, offset)
    }

    fun searchProductInPages(productName: String, limit: Int, offset: Int): Flowable<List<TractionProducts>> {
        return tractionDb.productDao().searchProducts(productName, limit, offset)
    }

    fun allProducts(): Flowable<List<TractionProducts>> {
        return tractionDb.productDao().myProducts()
    }

    fun product(id:String): Maybe<TractionProducts> {
        return tractionDb.productDao().productById(id)
    }

    /**
     * The local row is removed only after the server reports `status` true, so a failed delete
     * leaves the cache unchanged. For a product with variations, the ids of its cached variants
     * are collected and deleted too. A null variant list passes an empty id list.
     */
    fun deleteProductById(businessId: String, products: TractionProducts): Observable<Responses<String>> {
        return api.deleteProduct(businessId, products.id).doOnNext {
            if (it.status) {
                tractionDb.productDao().deleteProductById(products.id)
                if (products.variations) {
                    val productVariants = arrayListOf<String>()
                    products.varieties?.forEach { variants ->
                        productVariants.add(variants.id)
                    }
                    tractionDb.productVariantsDao().deleteVariantById(productVariants)
                }
            }
        }
    }

    /**
     * Looks up the barcode among both products and variants. A matched variant is converted to the
     * product shape. `firstElement` keeps whichever lookup emits first, and the result completes
     * empty if neither matches.
     */
    fun productByBarcode(barcode: String): Maybe<TractionProducts> {
        return Maybe.mergeArray(
            tractionDb.productDao().productByBarcode(barcode),
            tractionDb.productVariantsDao().variantByBarcode(barcode).map {
                it.toTractionProduct()
            }
        ).firstElement()
    }

    /**
     * Asks for products changed since the stored timestamp. On success, with non-null data, it
     * saves the changed items, deletes `recordsRemoved` and stores the server's new `lastUpdate`.
     */
    fun updatedBusinessProducts(businessId: String): Flowable<AllProductsResponse> {
        val lastUpdate = PrefUtil.lastUpdateFromMap(LastUpdateFilter.Product.key)
        return api.updatedBusinessProducts(businessId, lastUpdate).doOnNext {
            if (it.status) {
                it.data?.let { updatedProductData ->
                    saveProductAndLastUpdate(
                        businessId,
                        updatedProductData.metaData.lastUpdate,
                        updatedProductData.items, updatedProductData.metaData.recordsRemoved
                    )
                }

            }
        }
    }

    /**
     * Builds a raw query with `?` placeholders for categories and the search term, while limit and
     * offset are typed `Int` values. `categories[0]` throws on an empty list, and "all" as the
     * first entry drops the category filter. Example: categories ["a","b"] and search "tea" give
     * `WHERE category IN (?,?)  AND name LIKE ? ORDER BY name COLLATE NOCASE ASC LIMIT n OFFSET m`
     * with args ["a","b","%tea%"].
     */
    fun localProductsByCategories(categories: List<String>, searchQuery:String, limit: Int, offset: Int): Flowable<List<TractionProducts>> {
        val queryParams = "name LIKE ? "
        // values bound to the "?" placeholders, in query order
        val bindArgs = arrayListOf<Any>()

        val queryBuilder = StringBuilder("SELECT * FROM TractionProducts ")
        // With "all" and an empty search, no `WHERE` clause is added, so every product is paged by
        // name.
        if (categories[0] == "all") {
               if (searchQuery.isNotEmpty()) {
                   queryBuilder.append("WHERE ").append(queryParams)
                   bindArgs.add("%$searchQuery%")
               }
        } else {
            // Makes one placeholder per category, so the order of `bindArgs` must match the order
            // in which fragments are appended.
            val query = categories.joinToString(",") { "?" }
            queryBuilder.append("WHERE category IN (").append(query).append(") ")
            bindArgs.addAll(categories)
             if (searchQuery.isNotEmpty()) {
                 queryBuilder.append(" AND ").append(queryParams)
                 bindArgs.add("%$searchQuery%")
             }
        }

        // `limit` and `offset` are `Int`s, so putting them into the SQL text can only insert
        // numbers.
        val pagingParams = " LIMIT $limit OFFSET $offset"
        // Each `WHERE` fragment ends with a space, so `ORDER BY` can be appended directly.
        val sqlQuery = queryBuilder.append("ORDER BY name COLLATE NOCASE ASC").append(pagingParams).toString()
        return tractionDb.productDao().productByCategories(SimpleSQLiteQuery(sqlQuery, bindArgs.toTypedArray()))
    }

    fun allProductsByCategories(categories:List<String>): Flowable<List<TractionProducts>> {
        return tractionDb.productDao().allProductByCategories(categories)
    }

    /**
     * Fetches from the server only. The result is not written to Room.
     */
    fun productByCategories(businessId: String, categories: List<String>): Observable<ProductsResponse> {
        return api.productsByCategories(businessId, ProductsByCategory(categories))
    }

    fun stockAdjustmentLog(businessId: String): Observable<StockAdjustmentResponse> {
        return api.stockAdjustmentLog(businessId)
    }

//    create product
    fun createProduct(businessId: String, file: MultipartBody.Part?, product: CreateProduct): Observable<CreateProductsResponse> {
        // With a file, the upload runs first, and `flatMap` starts product creation only after the
        // upload emits. The uploaded image reference, or an empty string when the upload returns
        // no data, is set on the request. Without a file, the product is created directly. Both
        // paths cache the returned product through `saveProduct`.
        return file?.let {
            api.uploadFile(it).flatMap { uploadedFile ->
                product.image = uploadedFile.data ?: ""
                api.createProduct(businessId, product)
                .doOnNext { createdProducts ->
                    createdProducts.data?.let { products ->
                        products.product?.let {
                            saveProduct(businessId, mutableListOf(it))
                        }
                    }
                }
            }
        } ?: api.createProduct(businessId, product)
            .doOnNext { createdProducts ->
                createdProducts.data?.let { products ->
                    products.product?.let {
                        saveProduct(businessId, mutableListOf(it))
                    }
                }
            }
    }

//    update Product
    fun updateProduct(businessId: String, productId:String, file: MultipartBody.Part?, product: UpdateProduct): Observable<ProductResponse> {
        // Follows the same upload-then-call pattern as `createProduct`. Here the response `data`
        // is itself the updated product, and it is re-saved so the cached row reflects the
        // server's version.
        return file?.let {
            api.uploadFile(it).flatMap { uploadedFile ->
                product.image = uploadedFile.data ?: ""
                api.updateProduct(businessId, productId, product)
                .doOnNext { createdProducts ->
                    createdProducts.data?.let { products ->
                        saveProduct(businessId, mutableListOf(products))
                    }
                }
            }
        } ?: api.updateProduct(businessId, productId, product)
            .doOnNext { createdProducts ->
                createdProducts.data?.let { products ->
                    saveProduct(businessId, mutableListOf(products))
                }
            }
    }

    //bulk update product
    fun bulkUpdateProduct(businessId: String, products: List<CountUpdateProduct>): Observable<ProductResponse> {
        // Passes straight through to the API. The response is not written to the local cache.
        return api.bulkUpdateProduct(businessId, products)
    }

    //create new stock count
    fun createStockCount(businessId: String, stockCount: CreateStockCount): Observable<Responses<String>> {
        // Passes straight through to the API. Nothing is cached locally.
        return api.createStockCount(businessId, stockCount)
    }

    //update stock count
    fun updateStockCount(businessId: String, countId:String, stockCount: CreateStockCount): Observable<Responses<CountUpdateResponse>> {
        // Passes straight through to the API. Nothing is cached locally.
        return api.updateStockCount(businessId, countId, stockCount)
    }

    //generate barcode
    fun generateBarcode(businessId: String) = api.generateBarcode(businessId)

    /**
     * The insert is fire-and-forget on the IO dispatcher, so the caller gets no completion signal.
     * A `fetchTempVariants` call made right after may not yet see these rows.
     */
    fun createTempVariants(tempVariant: List<TempTProductVariants>) {
        launch {
            tractionDb.tempProductVariant().createTempVariants(tempVariant)
        }
    }

    fun fetchTempVariants() = tractionDb.tempProductVariant().allTempVariants()

    /**
     * Removes every temporary variant row, also asynchronously with no completion signal.
     */
    fun deleteTempVariants() {
        launch {
            tractionDb.tempProductVariant().deleteAllTempVariants()
        }
    }

}
