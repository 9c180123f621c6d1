/*
 * Only clears the TractionInvoiceItems table, and it does so lazily when the returned Completable
 * is subscribed.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Completable

@Dao
interface TInvoiceItemsDao {
    @Query("DELETE FROM TractionInvoiceItems")
    fun deleteAll(): Completable
}
