/*
 * Empties TractionInvoiceMilestone, and the delete runs only once the Completable is subscribed.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Completable

@Dao
interface TInvoiceMilestoneDao {
    @Query("DELETE FROM TractionInvoiceMilestone")
    fun deleteAll(): Completable
}
