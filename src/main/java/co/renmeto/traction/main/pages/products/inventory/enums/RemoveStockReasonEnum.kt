/*
 * Reasons offered when removing stock, each with display text and a key, plus select and
 * add-reason entries.
 */
package co.renmeto.traction.main.pages.products.inventory.enums

enum class RemoveStockReasonEnum(val text: String, val key: String) {
    SELECT_REASON("Select", "reason"),
    DAMAGED_GOODS("Damaged Goods", "damaged_goods"),
    THEFT("Theft", "theft"),
    LOSS("Loss", "loss"),
    NEW_REASON("Add Reason", "new_reason");
}
