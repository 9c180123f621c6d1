/*
 * Batches of TempTProductVariants are inserted from a coroutine, replacing matching rows.
 * allTempVariants streams the table in descending temp_id order. Rows are removed one at a time
 * synchronously, or all at once either as a suspend call returning the count or as a Completable.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.renmeto.data.room.objects.TempTProductVariants
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface TempTProductVariantsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun createTempVariants(variants: List<TempTProductVariants>)

    @Query("SELECT * FROM TempTProductVariants order by temp_id desc")
    fun allTempVariants(): Observable<List<TempTProductVariants>>

    @Query("DELETE from TempTProductVariants where temp_id = :id")
    fun deleteTempVariantById(id: String)

    @Query("DELETE from TempTProductVariants")
    suspend fun deleteAllTempVariants(): Int

    @Query("DELETE from TempTProductVariants")
    fun deleteAll(): Completable
}
