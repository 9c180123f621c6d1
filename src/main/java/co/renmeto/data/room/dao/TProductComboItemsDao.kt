package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Completable

@Dao
interface TProductComboItemsDao {
    /**
     * Clears all combo items. It does nothing until the Completable is subscribed.
     */
    @Query("DELETE FROM combo_items")
    fun deleteAll(): Completable
}
