/*
 * Saves TractionStockCount lists, replacing rows with the same key, either from a coroutine or as
 * a blocking call. The whole table is streamed as a Flowable that re-emits on change. Single
 * counts are read as a Maybe and deleted by id, with the suspend delete returning 0 when nothing
 * matched.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.renmeto.data.room.objects.TractionStockCount
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface TStockCountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCount(count: List<TractionStockCount>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createStockCounts(count: List<TractionStockCount>)

    @Query("SELECT * FROM TractionStockCount")
    fun savedStockCount(): Flowable<List<TractionStockCount>>

    @Query("DELETE FROM TractionStockCount")
    fun deleteAll(): Completable

    /**
     * Completes empty when no count has this id.
     */
    @Query("SELECT * FROM TractionStockCount WHERE id = :countId")
    fun stockCountById(countId: String): Maybe<TractionStockCount>

    @Query("DELETE FROM TractionStockCount WHERE id = :countId")
    suspend fun deleteStockCountById(countId: String): Int
}
