/*
 * Declares notification operations: paged search, fetching by business, status updates, lookup by
 * id or status, deletion and an unread count. unreadNotificationCount is a Flowable, so it can
 * emit new counts over time rather than a single value.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionNotifications
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

interface TNotificationsUsecase {
    fun myBusiness(): Maybe<TractionBusiness>
    fun searchNotifications(
        searchQuery: String,
        limit: Int,
        offset: Int
    ): Flowable<List<TractionNotifications>>

    fun notificationsByBusinessId(businessId: String): Observable<DataStates>
    fun updateNotificationStatus(notificationId: String): Observable<DataStates>
    fun notificationById(notificationId: String): Maybe<TractionNotifications>
    fun findNotificationByStatus(status: Boolean): Maybe<List<TractionNotifications>>
    fun deleteNotifications(notificationId: List<String>)
    fun unreadNotificationCount(): Flowable<Int>
    /**
     * The Int comes inside a Maybe, so callers must handle completion that carries no value.
     */
    fun updateNotification(notifications: TractionNotifications): Maybe<Int>
}
