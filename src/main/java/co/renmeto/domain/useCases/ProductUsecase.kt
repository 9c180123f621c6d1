/*
 * Declares the product operations offered to callers: creating, updating, deleting and
 * bulk-updating products, paged, category and barcode lookups, an adjustment log and a list of
 * temporary variants. Calls returning DataStates report their outcome as state values, while the
 * others hand back entities or lists directly. Flowable results are streams a caller stays
 * subscribed to, and Maybe results may end with no value.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TempTProductVariants
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionProductCategory
import co.renmeto.data.room.objects.TractionProductComboItems
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

import okhttp3.MultipartBody

interface ProductUsecase {
    /**
     * A Maybe, so callers must handle completion with no business as well as a value.
     */
    fun myBusiness(): Maybe<TractionBusiness>

    /**
     * Creates the product when [products] is null, else updates it.
     */
    fun createOrUpdateProduct(products: TractionProducts?,
                              businessID: String,
                              pName: String,
                              pImage: MultipartBody.Part?,
                              desc: String,
                              price: Double,
                              costPrice: Double,
                              hasStockManagement: Boolean,
                              hasDiscount: Boolean,
                              discountData: List<TractionProductComboItems>?,
                              discountVal: Int,
                              markMeDown: Boolean,
                              variation: String,
                              hasVariation: Boolean,
                              variants: List<TractionProductVariants>?,
                              storeStocks: List<SharedResponse.StoreStock>?,
                              pCategory: String,
                              total: Int,
                              barcode: String,
                              v1CSV: String?,
                              v2CSV: String?): Observable<DataStates>
    fun localCategories(): Flowable<List<TractionProductCategory>>
    fun productsByBusiness(businessId: String): Flowable<DataStates>
    fun productsByTimeStamp(businessId: String): Flowable<DataStates>
    /**
     * Read as SQL LIMIT and OFFSET, limit 20 with offset 40 gives items 41 to 60 of the matches.
     */
    fun pagedLocalProducts(productName: String, limit: Int, offset: Int): Flowable<DataStates>
    /**
     * Uses the same paging as pagedLocalProducts, but is scoped by businessId as well.
     */
    fun allPagedProducts(businessId: String, productName: String, limit: Int, offset: Int): Flowable<DataStates>
    /**
     * Returns the product list itself, not DataStates, so there is no state wrapper to read.
     */
    fun localBusinessProducts(productName: String, limit: Int, offset: Int): Flowable<List<TractionProducts>>
    fun deleteProduct(businessId: String, products: TractionProducts): Observable<DataStates>
    fun bulkUpdateProduct(businessId: String, products: List<NetworkRequest.CountUpdateProduct>): Observable<DataStates>
    fun productAdjustmentLog(businessId: String): Observable<List<ResponseData.ProductData.AdjustmentLog>>
    /**
     * Combines a category filter with a search text and the same limit and offset paging.
     */
    fun productsByCategories(categories: List<String>, searchQuery: String, limit: Int, offset: Int): Flowable<List<TractionProducts>>
    fun createBarcode(businessId: String): Observable<DataStates>
    fun allProductsByCategories(categories: List<String>): Flowable<List<TractionProducts>>
    /**
     * A Maybe, so a caller also handles completion without a product.
     */
    fun productByBarcode(barcode: String): Maybe<TractionProducts>
    fun allTempVariants(): Observable<List<TempTProductVariants>>
    /**
     * Returns nothing rather than an Rx type, so callers get no stream to watch for completion or
     * errors.
     */
    fun saveTempVariant(variants: List<TempTProductVariants>)
    fun deleteTempVariant()
}
