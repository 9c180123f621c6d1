/*
 * Entries of the settings menu, each pairing a string resource id for its label with a drawable
 * resource id for its icon.
 */
package co.renmeto.traction.main.pages.settings.enums

import co.renmeto.traction.R

/**
 * TourGuideEnum stores the name of several of these constants as its menuKey, so renaming
 * EMPLOYEES, MANAGE_STORE, SETTLEMENT_ACCOUNT or PAYMENT_METHODS changes those keys.
 */
enum class SettingsEnums(val text:Int, val icon:Int) {
    COMPANY(R.string.business_profile, R.drawable.ic_company_info_new),
    EMPLOYEES(R.string.manage_employees, R.drawable.ic_manage_employee_new),
    MANAGE_STORE(R.string.store_settings, R.drawable.ic_store_new),
    HARDWARE(R.string.hardware_settings, R.drawable.ic_hardware_setting),
    SETTLEMENT_ACCOUNT(R.string.settlement_account, R.drawable.ic_pay_new),
    PAYMENT_METHODS(R.string.payment_and_settlement, R.drawable.ic_payments_colored),
    SUPPORT(R.string.support, R.drawable.ic_help_new),
    NOTIFICATION(R.string.notification, R.drawable.ic_notifications),
    REFERRALS(R.string.referrals, R.drawable.ic_referal),
    TERMS(R.string.terms_and_condition, R.drawable.ic_terms_condition),
    LOGOUT(R.string.log_out, R.drawable.ic_logout),
}
