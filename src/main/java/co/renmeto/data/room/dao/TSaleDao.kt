package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.TractionSales
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface TSaleDao {

    /**
     * REPLACE overwrites a sale that shares a primary key; it does not merge fields.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createSales(sales: List<TractionSales>)

    /**
     * The returned row ids follow the order of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createOfflineSale(sales: List<TractionSales>): Single<MutableList<Long>>

    @Query("SELECT * from tSale where uploaded = 1 order by createdAt desc")
    fun allSales(): Flowable<List<TractionSales>>

    /**
     * Room cannot read table names from a runtime query, so observedEntities makes changes to
     * tSale re-emit. The query must select columns matching TractionSales.
     */
    @RawQuery(observedEntities = [TractionSales::class])
    fun pagedLocalSales(query: SupportSQLiteQuery): Flowable<MutableList<TractionSales>>

    @RawQuery(observedEntities = [TractionSales::class])
    fun localEodSales(query: SupportSQLiteQuery): Single<MutableList<TractionSales>>

    /**
     * The raw query must alias its aggregates as totalAmount and totalItems, or DoubleIntPair
     * keeps its zero defaults.
     */
    @RawQuery(observedEntities = [TractionSales::class])
    fun salesAmountAndCountByDate(query: SupportSQLiteQuery): Flowable<DoubleIntPair>

    @Query("SELECT * from tSale where uploaded = 0")
    fun unSyncedSales(): Single<MutableList<TractionSales>>

    @Query("SELECT * FROM tSale where notPaid = 0 and customerName = :customerName order by createdAt desc")
    fun salesByCustomerName(customerName: String): Maybe<MutableList<TractionSales>>

    @Query("SELECT * FROM tSale where notPaid = 0 and customerEmail = :customerEmail order by createdAt desc")
    fun salesByCustomerEmail(customerEmail: String): Maybe<MutableList<TractionSales>>

    @Query("SELECT * FROM tSale where id = :saleId")
    fun salesById(saleId: String): Maybe<TractionSales?>

    /**
     * Capped at the 1000 newest sales.
     */
    @Query("SELECT * FROM tSale where customerId = :customerId order by createdAt desc limit 1000")
    fun salesByCustomerId(customerId: String): Maybe<MutableList<TractionSales>>

    /**
     * Only sales in the three listed statuses with a non-empty staffPinCode and notPaid = 0, for
     * this register and session.
     */
    @Query("SELECT * FROM tSale where (status = 'success_offline' or status = 'failed' or status = 'order_pending') and staffPinCode != '' and registerId = :registerId and openedOn = :sessionId and notPaid = 0 order by id desc" )
    fun salesByRegisterSession(registerId:String, sessionId: String): Maybe<MutableList<TractionSales>>

    @Query("SELECT * FROM tSale where staffPinCode != ''  and assignedStore = :storeId order by id desc limit 200" )
    fun salesByStore(storeId: String): Flowable<List<TractionSales>>

   @Query("DELETE from tSale")
   fun deleteAll(): Completable

    /**
     * Blocking. Ids not present are ignored, and an empty list deletes nothing.
     */
    @Query("DELETE FROM tSale WHERE id in (:salesIds)")
    fun deleteSalesByIds(salesIds: List<String>)
}
