/*
 * Declares store operations: reading the stored business, all stores, the myStores list or one
 * store by id, and creating, updating or deleting a store.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.domain.states.DataStates

import io.reactivex.Maybe
import io.reactivex.Observable

interface StoreUseCase {
    fun myBusiness(): Maybe<TractionBusiness>
    fun allStores(): Observable<List<TractionBusinessStore>>
    fun myStores(): Maybe<List<TractionBusinessStore>>
    fun storeById(storeId: String): Maybe<TractionBusinessStore>
    /**
     * Only tractionBusinessStore and city are nullable, so every other store field, including
     * hasRegister, must be supplied.
     */
    fun updateOrCreateStore(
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
    ): Observable<DataStates>

    fun deleteStore(storeId: String): Observable<DataStates>
}
