/*
 * Print actions for a sale: a payslip for the customer, one for the merchant, and a sale receipt.
 */
package co.renmeto.traction.main.pages.settings.enums

enum class PrintOptionEnum(val type: String, val key: String) {
    PAYSLIP_CUSTOMER("Print Payslip (Customer copy)", "payslip_customer"),
    PAYSLIP_MERCHANT("Print Payslip (Merchant copy)", "payslip_merchant"),
    RECEIPT("Print Sale Receipt", "receipt"),
}
