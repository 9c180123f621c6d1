/*
 * Stores business roles through a live list of all roles, a one-shot lookup by id, a batch upsert,
 * and deletion of one role or of all roles.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.TractionBusinessRole

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface TBusinessRoleDao {
    /**
     * Re-emits the whole list after any change to the table, including deletes made through
     * deleteRole.
     */
    @Query("SELECT * FROM TractionBusinessRole")
    abstract fun allBusinessRoles(): Flowable<List<TractionBusinessRole>>

    @Query("SELECT * FROM TractionBusinessRole WHERE id = :id")
    abstract fun roleById(id: String): Maybe<TractionBusinessRole>

    @Query("DELETE FROM TractionBusinessRole")
    abstract fun deleteAll(): Completable

    /**
     * This is a suspend function, so it is called from a coroutine and Room runs it off the
     * calling thread. An unknown id deletes nothing.
     */
    @Query("DELETE FROM TractionBusinessRole WHERE id = :roleId")
    abstract suspend fun deleteRole(roleId: String)

    /**
     * REPLACE overwrites roles whose key already exists, so an updated or fetched role replaces the
     * stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createRoles(roles: List<TractionBusinessRole>)
}
