/*
 * Keeps one KYC status row, read back by the fixed id 1.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.KycStatus

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface TKycStatusDao {
    /**
     * Reads only the row with id 1, so an inserted status is found only if its id is 1. Otherwise
     * the Maybe completes empty.
     */
    @Query("SELECT * FROM KycStatus WHERE id = 1")
    abstract fun status(): Maybe<KycStatus>

    @Query("DELETE FROM KycStatus")
    abstract fun deleteAll(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertStatus(kycStatus: KycStatus)
}
