/*
 * Caches TractionBusinessFeatures rows. createFeatures upserts a batch by key, allBusinessFeatures
 * and featureById read once, and deleteAll empties the table.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.TractionBusinessFeatures

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface TBusinessFeatureDao {
    /**
     * When the table has no rows, this emits an empty list rather than completing with no value.
     */
    @Query("SELECT * FROM TractionBusinessFeatures")
    abstract fun allBusinessFeatures(): Maybe<List<TractionBusinessFeatures>>

    @Query("SELECT * FROM TractionBusinessFeatures WHERE id = :id")
    abstract fun featureById(id: String): Maybe<TractionBusinessFeatures>

    @Query("DELETE FROM TractionBusinessFeatures")
    abstract fun deleteAll(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createFeatures(features: List<TractionBusinessFeatures>)
}
