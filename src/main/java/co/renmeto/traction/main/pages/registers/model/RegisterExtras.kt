/*
 * Serializable amount, note and assignee id and name, each defaulting to zero or empty.
 */
package co.renmeto.traction.main.pages.registers.model

import java.io.Serializable

data class RegisterExtras(
    val amount: Int = 0,
    val note: String = "",
    val assignedId: String = "",
    val assignedName: String = ""
) : Serializable
