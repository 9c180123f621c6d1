/*
 * Declares the Retrofit calls for push notifications: registering and subscribing a user or a
 * topic, fetching notification metadata for a business, and reporting read status. Each call is a
 * lazy RxJava stream that sends its request only on subscription.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationsApi {

    /**
     * addUser and subscribeUser post the same SubscribeNotificationsRequest body to different
     * paths and share one response type.
     */
    @POST("/v1/stores/notification/add")
    fun addUser(@Body notifications: NetworkRequest.SubscribeNotificationsRequest): Observable<NetworkResponses.RegisterPushResponse>

    /**
     * lastUpdated is always sent as the updated_at query value. For example, business b1 and 42
     * request /v1/stores/notification/meta/b1/all?updated_at=42.
     */
    @GET("/v1/stores/notification/meta/{business_id}/all")
    fun getAllNotificationsByBusinessIds(@Path("business_id") businessId:String,
                                         @Query("updated_at") lastUpdated: Long): Observable<NetworkResponses.PushedNotificationResponses>

    @POST("/v1/stores/notification/push/read")
    fun saveNotificationsToApi(@Body notifications: NetworkRequest.ReadNotifications): Observable<NetworkResponses.SavedNotificationResponse>

    @POST("/v1/stores/notification/push")
    fun sendPushNotifications(@Body notifications: NetworkRequest.RegisterPushToken): Observable<NetworkResponses.RegisterPushResponse>

    @POST("/v1/stores/notification/push/read/update")
    fun updateNotificationStatus(@Body notifications: NetworkRequest.UpdateNotificationsStatus): Observable<NetworkResponses.UpdateNotificationResponse>

    /**
     * Returns a Completable, so any response body is dropped and the caller learns only whether
     * the call completed or failed.
     */
    @POST("/v1/stores/notification/subscribe/topic")
    fun subscribeToNotificationsTopic(@Body notifications: NetworkRequest.SubscribeTopic): Completable

    @POST("/v1/stores/notification/subscribe")
    fun subscribeUser(@Body notifications: NetworkRequest.SubscribeNotificationsRequest): Observable<NetworkResponses.RegisterPushResponse>

}
