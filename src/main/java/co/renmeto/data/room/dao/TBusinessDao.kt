/*
 * Reads TractionBusiness rows by id, by user_id or with no filter. It also upserts one business
 * and clears the table when the Completable is subscribed.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.TractionBusiness

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface TBusinessDao {
    @Query("SELECT * FROM TractionBusiness WHERE id = :id")
    abstract fun businessById(id: String): Maybe<TractionBusiness>

    @Query("SELECT * FROM TractionBusiness WHERE user_id = :id")
    abstract fun businessByUserId(id: String): Maybe<TractionBusiness>

    /**
     * Unlike businessByUserId, this re-emits after every change to the table, and it emits nothing
     * while no row matches.
     */
    @Query("SELECT * FROM TractionBusiness WHERE user_id = :id")
    abstract fun businessByUserIdLive(id: String): Flowable<TractionBusiness>

    /**
     * There is no WHERE clause, so with several rows stored Room returns the first row the query
     * yields.
     */
    @Query("SELECT * FROM TractionBusiness")
    abstract fun myBusiness(): Maybe<TractionBusiness>

    @Query("DELETE FROM TractionBusiness")
    abstract fun deleteAll(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createOrUpdateBusiness(tractionBusiness: TractionBusiness)
}
