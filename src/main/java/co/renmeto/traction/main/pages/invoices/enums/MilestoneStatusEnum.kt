/*
 * The two milestone states, with lowercase names as constants.
 */
package co.renmeto.traction.main.pages.invoices.enums

enum class MilestoneStatusEnum {
    fulfilled,
    unfulfilled
}
