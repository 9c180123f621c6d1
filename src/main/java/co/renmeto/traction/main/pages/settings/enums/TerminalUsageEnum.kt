/*
 * Purposes a terminal can serve; acceptableType lists the TerminalTypeEnum constant names each
 * applies to, so card payments fit MPOS and LINUX while the other two fit only ANDROID.
 */
package co.renmeto.traction.main.pages.settings.enums

import co.renmeto.traction.R

enum class TerminalUsageEnum(val key: String, val label: Int, val acceptableType: List<String>) {
    ACCEPT_CARD_PAYMENT("Card_payment", R.string.accept_card_payment_from_customers, listOf("MPOS", "LINUX")),
    ACCEPT_BANK_TRANSFER("Bank_transfer", R.string.accept_bank_transfers_using_traction_account, listOf("ANDROID")),
    MANAGE_PRODUCT_INVENTORY("Products_inventory", R.string.accept_my_product_and_inventory, listOf("ANDROID")),
}
