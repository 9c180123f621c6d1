/*
 * Keeps shipping details as TractionOnlineCatalog rows and reads one of them once. With no ORDER
 * BY, which row is returned is not fixed, and the Single errors when the table is empty.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.renmeto.data.room.objects.TractionOnlineCatalog
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface TStoreShippingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createShippingDetails(shippingDetail: TractionOnlineCatalog)

    @Query("SELECT * FROM TractionOnlineCatalog limit 1")
    fun storeShippingDetail(): Single<TractionOnlineCatalog>

    @Query("DELETE FROM TractionOnlineCatalog")
    fun deleteAll(): Completable
}
