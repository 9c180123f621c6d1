/*
 * Only clears TractionProductComboItems, with the DELETE deferred until the Completable is
 * subscribed.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Completable

@Dao
@JvmSuppressWildcards
interface TProductComboItemsDao {
    @Query("DELETE FROM TractionProductComboItems")
    fun deleteAll(): Completable
}
