package co.renmeto.data.remote.model.retroObj

import java.math.BigInteger

/**
 * Abstract with no members, so it only groups the nested response types and is never instantiated.
 */
abstract class ResponseData {
    /**
     * Also never instantiated; it only groups the wallet response types.
     */
    abstract class Wallet {
        /**
         * Every parameter has a default, so absent fields stay null and isCredit stays false.
         * receiptlink is the only var and can be set after construction, but as a constructor
         * property it counts in equals and hashCode.
         */
        data class TransferMoney (
            val transactiontypename: String? = null,
            val transactiontypedisplaytext: String? = null,
            val id: Int? = null,
            val transactionstatus: String? = null,
            val responsecode: String? = null,
            val amount: Double? = null,
            val nibssresponsemessage: String? = null,
            val responsemessage: String? = null,
            val requestdatetime: String? = null,
            val draccount: String? = null,
            val sessionid: String? = null,
            val craccount: String? = null,
            val reference: String? = null,
            val tcode: String? = null,
            val responsedatetime: String? = null,
            val nibsscode: String? = null,
            val narration: String? = null,
            val customerid: String? = null,
            val craccountname: String? = null,
            val bankname: String? = null,
            val draccountname: String? = null,
            val bankcode: String? = null,
            val username: String? = null,
            val createdOn: String? = null,
            val createdBy: String? = null,
            val updatedOn: String? = null,
            val updatedBy: String? = null,
            val virtualAccount: BigInteger? = null,
            val isCredit: Boolean = false,
            val lastBalance: Double? = null,
            val transactionTypeId: Int? = null,
            var receiptlink: String? = null
        )
    }
}
