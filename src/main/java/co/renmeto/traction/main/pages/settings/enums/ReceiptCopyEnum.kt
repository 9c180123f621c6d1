/*
 * Receipt copy recipients, each with display text and a lowercase key.
 */
package co.renmeto.traction.main.pages.settings.enums

enum class ReceiptCopyEnum(val text: String, val key: String) {
    MERCHANT("Merchant copy", "merchant"),
    CUSTOMER("Customer copy", "customer"),
}
