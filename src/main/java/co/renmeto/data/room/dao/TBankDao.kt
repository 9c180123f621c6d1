/*
 * Gives Room access to the cached TractionBanks table. banks re-emits the full list after any
 * change, deleteAll clears the table only when its Completable is subscribed, and insertBanks
 * replaces rows whose key already exists.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.TractionBanks

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface TBankDao {
    @Query("SELECT * FROM TractionBanks")
    abstract fun banks(): Observable<List<TractionBanks>>

    @Query("DELETE FROM TractionBanks")
    abstract fun deleteAll(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBanks(banks: List<TractionBanks>)
}
