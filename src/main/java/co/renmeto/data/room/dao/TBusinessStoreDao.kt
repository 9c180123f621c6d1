/*
 * Caches business stores by _id through a live list, a one-shot lookup, a batch upsert, and
 * deletion of one store or of every store.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.TractionBusinessStore

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface TBusinessStoreDao {
    @Query("SELECT * FROM TractionBusinessStore")
    abstract fun businessStores(): Observable<List<co.renmeto.data.room.objects.TractionBusinessStore>>

    @Query("SELECT * FROM TractionBusinessStore WHERE _id = :id")
    abstract fun storeById(id: String): Maybe<co.renmeto.data.room.objects.TractionBusinessStore>

    @Query("DELETE FROM TractionBusinessStore")
    abstract fun deleteAll(): Completable

    /**
     * Runs synchronously on the caller's thread, and Room rejects such calls on the main thread
     * unless the database allows them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createOrUpdateStore(tractionBusinessStore: List<co.renmeto.data.room.objects.TractionBusinessStore>)

    /**
     * Deleting an id that is not stored removes nothing and raises no error.
     */
    @Query("DELETE FROM TractionBusinessStore WHERE _id = :id")
    abstract fun deleteStoreById(id: String)
}
