/*
 * Declares product category operations. Mutations and name validation return an Observable of
 * DataStates. Single-item lookups return a Maybe, which may complete empty. Listings return a
 * Flowable, which can emit more than once.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionProductCategory
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

interface CategoryUsecase {
    fun categories(businessId:String) : Flowable<DataStates>
    fun myBusiness() : Maybe<TractionBusiness>
    fun categoryById(categoryId:String) : Maybe<TractionProductCategory>
    /**
     * updateCategory and createCategory take the same arguments: a business id, a name and the
     * product ids to attach. addProductsToCategory takes only a name, with no product list.
     */
    fun updateCategory(businessId:String,name:String,productIds:List<String>) : Observable<DataStates>
    fun addProductsToCategory(businessId: String, name:String) : Observable<DataStates>
    fun deleteCategory(businessId:String,category:TractionProductCategory) : Observable<DataStates>
    fun createCategory(businessId:String,name:String,productIds:List<String>) : Observable<DataStates>
    fun validateCategoryName(businessId:String,name:String):Observable<DataStates>
    fun fetchCategories(businessId:String) : Flowable<DataStates>
    fun localCategories(): Flowable<List<TractionProductCategory>>
}
