/*
 * Caches product variants through a batch upsert by key, a lookup by barcode, and deletes by id
 * list or of every row.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.TractionProductVariants

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface TProductVariantsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createVariants(variants: List<TractionProductVariants>)

    /**
     * If several variants share the barcode, Room returns the first row. If none matches, the
     * Maybe completes empty.
     */
    @Query("SELECT * FROM TractionProductVariants WHERE barcode = :code")
    abstract fun variantByBarcode(code: String): Maybe<TractionProductVariants>


    @Query("DELETE FROM TractionProductVariants WHERE id IN (:variantIds)")
    abstract fun deleteVariantById(variantIds: MutableList<String>)

    @Query("DELETE FROM TractionProductVariants")
    abstract fun deleteAll(): Completable

}
