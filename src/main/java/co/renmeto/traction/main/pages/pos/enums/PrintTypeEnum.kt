/*
 * Print choices pairing a title resource with a short key; the trailing comma is legal Kotlin.
 */
package co.renmeto.traction.main.pages.pos.enums

import co.renmeto.traction.R

enum class PrintTypeEnum(val title: Int, val key: String) {
    PRINT_RECEIPT(R.string.print_receipt, "receipt"),
    PRINT_PAYSLIP(R.string.print_payslip, "payslip"),
}
