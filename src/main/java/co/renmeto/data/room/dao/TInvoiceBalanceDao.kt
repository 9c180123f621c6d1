/*
 * Writes invoice balances in batches, replacing rows with the same key, and clears them. It has no
 * read method.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.TractionInvoiceBalance

import io.reactivex.Completable

@Dao
abstract interface TInvoiceBalanceDao {

    /**
     * Blocks the caller until the whole batch is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertInvoiceBalance(invoiceBalances: List<TractionInvoiceBalance>)

    @Query("DELETE FROM TractionInvoiceBalance")
    abstract fun deleteAll(): Completable
}
