/*
 * Stores notifications and serves them newest first, filtered by read state, searched through a
 * caller-built query, or counted as unread. Writes come as batch upserts, whole-row updates or
 * read-flag updates. Deletes go by an id list or clear all rows. Each change re-triggers the
 * Flowable reads.
 */
package co.renmeto.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery

import co.renmeto.data.room.objects.TractionNotifications

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract interface TNotificationsDao {

    @Query("SELECT * FROM TractionNotifications WHERE id = :notificationId")
    abstract fun notificationById(notificationId: String): Maybe<TractionNotifications>

    /**
     * Newest first by createdAt, re-emitted on every change.
     */
    @Query("SELECT * FROM TractionNotifications ORDER BY createdAt DESC")
    abstract fun getAll(): Flowable<List<TractionNotifications>>

    /**
     * Room binds the Boolean as 1 for true and 0 for false. It is a one-time read, unlike getAll.
     */
    @Query("SELECT * FROM TractionNotifications WHERE `read` = :statusType ORDER BY createdAt DESC")
    abstract fun findByStatus(statusType: Boolean): Maybe<List<TractionNotifications>>

    /**
     * Takes a list of ids, and an empty list deletes nothing.
     */
    @Query("DELETE FROM TractionNotifications WHERE id IN (:notificationId)")
    abstract fun deleteNotificationById(notificationId: List<String>)

    @Query("DELETE FROM TractionNotifications")
    abstract fun deleteAll(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrUpdate(tractionNotifications: List<TractionNotifications>)

    /**
     * Matches by primary key and emits the number of rows changed, which is 0 when the
     * notification is not stored.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(item: TractionNotifications): Maybe<Int>

    /**
     * The caller's query must return TractionNotifications columns, and the order comes from that
     * query rather than from getAll.
     */
    @RawQuery(observedEntities = [TractionNotifications::class])
    abstract fun searchNotifications(simpleSQLiteQuery: SimpleSQLiteQuery): Flowable<List<TractionNotifications>>

    /**
     * Re-emits the count whenever notifications changes. read = 0 counts false.
     */
    @Query("SELECT COUNT(*) FROM TractionNotifications WHERE `read` = 0")
    abstract fun getUnreadNotificationCount(): Flowable<Int>

    /**
     * Writes only read, unlike update(), which rewrites the whole row.
     */
    @Query("UPDATE TractionNotifications SET `read` = :isRead WHERE id = :id")
    abstract fun updateNotificationReadStatusById(id: String, isRead: Boolean)

}
