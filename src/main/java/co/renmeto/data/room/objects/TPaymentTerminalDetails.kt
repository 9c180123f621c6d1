/*
 * Holds a payment terminal's identifying details as read-only strings that default to empty, and
 * supports Java serialization.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

class TPaymentTerminalDetails(
        val createdAt: String = "",
        val updatedAt: String = "",
        val terminalId: String = "",
        val serialNo: String = "",
        val bankName: String = "",
        val sim: String = "",
        val isp: String = "",
        val tractionRep: String = "") : Serializable
