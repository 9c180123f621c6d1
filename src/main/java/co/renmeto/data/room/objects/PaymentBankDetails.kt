/*
 * Immutable serializable bank and account fields, each empty by default.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

class PaymentBankDetails(
    val bankName: String = "",
    val bankCode: String = "",
    val accountName: String = "",
    val accountNumber: String = ""
) : Serializable
