/*
 * Caches employees through a batch upsert, a live list for each business, a single-row update and
 * a full clear.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import co.renmeto.data.room.objects.TractionEmployee

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface TEmployeeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createEmployees(employees: List<TractionEmployee>)

    /**
     * Re-runs after any change to TractionEmployee, including changes to rows of other businesses.
     */
    @Query("SELECT * FROM TractionEmployee WHERE business_id = :businessId")
    abstract fun myEmployee(businessId: String): Observable<List<TractionEmployee>>

    /**
     * Matches the row by primary key. An employee that is not yet stored is not inserted, and the
     * Completable still completes.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateEmployee(tractionEmployee: TractionEmployee): Completable

    @Query("DELETE FROM TractionEmployee")
    abstract fun deleteAll(): Completable
}
