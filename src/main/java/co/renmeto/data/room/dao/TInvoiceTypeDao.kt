/*
 * Its one method wipes TractionInvoiceType whenever the returned Completable gets subscribed.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Completable

@Dao
interface TInvoiceTypeDao {
    @Query("DELETE FROM TractionInvoiceType")
    fun deleteAll(): Completable
}
