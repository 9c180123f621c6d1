/*
 * Serializable bank beneficiary record that also carries optional transaction status, time, id,
 * amount and description.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

/**
 * amount and description are nullable but default to empty strings, while the other nullable
 * fields default to null.
 */
open class TractionMyBeneficiary(
    var accountnumber: String = "",

    var accountname: String = "",

    var kyc: String = "",

    var bvn: String = "",

    var bankcode: String = "",

    var isdefault: Boolean = false,

    var userid: String? = null,

    var beneficiaryGuid: String = "",

    var bankname: String = "",

    var transactionStatus: String? = null,

    var dateTime: String? = null,

    var transactionId: String? = null,

    var amount: String? = "",

    var description: String? = ""
) : Serializable
