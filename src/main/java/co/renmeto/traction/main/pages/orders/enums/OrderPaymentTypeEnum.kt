/*
 * Maps each payment type to an icon drawable and a short name string, such as pos for CARD and cod
 * for CASH_ON_DELIVERY.
 */
package co.renmeto.traction.main.pages.orders.enums

import co.renmeto.traction.R

enum class OrderPaymentTypeEnum(
    val iconRes: Int,
    val paymentName: String
) {
    CASH(R.drawable.ic_payment_cash, "cash"),
    CARD(R.drawable.ic_payment_card, "pos"),
    CASH_ON_DELIVERY(R.drawable.ic_cash_on_delivery, "cod")
}
