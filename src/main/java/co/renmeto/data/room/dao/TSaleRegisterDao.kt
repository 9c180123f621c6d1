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
     * Ascending uploaded puts rows with uploaded = 0 ahead of uploaded ones.
     */
    @Query("SELECT * FROM tSaleRegister WHERE registersStore = :storeId order by uploaded asc")
    fun registersByStore(storeId: String): Flowable<List<TractionSaleRegister>>

    @Query("DELETE from tSaleRegister")
    fun deleteAll(): Completable


    /**
     * Only rows with uploaded = 0, in id order, re-emitted on every table change.
     */
    @Query("SELECT * FROM tSaleRegister WHERE uploaded = 0 ORDER BY id")
    fun allLocalRegisters(): Flowable<List<TractionSaleRegister>>

}
