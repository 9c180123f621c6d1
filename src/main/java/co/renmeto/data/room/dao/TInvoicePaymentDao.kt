/*
 * Clears cached invoice payments or reads one by id. The Maybe completes without a value when that
 * id is absent.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Query

import co.renmeto.data.room.objects.TractionInvoicePayment

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface TInvoicePaymentDao {
    @Query("DELETE FROM TractionInvoicePayment")
    fun deleteAll(): Completable

    @Query("SELECT * FROM TractionInvoicePayment WHERE id = :id")
    fun paymentById(id: String): Maybe<TractionInvoicePayment>
}
