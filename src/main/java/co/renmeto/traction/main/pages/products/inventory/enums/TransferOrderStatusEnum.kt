/*
 * Transfer order statuses with display text and a text color resource; HOLD and CANCELLED share
 * red.
 */
package co.renmeto.traction.main.pages.products.inventory.enums

import co.renmeto.traction.R

enum class TransferOrderStatusEnum(val text : String, val textColor : Int) {
    TRANSFERRED("Transferred", R.color.text_success_green),
    IN_TRANSIT("In Transit", R.color.text_blue),
    HOLD("Held", R.color.text_red),
    CANCELLED("Canceled", R.color.text_red);
}
