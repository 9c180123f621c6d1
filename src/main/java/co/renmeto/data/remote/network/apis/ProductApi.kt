/*
 * Declares the Retrofit calls for the product catalog: products, collections, barcodes, stock
 * counts and the stock adjustment log. Every call except the file upload is scoped by a business
 * id in the URL path. Collections are created, name-checked and deleted by name, and products are
 * attached to them or fetched by collection. Calls are lazy RxJava streams: all are Observables
 * except updatedBusinessProducts, which returns a Flowable.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import io.reactivex.Flowable
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApi {

    @GET("/v1/businesses/{business_id}/products")
    fun products(@Path("business_id") businessId: String): Observable<NetworkResponses.ProductsResponse>

    @GET("/v1/businesses/{business_id}/products/{product_id}")
    fun singleProduct(@Path("business_id") businessId: String,
                      @Path("product_id") productId: String): Observable<NetworkResponses.ProductResponse>

    @POST("/v1/businesses/{business_id}/products")
    fun createProduct(
        @Path("business_id") businessId: String,
        @Body product: NetworkRequest.CreateProduct): Observable<NetworkResponses.CreateProductsResponse>

    @Multipart
    @POST("/v1/uploads/")
    fun uploadFile(
        @Part file: MultipartBody.Part): Observable<NetworkResponses.Responses<String>>

    @DELETE("/v1/businesses/{business_id}/products/{product_id}")
    fun deleteProduct(
        @Path("business_id") businessId: String,
        @Path("product_id")  productId: String): Observable<NetworkResponses.Responses<String>>

    @PATCH("/v1/businesses/{business_id}/products/{product_id}")
    fun updateProduct(
        @Path("business_id") businessId: String,
        @Path("product_id") productId: String,
        @Body product: NetworkRequest.UpdateProduct): Observable<NetworkResponses.ProductResponse>

    /**
     * Sends a JSON array of count updates in one PATCH to a fixed bulk path and parses the reply
     * as a single ProductResponse.
     */
    @PATCH("/v1/businesses/{business_id}/products/bulk/")
    fun bulkUpdateProduct(
        @Path("business_id") businessId: String,
        @Body products: List<NetworkRequest.CountUpdateProduct>): Observable<NetworkResponses.ProductResponse>

    /**
     * Uses a v2 path, unlike the other product calls here, which use v1. lastUpdated is always
     * sent as updated_at, and the reply is a Flowable.
     */
    @GET("/v2/businesses/{business_id}/products")
    fun updatedBusinessProducts(
        @Path("business_id") businessId: String,
        @Query("updated_at") lastUpdated: Long): Flowable<NetworkResponses.AllProductsResponse>

    @GET("/v1/businesses/{business_id}/collections")
    fun allCategories(@Path("business_id") businessId: String): Observable<NetworkResponses.ProductCategoriesResponse>

    @POST("/v1/businesses/{business_id}/collections")
    fun createCategory(
        @Path("business_id") businessId: String,
        @Body category: NetworkRequest.CreateCollection): Observable<NetworkResponses.Responses<String>>

    /**
     * The collection name is a path segment that Retrofit URL-encodes. For example, "Soft
     * Drinks/Juice" becomes Soft%20Drinks%2FJuice, so a name with spaces or slashes still fills a
     * single segment.
     */
    @DELETE("/v1/businesses/{business_id}/collections/{collection_name}")
    fun deleteCategory(
        @Path("business_id") businessId: String,
        @Path("collection_name") categoryName: String): Observable<NetworkResponses.Responses<String>>

    /**
     * Here the name goes in the name query parameter instead of the path, and the result comes
     * back as a Responses of String.
     */
    @GET("/v1/businesses/{business_id}/collections/names/")
    fun validateCategoryName(
        @Path("business_id") businessId: String,
        @Query("name") categoryName: String): Observable<NetworkResponses.Responses<String>>

    @PATCH("/v1/businesses/{business_id}/products/collections/")
    fun addProductsToCategory(@Path("business_id") businessId: String,
                              @Body categoryProducts: NetworkRequest.AddProductsToCategory): Observable<NetworkResponses.Responses<String>>

    /**
     * A POST used for reading: the collections to filter by travel in the body, and the reply uses
     * the same product list type as products.
     */
    @POST("/v1/businesses/{business_id}/products/collections/")
    fun productsByCategories(
        @Path("business_id") businessId: String,
        @Body category: NetworkRequest.ProductsByCategory): Observable<NetworkResponses.ProductsResponse>

    @GET("/v1/businesses/{business_id}/products/barcode/")
    fun generateBarcode(@Path("business_id") businessId: String): Observable<NetworkResponses.Responses<String>>

    @GET("/v1/businesses/{business_id}/stocks/counts/")
    fun allStockCounts(@Path("business_id") businessId: String): Observable<NetworkResponses.StockCountResponse>

    @POST("/v1/businesses/{business_id}/stocks/counts/")
    fun createStockCount(
        @Path("business_id") businessId: String,
        @Body count: NetworkRequest.CreateStockCount): Observable<NetworkResponses.Responses<String>>

    /**
     * Uses the same CreateStockCount body as creation, names the target count in the path, and
     * nests a CountUpdateResponse inside Responses in its reply.
     */
    @PATCH("/v1/businesses/{business_id}/stocks/counts/{count_id}/")
    fun updateStockCount(
        @Path("business_id") businessId: String,
        @Path("count_id") countId: String,
        @Body count: NetworkRequest.CreateStockCount): Observable<NetworkResponses.Responses<NetworkResponses.CountUpdateResponse>>

    @GET("/v1/businesses/{business_id}/stocks/logs/")
    fun stockAdjustmentLog(@Path("business_id") businessId: String): Observable<NetworkResponses.StockAdjustmentResponse>

}
