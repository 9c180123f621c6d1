package co.renmeto.traction.main.pages.registers

/**
 * Receives an edited register amount, note and assignee id and name, all as strings.
 */
interface RegisterAmountNoteListener {
    fun onRegisterAmountNoteUpdated(amount: String, note: String, assignedId: String, assignedName: String)
}
