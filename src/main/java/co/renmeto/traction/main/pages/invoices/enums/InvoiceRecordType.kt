/*
 * Invoice statuses, each with an icon, a display text and a key. The first three describe
 * delivery; the rest describe sending and payment.
 */
package co.renmeto.traction.main.pages.invoices.enums

import co.renmeto.traction.R

enum class InvoiceRecordType(
    val iconRes: Int,
    val text: String,
    val key: String
) {

    //Delivery statuses
    FULFILLED(
        iconRes = R.drawable.ic_order_fulfilled_icon,
        text = "Order Fulfilled",
        key = "fulfilled"
    ),
    PARTLY_FULFILLED(
        iconRes = R.drawable.ic_partly_fulfilled_icon,
        text = "Partly Fulfilled",
        key = "partially"
    ),
    NOT_FULFILLED(
        iconRes = R.drawable.ic_not_fulfilled_icon,
        text = "Not Fulfilled",
        key = "unfulfilled"
    ),


    //Send Invoice statuses
    SENT(
        iconRes = R.drawable.ic_group,
        text = "Sent",
        key = "sent"
    ),

    VIEW(
        iconRes = R.drawable.ic_group_3,
        text = "View",
        key = "viewed"
    ),

    PAID(
        iconRes = R.drawable.ic_group_4,
        text = "Paid",
        key = "paid"
    ),

    /**
     * CLOSED shows the same icon and "Paid" text as PAID, and differs only in its key.
     */
    CLOSED(
        iconRes = R.drawable.ic_group_4,
        text = "Paid",
        key = "closed"
    ),

    /**
     * This key contains a space, unlike the other keys here.
     */
    PARTIALLY_PAID(
        iconRes = R.drawable.ic_group_5,
        text = "Partially Paid",
        key = "partially paid"
    ),

    UNSENT(
        iconRes = R.drawable.ic_group_2,
        text = "Unsent",
        key = "unsent"
    );
}
