/*
 * Exposes category operations to the presentation layer by combining CategoryRepository and
 * ProductRepository streams into DataStates values. Write operations run their repository calls,
 * pass the stream through retryAuth, and then map each response's status flag to a success state
 * or to FailedOperation carrying the response message. Reads come straight from the local category
 * store. categories pairs a remote refresh with that local stream through NetworkBoundResource.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.repository.CategoryRepository
import co.renmeto.data.repository.ProductRepository
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionProductCategory
import co.renmeto.domain.NetworkBoundResource
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.CategoryCreated
import co.renmeto.domain.states.CategoryDeleted
import co.renmeto.domain.states.CategoryLoaded
import co.renmeto.domain.states.CategoryNameValidated
import co.renmeto.domain.states.CategoryUpdated
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.useCases.CategoryUsecase

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Both repositories default to fresh instances, so the class can be built with no arguments or be
 * given its own repositories.
 */
class CategoryUsecaseImpl(
    private val categoryRepository: CategoryRepository = CategoryRepository(),
    private val productRepository: ProductRepository = ProductRepository()
) : CategoryUsecase {
    override fun myBusiness(): Maybe<TractionBusiness> = productRepository.myBusiness()

    override fun createCategory(
        businessId: String,
        name: String,
        productIds: List<String>
    ): Observable<DataStates> {
        // Four remote steps run in sequence. First the collection called name is created, then
        // productIds are added to it under that same name, then local categories are cleared and
        // fetched again, and finally the business products are refreshed. Each flatMap runs on
        // every emission of the step before it without reading that step's status, so only the
        // last response's status chooses between CategoryCreated and FailedOperation.
        return categoryRepository.createCategory(businessId, NetworkRequest.CreateCollection(name))
            .flatMap {
                categoryRepository.addProductsToCategories(
                    businessId,
                    NetworkRequest.AddProductsToCategory(name, productIds)
                ).flatMap {
                    // Local categories are cleared before updateCategory fetches them again, so
                    // categories removed on the server do not linger; andThen starts the fetch
                    // only after the delete completes.
                    categoryRepository.deleteAllLocalCategories()
                        .andThen(categoryRepository.updateCategory(businessId))
                }
                    .flatMap {
                        productRepository.updatedBusinessProducts(businessId).toObservable()
                    }
            }
            .retryAuth()
            .map { if (it.status) CategoryCreated else FailedOperation(it.message) }
    }

    override fun updateCategory(
        businessId: String,
        name: String,
        productIds: List<String>
    ): Observable<DataStates> {
        // Editing only sends the product list again for the category name and then refreshes
        // business products; the category itself is not created again, and success emits
        // CategoryCreated here too.
        return categoryRepository.addProductsToCategories(
            businessId,
            NetworkRequest.AddProductsToCategory(name, productIds)
        ).flatMap {
            productRepository.updatedBusinessProducts(businessId).toObservable()

        }
            .retryAuth()
            .map { if (it.status) CategoryCreated else FailedOperation(it.message) }
    }

    override fun validateCategoryName(businessId: String, name: String): Observable<DataStates> {
        // A status of false with message m yields FailedOperation(m); a status of true yields
        // CategoryNameValidated.
        return categoryRepository.validateCategoryName(businessId, name)
            .retryAuth()
            .map { if (it.status) CategoryNameValidated else FailedOperation(it.message) }
    }

    override fun addProductsToCategory(businessId: String, name: String): Observable<DataStates> {
        TODO("not implemented")
    }

    /**
     * NetworkBoundResource is given a remote fetch and a local read. The local read wraps every
     * emitted list of stored categories in CategoryLoaded and ignores the remoteResponse argument.
     */
    override fun categories(businessId: String): Flowable<DataStates> =
        object : NetworkBoundResource<DataStates, NetworkResponses.ProductCategoriesResponse>() {
            // The Observable becomes a Flowable with LATEST backpressure, so a slow consumer
            // receives only the newest response.
            override fun fetchRemote(): Flowable<NetworkResponses.ProductCategoriesResponse> =
                categoryRepository.updateCategory(businessId)
                    .toFlowable(BackpressureStrategy.LATEST)
                    .retryAuth()

            override fun fetchLocal(
                remoteResponse: NetworkResponses.ProductCategoriesResponse?
            ): Flowable<DataStates> = localCategories()
                .map { CategoryLoaded(it) }
        }.asFlowable()

    /**
     * Unlike categories, this emits only the outcome of the refresh, either CategoryUpdated or
     * FailedOperation, and leaves reading the stored list to localCategories.
     */
    override fun fetchCategories(businessId: String): Flowable<DataStates> {
        return categoryRepository.updateCategory(businessId)
            .toFlowable(BackpressureStrategy.LATEST)
            .retryAuth()
            .map {
                if (it.status) {
                    CategoryUpdated
                } else FailedOperation(it.message)
            }
    }

    override fun localCategories(): Flowable<List<TractionProductCategory>> =
        categoryRepository.allCategories()

    override fun categoryById(categoryId: String): Maybe<TractionProductCategory> {
        return categoryRepository.categoryById(categoryId)
    }

    override fun deleteCategory(
        businessId: String,
        category: TractionProductCategory
    ): Observable<DataStates> {
        // The category is removed through the repository call, and a true status maps to
        // CategoryDeleted.
        return categoryRepository.deleteCategory(businessId, category)
            .retryAuth()
            .map {
                if (it.status) {
                    CategoryDeleted
                } else FailedOperation(it.message)
            }
    }
}
