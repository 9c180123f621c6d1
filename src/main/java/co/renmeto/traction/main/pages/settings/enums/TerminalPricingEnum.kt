/*
 * Terminal payment plans; price is a var starting empty, and since each constant is a single
 * shared instance, setting it affects every use.
 */
package co.renmeto.traction.main.pages.settings.enums

enum class TerminalPricingEnum(val plan:String, var price:String, val key:String) {
    OUTRIGHT_PURCHASE("Outright purchase  - ", "", "outrightPurchase"),
    INSTALLMENTS("Installments  - ", "", "leaseToOwn"),
    SUBSCRIPTION("Subscription  - ", "", "subscription"),
}
