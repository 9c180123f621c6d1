/*
 * Stores invoices and serves them in several shapes. These are all rows, rows by client ordered by
 * sn, one row by id (once or live), and caller-built raw queries. The raw queries return invoice
 * lists, an amount-and-count pair, or invoices joined with customers. Each raw query observes only
 * TractionInvoice, so it re-runs when invoices change.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.InvoiceAndCustomer
import co.renmeto.data.room.objects.TractionInvoice

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface TInvoiceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertInvoice(invoices: List<@JvmSuppressWildcards TractionInvoice>)

    @Query("select * from TractionInvoice")
    abstract fun allInvoices(): Observable<List<TractionInvoice>>

    @Query("select * from TractionInvoice where client_id= :clientId order by sn")
    abstract fun invoiceByCustomer(clientId: String): Observable<List<TractionInvoice>>

    @Query("select * from TractionInvoice where id= :invoiceId")
    abstract fun invoiceById(invoiceId: String): Maybe<TractionInvoice>

    @Query("select * from TractionInvoice where id= :invoiceId")
    abstract fun invoiceByIdLive(invoiceId: String): Flowable<TractionInvoice>

    @Query("DELETE FROM TractionInvoice")
    abstract fun deleteAll(): Completable

    @RawQuery(observedEntities = [TractionInvoice::class])
    abstract fun invoiceByBusinessId(query: SupportSQLiteQuery): Flowable<List<TractionInvoice>>

    /**
     * The caller's SQL must return columns that DoubleIntPair maps.
     */
    @RawQuery(observedEntities = [TractionInvoice::class])
    abstract fun outstandingBalanceWithCount(query: SupportSQLiteQuery): Flowable<DoubleIntPair>

    /**
     * Edits to customer rows alone do not re-run this query, since only TractionInvoice is
     * observed.
     */
    @RawQuery(observedEntities = [TractionInvoice::class])
    abstract fun invoiceAndCustomer(query: SupportSQLiteQuery): Flowable<List<InvoiceAndCustomer>>

    /**
     * Returns how many rows were deleted, which is 0 when no invoice has that id.
     */
    @Query("DELETE FROM TractionInvoice WHERE id = :invoiceId")
    abstract suspend fun deleteInvoiceById(invoiceId: String): Int

}
