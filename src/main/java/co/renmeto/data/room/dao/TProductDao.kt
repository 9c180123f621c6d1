/*
 * Caches products and serves them sorted by name ignoring case. They can be filtered by category,
 * looked up by id or sku, or read in pages with an optional name search. Writes are batch upserts,
 * and deletes go by id or id list or clear the table. Every Flowable read re-runs when
 * TractionProducts changes.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import co.renmeto.data.room.objects.TractionProducts

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
@JvmSuppressWildcards
interface TProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createProducts(products: List<TractionProducts>)

    @Query("SELECT * FROM TractionProducts WHERE id= :productId LIMIT 1")
    abstract fun productById(productId: String): Maybe<TractionProducts>

    @Query("SELECT * FROM TractionProducts ORDER BY name COLLATE NOCASE ASC")
    abstract fun myProducts(): Flowable<List<TractionProducts>>

    /**
     * Returns products whose category is any listed value. An empty list matches none.
     */
    @Query("SELECT * FROM TractionProducts WHERE category IN (:categories)")
    abstract fun allProductByCategories(categories: List<String>): Flowable<List<TractionProducts>>

    @Query("DELETE FROM TractionProducts WHERE id= :productId")
    abstract fun deleteProductById(productId: String)

    @Query("DELETE FROM TractionProducts WHERE id IN (:productIds)")
    abstract fun deleteProductByIds(productIds: List<String>)

    /**
     * Matches the barcode against sku and takes the first row if several products share it.
     */
    @Query("SELECT * FROM TractionProducts WHERE sku= :barcode LIMIT 1")
    abstract fun productByBarcode(barcode: String): Maybe<TractionProducts>

    @Query("DELETE FROM TractionProducts")
    abstract fun deleteAll(): Completable

    @RawQuery(observedEntities = [TractionProducts::class])
    abstract fun productByCategories(query: SupportSQLiteQuery): Flowable<List<TractionProducts>>

    /**
     * Pages with LIMIT and OFFSET. For example, limit 20 with offset 40 returns the 41st to 60th
     * products by name.
     */
    @Query("SELECT * FROM TractionProducts ORDER BY name COLLATE NOCASE LIMIT :limit  OFFSET :offset")
    fun productsInPages(limit: Int, offset: Int): Flowable<List<TractionProducts>>

    /**
     * Wraps the text in % wildcards so it matches anywhere in the name. A % or _ inside
     * productName also acts as a wildcard.
     */
    @Query("SELECT * FROM TractionProducts WHERE name LIKE '%' || :productName || '%' ORDER BY name COLLATE NOCASE ASC LIMIT :limit OFFSET :offset ")
    fun searchProducts(productName: String, limit: Int, offset: Int): Flowable<List<TractionProducts>>
}
