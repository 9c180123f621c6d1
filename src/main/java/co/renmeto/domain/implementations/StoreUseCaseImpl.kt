/*
 * Implements the store use case by passing reads to the business, store and auth repositories and
 * turning store writes into DataStates results. Create and update both build one
 * NetworkRequest.CreateStore and send it. They then refresh the business's products before mapping
 * the store response, so callers see a result only after that refresh emits. A true status flag
 * gives a store-specific state, and false gives a FailedOperation carrying the server message.
 * Deletion maps the status the same way but has no product refresh and no retryAuth.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.repository.AuthRepository
import co.renmeto.data.repository.BusinessRepository
import co.renmeto.data.repository.ProductRepository
import co.renmeto.data.repository.StoreRepository
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.storeCreated
import co.renmeto.domain.states.storeDeleted
import co.renmeto.domain.states.storeUpdated
import co.renmeto.domain.useCases.StoreUseCase

import io.reactivex.Maybe
import io.reactivex.Observable

open class StoreUseCaseImpl(
    private val businessRepository: BusinessRepository = BusinessRepository(),
    private val storeRepository: StoreRepository = StoreRepository(),
    private val productRepository: ProductRepository = ProductRepository(),
    private val authRepository: AuthRepository = AuthRepository()
) : StoreUseCase {
    override fun myBusiness(): Maybe<TractionBusiness> = businessRepository.myBusiness()

    override fun updateOrCreateStore(
        tractionBusinessStore: TractionBusinessStore?,
        businessId: String,
        businessName: String,
        name: String,
        email: String,
        phone: String,
        street: String,
        town: String,
        city: String?,
        state: String,
        hasRegister: Boolean
    ): Observable<DataStates> {
        // A null city is sent as an empty string. state and register are passed by name, while the
        // other fields are passed by position.
        val store = NetworkRequest.CreateStore(
            businessId,
            businessName,
            name,
            email,
            phone,
            city.orEmpty(),
            town,
            street,
            state = state,
            register = hasRegister
        )

        // A non-null store means an edit, so it is updated under its existing _id. A null store
        // falls through the elvis operator and a new store is created.
        return tractionBusinessStore?.let { tStore ->

            storeRepository.updateStore(tStore._id, store)
                .flatMap { storeResponse ->
                    productRepository.updatedBusinessProducts(businessId)
                        .toObservable()
                        .flatMap {
                            // Re-emits the store response once for each item the product refresh
                            // emits, so if that refresh emits nothing, no state reaches the
                            // caller.
                            return@flatMap Observable.just(storeResponse)
                        }
                }
                .retryAuth()
                .map {
                    if (it.status) {
                        // The reported id is the local store's own _id, not one read from the
                        // response.
                        storeUpdated(tStore._id)
                    } else {
                        FailedOperation(it.message)
                    }
                }

        } ?: storeRepository.createStore(store)
            .flatMap { storeResponse ->
                productRepository.updatedBusinessProducts(businessId)
                    .toObservable()
                    .flatMap {
                        return@flatMap Observable.just(storeResponse)
                    }
            }
            .retryAuth()
            .map {
                if (it.status) {
                    // The new id comes from the response data. A true status with null data ends
                    // the stream with a NullPointerException error.
                    storeCreated(it.data!!._id)
                } else {
                    FailedOperation(it.message)
                }
            }
    }

    override fun storeById(storeId: String): Maybe<TractionBusinessStore> = storeRepository.storeById(storeId)

    override fun allStores(): Observable<List<TractionBusinessStore>> = storeRepository.allStores()

    override fun myStores(): Maybe<List<TractionBusinessStore>> = authRepository.tractionUserStores()

    override fun deleteStore(storeId: String): Observable<DataStates> =
        storeRepository.deleteStore(storeId)
            .map {
                if (it.status) {
                    storeDeleted
                } else {
                    FailedOperation(it.message)
                }
            }
}
