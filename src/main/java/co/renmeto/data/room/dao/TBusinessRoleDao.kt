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
    @Query("SELECT * FROM TractionBusinessRole")
    abstract fun allBusinessRoles(): Flowable<List<TractionBusinessRole>>

    @Query("SELECT * FROM TractionBusinessRole WHERE id = :id")
    abstract fun roleById(id: String): Maybe<TractionBusinessRole>

    @Query("DELETE FROM TractionBusinessRole")
    abstract fun deleteAll(): Completable

    /**
     * Suspends the caller, so the delete runs inside a coroutine rather than through Rx.
     */
    @Query("DELETE FROM TractionBusinessRole WHERE id = :roleId")
    abstract suspend fun deleteRole(roleId: String)

    /**
     * IGNORE skips rows whose key already exists, so inserting roles again never overwrites stored
     * values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun createRoles(roles: List<TractionBusinessRole>)
}
