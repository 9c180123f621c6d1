package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.renmeto.data.room.objects.TractionUser
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface TUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createUser(user: TractionUser)

    /**
     * The table may hold several users. The one saved last is taken, and the query
     * re-emits on any change.
     */
    @Query("SELECT * FROM TractionUser ORDER BY rowid DESC LIMIT 1")
    fun liveMe(): Observable<TractionUser>

    /**
     * Reads once and completes empty when tUser has no rows.
     */
    @Query("SELECT * from TractionUser order by rowid desc limit 1")
    fun me(): Maybe<TractionUser>

    @Query("DELETE from TractionUser")
    fun deleteAll(): Completable
}
