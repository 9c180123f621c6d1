/*
 * Payment types, each pairing a display title with a short lowercase key.
 */
package co.renmeto.traction.main.pages.invoices.enums

enum class InvoicePaymentType(val title: String, val key: String) {
    PBF("Payment before fulfilment", "pbf"),
    PAF("Payment after fulfilment", "paf"),
    MBF("Milestone based fulfilment", "mbf")
}
