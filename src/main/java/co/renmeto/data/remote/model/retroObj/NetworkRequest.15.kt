package co.renmeto.data.remote.model.retroObj

/**
 * The nested classes do not extend NetworkRequest; it only groups them, so a when over
 * NetworkRequest never matches them.
 */
sealed class NetworkRequest {

    /**
     * Only contact is required; the other fields default to empty strings and stay mutable.
     */
    data class SupportTicket(
        var contact: Contact,
        var subject: String = "",
        var channel: String = "",
        var description: String = "",
        var priority: String = "",
        var status: String = ""
    )

    /**
     * No field has a default, so every value must be supplied.
     */
    data class PosNotificationRequest(
        val acquiringinstcode: String,
        val additionalamount54: String,
        val aid: String,
        val amount: Double,
        val authcode: String,
        val cardexpiry: String,
        val cardholder: String,
        val cardlabel: String,
        val id: Long,
        val localdate13: String,
        val localtime12: String,
        val maskedpan: String,
        val merchantid: String,
        val originalforwardinginstcode: String,
        val otherid: String,
        val responsecode: String,
        val rrn: String,
        val stan: String,
        val terminalid: String,
        val transactiontimeinmillis: Long,
        val transactiontype: String,
        val tsi: String,
        val tvr: String,
        val responsede55: String,
        val otheramount: Double,
        val appcryptogram: String,
        val accounttype: String,
        val transmissiondatetime: String,
    )

}
