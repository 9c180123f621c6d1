/*
 * Mutable, Serializable record of a POS terminal and its assignment; because every field has a
 * default, Kotlin also gives it a no-argument constructor.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

open class TractionPOSTerminal(
    var _id: String = "",
    var createdAt: String = "",
    var updatedAt: String = "",
    var serialNo: String = "",
    var terminalProviderName: String = "",
    var terminalProviderId: String = "",
    var terminalType: String = "",
    var macAddress: String = "",
    var isAssigned: Boolean = false,
    var assignment: TPOSTerminalAssignment = TPOSTerminalAssignment()
): Serializable
