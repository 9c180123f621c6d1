/*
 * Serves notifications by passing local reads, searches, updates and deletes straight to
 * NotificationsRepository without changing their results. The two server-backed calls are marking
 * a notification's status and fetching notifications for a business. Both pass through retryAuth,
 * then map the reply's status flag to a success state or to a FailedOperation with the server's
 * message.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.repository.NotificationsRepository
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionNotifications
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.NotificationsFetched
import co.renmeto.domain.states.NotificationsStatusUpdated
import co.renmeto.domain.useCases.TNotificationsUsecase

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

open class TNotificationsUsecaseImpl(private val notificationsRepository: NotificationsRepository = NotificationsRepository()) :
    TNotificationsUsecase {

    override fun myBusiness(): Maybe<TractionBusiness> =
        notificationsRepository.myBusiness()

    override fun unreadNotificationCount(): Flowable<Int> =
        notificationsRepository.getUnreadNotificationCount()

    override fun notificationById(notificationId: String): Maybe<TractionNotifications> =
        notificationsRepository.notificationById(notificationId)

    override fun updateNotification(notifications: TractionNotifications): Maybe<Int> =
        notificationsRepository.updateLocalNotifications(notifications)

    /**
     * Returns nothing, so callers get no signal of when or whether the deletion finished.
     */
    override fun deleteNotifications(notificationId: List<String>) {
        notificationsRepository.deleteNotificationById(notificationId)
    }

    /**
     * limit and offset are passed through unchanged for paging through the query's matches.
     */
    override fun searchNotifications(
        searchQuery: String,
        limit: Int,
        offset: Int
    ): Flowable<List<TractionNotifications>> =
        notificationsRepository.searchNotifications(searchQuery, limit, offset)

    override fun findNotificationByStatus(status: Boolean): Maybe<List<TractionNotifications>> =
        notificationsRepository.findNotificationByStatus(status)


    /**
     * Success yields NotificationsStatusUpdated with no id attached, so the caller must keep track
     * of which notification it asked about.
     */
    override fun updateNotificationStatus(notificationId: String): Observable<DataStates> =
        notificationsRepository.updateNotificationsStatus(notificationId).retryAuth()
            .map {
                if (it.status) {
                    NotificationsStatusUpdated
                } else {
                    FailedOperation(it.message)
                }
            }

    /**
     * Only the reply's status is read, and NotificationsFetched carries no notification data of
     * its own.
     */
    override fun notificationsByBusinessId(businessId: String): Observable<DataStates> =
        notificationsRepository.pushNotificationsById(businessId)
            .retryAuth()
            .map {
                if (it.status) {
                    NotificationsFetched
                } else {
                    FailedOperation(it.message)
                }
            }

}
