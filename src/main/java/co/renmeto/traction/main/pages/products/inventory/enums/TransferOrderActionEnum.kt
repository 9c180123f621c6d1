/*
 * Actions on a transfer order, each with a title, a color resource for that title and a key; only
 * CANCEL_ORDER uses red.
 */
package co.renmeto.traction.main.pages.products.inventory.enums

import co.renmeto.traction.R

enum class TransferOrderActionEnum (val title : String, val titleColor: Int, val key : String) {
    CANCEL_ORDER("Cancel Order", R.color.log_out_red, "cancel_order"),
    HOLD_ORDER("Hold Order", R.color.black, "hold_order"),
    CLOSE("Close", R.color.black, "close");
}
