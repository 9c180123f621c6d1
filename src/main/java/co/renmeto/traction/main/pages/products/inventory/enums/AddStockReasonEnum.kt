/*
 * Reasons offered when adding stock, each with display text and a key, plus select and add-reason
 * entries.
 */
package co.renmeto.traction.main.pages.products.inventory.enums

enum class AddStockReasonEnum(val text: String, val key: String) {
    SELECT_REASON("Select", "reason"),
    STOCK_RECEIVED("Stock Received", "stock_received"),
    RETURNED_RESTOCK("Return Restock", "returned_restock"),
    NEW_REASON("Add Reason", "new_reason");
}
