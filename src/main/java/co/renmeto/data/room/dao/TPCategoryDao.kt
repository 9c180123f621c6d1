/*
 * Caches product categories through a live list, a lookup by id, a batch upsert, and deletes by
 * name, by id or of every row.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.TractionProductCategory

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface TPCategoryDao {
    @Query("SELECT * FROM TractionProductCategory")
    abstract fun allCategories(): Flowable<List<TractionProductCategory>>

    @Query("SELECT * FROM TractionProductCategory WHERE id = :id")
    abstract fun categoryById(id: String): Maybe<TractionProductCategory>

    /**
     * Removes every category row whose name equals this value, whatever its id.
     */
    @Query("DELETE FROM TractionProductCategory WHERE name = :categoryName")
    abstract fun deleteCategoryByName(categoryName: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createCategories(categories: List<TractionProductCategory>)

    @Query("DELETE FROM TractionProductCategory WHERE id = :categoryId")
    abstract fun deleteCategoryById(categoryId: String)

    @Query("DELETE FROM TractionProductCategory")
    abstract fun deleteAll(): Completable

    /**
     * Runs the same DELETE as deleteAll, but at once on the caller's thread rather than on
     * subscription.
     */
    @Query("DELETE FROM TractionProductCategory")
    abstract fun clearCategories()
}
