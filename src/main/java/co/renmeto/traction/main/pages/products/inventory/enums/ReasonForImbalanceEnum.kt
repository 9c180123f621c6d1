/*
 * Reasons for an inventory imbalance, each carrying its display text.
 */
package co.renmeto.traction.main.pages.products.inventory.enums

enum class ReasonForImbalanceEnum(val reasonText: String) {
    THEFT("Theft"),
    DAMAGED("Damaged"),
    EXPIRED("Expired"),
    UNEXPLAINED("Unexplained")
}
