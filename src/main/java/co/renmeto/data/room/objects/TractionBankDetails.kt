/*
 * Serializable bank name and code pair, both empty unless set.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

open class TractionBankDetails(
    var bankname: String = "",
    var bankcode: String = ""
): Serializable
