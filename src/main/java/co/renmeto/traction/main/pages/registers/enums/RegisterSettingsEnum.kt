/*
 * Each register setting pairs a display label with a short lowercase key string.
 */
package co.renmeto.traction.main.pages.registers.enums

enum class RegisterSettingsEnum(val settingTxt: String, val key: String) {
    EMAIL_REPORT("Email report on register close", "email_report"),
    PRINT_REPORT("Print report on register close", "print_report"),
    CASH_MOVEMENT("Show cash movement", "cash_movement"),
}
