/*
 * Payment statuses, each with display text and a key holding identical strings.
 */
package co.renmeto.traction.main.pages.payments.enums

enum class PaymentStatusEnum(val statusText: String, val key: String) {

    RECEIVED("Received", "Received"),
    PAID("Paid", "Paid"),
    PENDING("Pending", "Pending"),
}
