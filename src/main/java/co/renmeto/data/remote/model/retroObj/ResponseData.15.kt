package co.renmeto.data.remote.model.retroObj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class ResponseData {
    sealed class ExternalPOSDevice {
        /**
         * Gson reads the numbered fields from numeric JSON keys and the rest by property name.
         * Every parameter has a default, so a key missing from the payload keeps its default.
         */
        data class Message(val aid:String="",
                           @SerializedName("4") val amount:String = "",
                           @SerializedName("39") val statuscode:String = "",
                           @SerializedName("102") val nuban:String? = null,
                           val authcode:String? = null,
                           @SerializedName("37") val rrn:String = "",
                           @SerializedName("11") val stan:String = "",
                           val appLabel: String="",
                           @SerializedName("7") val datetime: String="",
                           val cardHolderName:String = "",
                           @SerializedName("14") val cardExpireDate: String  = "",
                           @SerializedName("2") val maskedPan:String = "",
                           val message: String="",
                           val pinType:String = "",
                           @SerializedName("41") val terminalID:String = ""
        ):Serializable

        /**
         * Unlike Message, this subclasses ExternalPOSDevice, has no SerializedName keys so each
         * field maps by its own name, and is not Serializable.
         */
        data class AccelerexPaymentData(
            val aid:String="",
            val amount:String = "",
            val statuscode:String = "",
            val nuban:String? = null,
            val authcode:String? = null,
            val rrn:String = "",
            val stan:String = "",
            val appLabel: String="",
            val datetime: String="",
            val cardHolderName:String = "",
            val cardExpireDate: String  = "",
            val maskedPan:String = "",
            val message: String="",
            val pinType:String = "",
            val terminalID:String = ""
        ):ExternalPOSDevice()
    }
}
