/*
 * Caches the loan eligibility record. create replaces a row with the same key, and deleteAll
 * empties the table.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.TractionLoanEligibility

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface TLoanEligibilityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun create(tractionLoanEligibility: TractionLoanEligibility)

    /**
     * With no row stored this emits nothing, and it emits again after each change to the table.
     */
    @Query("SELECT * FROM TractionLoanEligibility")
    abstract fun loanEligibility(): Observable<TractionLoanEligibility>

    @Query("DELETE FROM TractionLoanEligibility")
    abstract fun deleteAll(): Completable
}
