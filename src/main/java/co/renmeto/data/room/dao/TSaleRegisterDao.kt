/*
 * Persists TractionSaleRegister rows and streams them back: either one store's registers oldest
 * first, or all of them in id order. Both Flowables re-emit whenever the table changes. Inserting
 * a list replaces rows with matching keys, and deleteAll clears the table.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.renmeto.data.room.objects.TractionSaleRegister
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface TSaleRegisterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createRegister(registers: List<TractionSaleRegister>)

    /**
     * Oldest first by date.
     */
    @Query("SELECT * FROM TractionSaleRegister WHERE storeId = :storeId order by date asc")
    fun registersByStore(storeId: String): Flowable<List<TractionSaleRegister>>

    @Query("DELETE from TractionSaleRegister")
    fun deleteAll(): Completable


    /**
     * Every register, in id order, re-emitted on every table change.
     */
    @Query("SELECT * FROM TractionSaleRegister ORDER BY id")
    fun allLocalRegisters(): Flowable<List<TractionSaleRegister>>

}
