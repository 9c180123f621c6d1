/*
 * Validates a payment amount entered as text. A failing amount gets its reason written into the
 * given field's errorMessage and returns false, and any other input returns true.
 */
package co.renmeto.traction.factory.pageFactory

import co.renmeto.traction.R
import co.renmeto.traction.exts.toDouble
import co.renmeto.traction.factory.models.UIField

/**
 * Validation function that confirms that the payment amount is set and not zero.
 */
class PaymentAmountCheck(
    private val amountField: UIField
): (String) -> Boolean {

    override fun invoke(payAmount: String): Boolean {
        if(payAmount.isBlank()) {
            amountField.errorMessage = InvoiceFactory.getAppString(R.string.amount_cannot_be_empty)
            return false
        } else if(payAmount.toDouble() == 0.0) {
            amountField.errorMessage = InvoiceFactory.getAppString(R.string.invalid_payment_amount)
            return false
        }
        return true
    }
}
