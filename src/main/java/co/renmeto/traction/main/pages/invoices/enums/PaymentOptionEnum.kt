/*
 * Payment options with their keys; BANK_TRANSFER's key contains a space.
 */
package co.renmeto.traction.main.pages.invoices.enums

enum class PaymentOptionEnum(val key: String) {
    BOTH("both"),
    CARD("card"),
    BANK_TRANSFER("bank transfer")
}
