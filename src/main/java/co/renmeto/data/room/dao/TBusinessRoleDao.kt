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
    @Query("SELECT * FROM business_role")
    abstract fun allBusinessRoles(): Flowable<List<TractionBusinessRole>>

    @Query("SELECT * FROM business_role WHERE roleId = :id")
    abstract fun roleById(id: String): Maybe<TractionBusinessRole>

    @Query("DELETE FROM business_role")
    abstract fun deleteAll(): Completable

    /**
     * Suspends the caller, so the delete runs inside a coroutine rather than through Rx.
     */
    @Query("DELETE FROM business_role WHERE roleId = :roleId")
    abstract suspend fun deleteRole(roleId: String)

    /**
     * IGNORE skips rows whose key already exists, so inserting roles again never overwrites stored
     * values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun createRoles(roles: List<TractionBusinessRole>)
}
