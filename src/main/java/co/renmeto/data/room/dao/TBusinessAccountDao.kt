package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.renmeto.data.room.objects.TractionBusinessAccount

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface TBusinessAccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createBusinessAccount(businessAccount: List<TractionBusinessAccount>)

    @Query("SELECT * FROM TractionBusinessAccount")
    abstract fun businessAccounts(): Flowable<List<TractionBusinessAccount>>

    @Query("SELECT * FROM TractionBusinessAccount WHERE serverId = :accountId")
    abstract fun businessAccountById(accountId: String): Maybe<TractionBusinessAccount>

    /**
     * Every stored account is a settlement account (saveBusinessAccount stores only those), so no
     * filter. When no row matches, Room emits an empty list.
     */
    @Query("SELECT * FROM TractionBusinessAccount")
    abstract fun settlementAccounts(): Maybe<List<TractionBusinessAccount>>

    @Query("DELETE FROM TractionBusinessAccount")
    abstract fun deleteAll(): Completable

    /**
     * Runs the same delete as deleteAll, but at once on the calling thread instead of on
     * subscription.
     */
    @Query("DELETE FROM TractionBusinessAccount")
    abstract fun deleteBusinessAccounts()
}
