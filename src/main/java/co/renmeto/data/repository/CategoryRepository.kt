/*
 * Manages product categories for a business by pairing ProductApi calls with a local category
 * table. updateCategory fetches the server's list and replaces the whole local table with it, and
 * both adding products and refreshCategories resync through it. Deleting removes only the matching
 * local row, and only once the server reports success. Local reads go straight to the DAO as Maybe
 * or Flowable streams.
 */
package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.ProductApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TractionProductCategory
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.UUID

class CategoryRepository(private val tractionDb: TractionDatabase = DataPrefsApplication.db,
private val api: ProductApi = ApiClient.retrofit.create(ProductApi::class.java)):ProductRepository() {

    fun createCategory(businessId: String, category: NetworkRequest.CreateCollection): Observable<NetworkResponses.Responses<String>> {
        return api.createCategory(businessId, category)
            .doOnNext {
                updateCategory(businessId)
            }
    }

    fun addProductsToCategories(businessId: String, prods: NetworkRequest.AddProductsToCategory): Observable<NetworkResponses.Responses<String>> {
        return api.addProductsToCategory(businessId, prods)
            .doOnNext {
                if(it.status){
                    // Starts the resync as its own subscription with empty handlers, so the
                    // caller's stream does not wait for it and any error from it is dropped.
                    updateCategory(businessId).subscribe({}, {})
                }
            }
    }

    fun validateCategoryName(businessId: String, categoryName:String):Observable<NetworkResponses.Responses<String>>{
        return api.validateCategoryName(businessId, categoryName)
    }

    fun categoryById(collectionId: String):Maybe<TractionProductCategory>{
        return tractionDb.categoryDao().categoryById(collectionId)
    }

    fun updateCategory(businessId: String):Observable<NetworkResponses.ProductCategoriesResponse>{
        return api.allCategories(businessId)
            .doOnNext {
                // A response with status false leaves the local table untouched.
                if(it.status){
                    saveCategory(businessId, it.data)
                }
            }
    }

    /**
     * When categories is null the whole block is skipped, so the table is cleared only when a list
     * comes back to replace it. An empty list clears the table and inserts nothing.
     */
    private fun saveCategory(businessId: String, categories:List<ResponseData.ProductData.ProductCategory>?){
        categories?.let {
            tractionDb.categoryDao().clearCategories()
           tractionDb.categoryDao().createCategories(
               it.distinctBy { category -> category.name to category.count }
                   .map { category ->
                       TractionProductCategory(
                           id = category._id.ifEmpty { UUID.randomUUID().toString() },
                           business_id = businessId,
                           name = category.name,
                           count = category.count
                       )
               }.toMutableList()
           )
        }

    }

    fun deleteCategory(businessId: String, category: TractionProductCategory): Observable<NetworkResponses.Responses<String>> {
        // The server deletes the category by name, while the local row is removed by its id.
        return api.deleteCategory(businessId, category.name)
            .doOnNext {
                if(it.status){
                    tractionDb.categoryDao()
                        .deleteCategoryById(category.id)
                }
            }
    }

    fun deleteAllLocalCategories():Completable{
        return tractionDb.categoryDao().deleteAll()
    }


    fun allCategories(): Flowable<List<TractionProductCategory>> {
        return tractionDb.categoryDao().allCategories()
    }

    fun refreshCategories(businessId: String):Observable<NetworkResponses.ProductCategoriesResponse>{
        // andThen subscribes to the fetch only after the local delete completes. A failed delete
        // therefore skips the fetch, and a fetch that fails or returns status false leaves the
        // table empty.
        return deleteAllLocalCategories().andThen(updateCategory(businessId))
    }

}
