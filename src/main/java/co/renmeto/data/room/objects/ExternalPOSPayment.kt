/*
 * Stores a card payment result as a Room row in externalPOSPayment, keyed by aid, and Gson maps
 * its fields from snake_case JSON keys. Every property has a default, so Kotlin also generates a
 * no-argument constructor. Only authCode and nuban may be null. toRequestPaymentData copies the
 * fields into a NetworkRequest.ExternalPOSPaymentData.
 */
package co.renmeto.data.room.objects

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "externalPOSPayment")
open class ExternalPOSPayment(

    @PrimaryKey
    @SerializedName("aid")
    var aid: String = "",

    @SerializedName("amount")
    var amount: String = "",

    @SerializedName("app_label")
    var appLabel: String = "",

    @SerializedName("auth_code")
    var authCode: String? = null,

    @SerializedName("card_expire_date")
    var cardExpireDate: String = "",

    @SerializedName("card_holder_name")
    var cardHolderName: String = "",

    @SerializedName("date_time")
    var dateTime: String = "",

    @SerializedName("masked_pan")
    var maskedPan: String = "",

    @SerializedName("message")
    var message: String = "",

    @SerializedName("nuban")
    var nuban: String? = null,

    @SerializedName("pin_type")
    var pinType: String = "",

    @SerializedName("rrn")
    var rrn: String = "",

    @SerializedName("stan")
    var stan: String = "",

    @SerializedName("status_code")
    var statusCode: String = "",

    @SerializedName("terminal_id")
    var terminalId: String = "",

    @SerializedName("bank_name")
    var bankName: String = "",

    @SerializedName("card_type")
    var cardType: String = "",

    @SerializedName("bank_logo")
    var bankLogo: String = ""
) : Serializable {

    /**
     * Arguments are positional. cardType is passed before bankName here, although bankName is
     * declared first, so the order must follow ExternalPOSPaymentData's constructor rather than
     * this class.
     */
    fun toRequestPaymentData() = NetworkRequest.ExternalPOSPaymentData(
        this.aid, this.amount, this.appLabel, this.authCode, this.cardExpireDate, this.cardHolderName,
        this.dateTime, this.maskedPan, this.message, this.nuban, this.pinType,
        this.rrn, this.stan, this.statusCode, this.terminalId, this.cardType, this.bankName, this.bankLogo
    )

}
