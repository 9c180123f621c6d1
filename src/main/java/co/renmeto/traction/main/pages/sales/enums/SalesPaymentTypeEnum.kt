/*
 * Pairs each sales payment type with its icon and a name string; for example, CARD pairs a card
 * icon with "pos".
 */
package co.renmeto.traction.main.pages.sales.enums

import androidx.annotation.DrawableRes
import co.renmeto.traction.R

enum class SalesPaymentTypeEnum(@DrawableRes val iconRes: Int, val paymentName: String) {
    CASH(R.drawable.ic_payment_cash, "cash"),
    CARD(R.drawable.ic_payment_card, "pos"),
    CARD_REFUNDED(R.drawable.ic_card_refund, "card_refund"),
    INVOICE(R.drawable.ic_invoices_icon_black, "invoice"),
    ONLINE(R.drawable.ic_shopping_cart, "online")
}
