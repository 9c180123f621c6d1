/*
 * Repository that connects a notifications HTTP API with the local Room database. Remote calls are
 * RxJava streams with doOnNext side effects. A status update writes the server's read flag to the
 * database. A sync, fetched since a stored last-update timestamp, hands save, publish, timestamp
 * and deletion steps to a SaveDBEntity. Local reads are thin DAO delegates, except
 * searchNotifications, which builds a paged raw SQL query.
 */
package co.renmeto.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.PrefUtil
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData.Notifications.NotificationResponse
import co.renmeto.data.remote.model.retroObj.SharedResponse.ResponseMetaData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.NotificationsApi
import co.renmeto.data.room.SaveDBEntity
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.filters.LastUpdateFilter
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionNotifications
import co.renmeto.data.utils.NotificationSubject

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

@Suppress("WeakerAccess")

class NotificationsRepository(
        private val tractionDb: TractionDatabase = DataPrefsApplication.db,
        val api: NotificationsApi = ApiClient.retrofit.create(NotificationsApi::class.java)
) {

    /**
     * Created on first use, when publishNotification emits the first non-empty batch.
     */
    private val publishSubject by lazy { PublishSubject.create<List<TractionNotifications>>() }

    fun myBusiness(): Maybe<TractionBusiness> = tractionDb.businessDao().myBusiness()

    fun updateLocalNotifications(tractionNotifications: TractionNotifications) = tractionDb.notificationsDao().update(tractionNotifications)

    fun getUnreadNotificationCount() = tractionDb.notificationsDao().getUnreadNotificationCount()

    fun notificationById(notificationId: String) = tractionDb.notificationsDao().notificationById(notificationId)

    fun searchNotifications(searchQuery: String, limit: Int, offset: Int): Flowable<List<TractionNotifications>> {

        // An empty query leaves out the WHERE clause and sends no bind arguments, so every
        // notification is paged.
        val hasSearch = searchQuery.isNotEmpty()

        // search by title and message body
        val query: String = "SELECT * FROM TractionNotifications " +
                (if (hasSearch) "WHERE (title LIKE ? OR body LIKE ?)" else "") +
                "ORDER BY createdAt DESC" +
                " LIMIT $limit OFFSET $offset"

        // The search text is bound through the two ? placeholders and wrapped in % wildcards, so
        // "abc" matches any title or body containing it. With limit 20 and offset 40, the query
        // returns the third page of 20, newest first.
        val args: Array<Any?> = if (hasSearch) arrayOf("%$searchQuery%", "%$searchQuery%") else emptyArray()

        return tractionDb.notificationsDao().searchNotifications(SimpleSQLiteQuery(query, args))
    }

    fun findNotificationByStatus(status: Boolean) = tractionDb.notificationsDao().findByStatus(status)

    fun updateNotificationsStatus(notificationsId: String): Observable<NetworkResponses.UpdateNotificationResponse> {

        val request = NetworkRequest.UpdateNotificationsStatus(notificationsId)

        // The side effect runs on each emitted response before it reaches subscribers. It writes
        // only when status is true and data is non-null, using the id and status the server
        // returns.
        return api.updateNotificationStatus(request)
                .doOnNext { response ->
                    if (response.status) {
                        response.data?.let {
                            updateDBNotificationStatus(it._id, it.status)
                        }
                    }
                }
    }

    private fun updateDBNotificationStatus(notificationId: String, status: String) {
        tractionDb.notificationsDao().updateNotificationReadStatusById(notificationId, status.isNotificationRead())
    }

    private fun List<NotificationResponse>?.notificationsListFromResponses(): MutableList<TractionNotifications>? {
        // Entries with an empty id or title are dropped; a null list yields null, so callers skip
        // their work.
        return this?.filter { it._id.isNotEmpty() && it.notification.notificationData.title.isNotEmpty() }
                ?.map {
                    TractionNotifications(
                            it._id,
                            it.notification.notificationData.title,
                            it.notification.notificationData.message,
                            it.notification.notificationData.url,
                            it.status.isNotificationRead(),
                            it.dateCreated)
                }
                ?.toMutableList()
    }

    /**
     * Case-insensitive: "read" and "READ" give true, while null or any other string gives false.
     */
    private fun String?.isNotificationRead() = equals("READ", ignoreCase = true)

    fun pushNotificationsById(businessId: String): Observable<NetworkResponses.PushedNotificationResponses> {
        // The timestamp stored under the notification key is sent so the server can limit results
        // to changes since then; saveLastUpdateTimestamp stores the new value.
        val lastUpdate = PrefUtil.lastUpdateFromMap(LastUpdateFilter.Notification.key)

        return api.getAllNotificationsByBusinessIds(businessId, lastUpdate)
                .doOnNext { response ->
                    if (response.status) {
                        // If items is null, nothing is saved and the timestamp is not advanced.
                        response.data?.let {
                            it.items?.let { items ->
                                updateNotificationMetaData(items, it.metaData)
                            }
                        }
                    }
                }
    }

    private fun publishNotification(notifications: List<NotificationResponse>) {
        // Only a batch that is non-empty after filtering is emitted, both to the private subject
        // and to NotificationSubject.
        notifications.notificationsListFromResponses()?.let { notification ->
            if (notification.isNotEmpty()) {
                publishSubject.onNext(notification)
                NotificationSubject.publish(notification)
            }
        }
    }

    private fun updateNotificationMetaData(notifications: List<NotificationResponse>, metaData: ResponseMetaData) {
        // The anonymous SaveDBEntity is not kept; its overrides supply the save, timestamp and
        // removal steps.
        object : SaveDBEntity() {
            override fun saveToDB() {
                // Saving comes before publishing, so the rows are already in the database when
                // listeners are notified.
                saveNotifications(notifications)
                publishNotification(notifications)
            }

            override fun updateLastEntityUpdate() {
                saveLastUpdateTimestamp(metaData.lastUpdate)
            }

            override fun removeDeleted() {
                // A null recordsRemoved list means nothing is deleted.
                metaData.recordsRemoved?.let { notificationIds -> deleteNotificationById(notificationIds) }
            }
        }
    }

    fun saveNotifications(notifications: List<NotificationResponse>) {
        // When conversion yields null, nothing is inserted; an empty filtered list still reaches
        // the DAO.
        notifications.notificationsListFromResponses()?.let { notification ->
            tractionDb.notificationsDao().insertOrUpdate(notification)
        }
    }

    fun saveLastUpdateTimestamp(lastUpdate: Long) {
        PrefUtil.saveLastUpdateToMap(LastUpdateFilter.Notification.key, lastUpdate)
    }

    fun deleteNotificationById(notificationsId: List<String>) {
        tractionDb.notificationsDao().deleteNotificationById(notificationsId)
    }

}
