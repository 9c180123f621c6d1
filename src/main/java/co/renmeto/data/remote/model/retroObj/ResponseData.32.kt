package co.renmeto.data.remote.model.retroObj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class ResponseData {

    data class LogOutData(val result: String = "")

    /**
     * The private constructor leaves this class only as a grouping scope.
     */
    abstract class Order private constructor(){

    }
    abstract class Autocompletes private constructor(){

    }
    abstract class Jobs private constructor(){

    }
    abstract class PieChartData private constructor(){

    }
    abstract class Notifications private constructor(){

        data class TNotificationData (
            var items: MutableList<NotificationResponse> = mutableListOf(),
            val metaData: SharedResponse.ResponseMetaData = SharedResponse.ResponseMetaData()
        )

        /**
         * Every parameter has a default, so the JVM class gets a no-argument constructor; Gson can
         * use it, and keys missing from the response keep these empty values.
         */
        data class NotificationResponse(
            var _id:String = "",
            var notification: Notification = Notification(),
            var businessId:String = "",
            var dateCreated: String = "",
            var status: String = ""
        ):Serializable

        data class Notification(
            var _id:String = "",
            var notificationId:String = "",
            var to:String = "",
            @SerializedName("data")
            var notificationData: NotificationData = NotificationData(),
            var dateCreated: String = "",
            var updated_at: String = ""
        )

        data class UpdateNotificationStatus(
            val _id:String = "",
            val notificationId:String = "",
            val businessId:String = "",
            var dateCreated: String = "",
            var updated_at: String = "",
            var status: String = ""
        )

        data class NotificationData(
            var title:String = "",
            var message:String = "",
            var url: String = ""
        )
    }

    data class ResponseVM(
        val itemsTotal: Int = 0
    )

}
