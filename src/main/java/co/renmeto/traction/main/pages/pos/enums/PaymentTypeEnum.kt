/*
 * Payment methods, each carrying an icon, a title, a button label, a name string and a note
 * resource.
 */
package co.renmeto.traction.main.pages.pos.enums

import co.renmeto.traction.R

enum class PaymentTypeEnum(val iconRes: Int,
                           val titleRes: Int,
                           val buttonLabelRes: Int,
                           val paymentName: String,
                           val noteRes: Int) {
    /**
     * CASH and FIXED_ACCOUNT point their note at empty_string, so only POS has a real note about
     * collecting card payment.
     */
    CASH(R.drawable.ic_cash_payment_new, R.string.collect_cash, R.string.tender, "cash", R.string.empty_string),
    POS(R.drawable.ic_card_payment_new, R.string.point_of_sale, R.string.make_payment, "pos", R.string.collect_card_payment),
    FIXED_ACCOUNT(R.drawable.ic_accounting_bills, R.string.fixed_bank_transfer, R.string.confirm_payment, "fixed_account", R.string.empty_string)
}
