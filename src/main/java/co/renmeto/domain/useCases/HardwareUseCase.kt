/*
 * Declares POS terminal operations. Fetching terminals, listing providers and create-or-update all
 * return an Observable of DataStates, while localBusinessTerminals returns a Flowable of
 * TractionPOSTerminal lists.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

interface HardwareUseCase {
    fun fetchBusinessTerminals(businessId:String) : Observable<DataStates>
    fun myBusiness(): Maybe<TractionBusiness>
    fun terminalProviders() : Observable<DataStates>
    fun localBusinessTerminals(): Flowable<List<TractionPOSTerminal>>
    /**
     * Overload taking limit and offset. Kotlin picks this version when two Ints are passed and the
     * no-argument one otherwise.
     */
    fun localBusinessTerminals(limit:Int,offset:Int): Flowable<List<TractionPOSTerminal>>
    /**
     * Takes the existing terminal as a nullable posTerminal alongside the store and device fields;
     * each of those fields is a non-null String.
     */
    fun updateOrCreateTerminal(
        posTerminal: TractionPOSTerminal?,
        businessId: String,
        storeId:String,
        storeName:String,
        serialNo:String,
        terminalType:String,
        macAddress: String,
    ) : Observable<DataStates>
}
