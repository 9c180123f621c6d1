/*
 * Caches KycBanks rows. banks re-emits the full list on each table change, insertBanks replaces
 * rows by key, and deleteAll clears the table on subscription.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.KycBanks

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface TKycBanksDao {
    @Query("SELECT * FROM KycBanks")
    abstract fun banks(): Observable<List<KycBanks>>

    @Query("DELETE FROM KycBanks")
    abstract fun deleteAll(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBanks(banks: List<KycBanks>)
}
