/*
 * Actions for creating a transfer, each with a title, a color resource for that title and a key;
 * only CANCEL uses red.
 */
package co.renmeto.traction.main.pages.products.inventory.enums

import co.renmeto.traction.R

enum class TransferCreateActionEnum(val title : String, val titleColor: Int, val key : String) {
    CREATE("Create", R.color.black, "create"),
    CREATE_RECEIVE("Create and Receive", R.color.black, "create_receive"),
    CANCEL("Cancel", R.color.log_out_red, "cancel");
}
