/*
 * Serializable record of one register amount, with its date and session id.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

open class TractionRegisterHistory(
    var amount: Int = 0,
    var date: String = "",
    var sessionId: String = "",
) : Serializable {
}
