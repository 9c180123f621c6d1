/*
 * Renders payment instructions in item_dual_column_pay_with and picks which sections show from two
 * flags. Shared text is set first, and the reference note fills the pay_with_ref_note format
 * string with the invoice number. isBothPayment alone controls the bank section, and the later
 * branches run only when it is false.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_dual_column_pay_with.view.*

data class DualColumnPayWithField(
    val isBankTransfer: Boolean = false,
    val isBothPayment: Boolean = false,
    val title: String,
    val subtitle: String,
    val accountDetails: String = "",
    val invoiceNo: String
) : UIField(R.layout.item_dual_column_pay_with) {

    override fun hasValidData(): Boolean = true

    override fun bind(
        itemView: View,
        factoryEventListener: FactoryEventListener?
    ) {
        itemView.tv_pay_with_text.text = title
        itemView.tv_instruction.text = subtitle
        itemView.tv_bank_info.text = accountDetails
        itemView.tv_ref_note.text = String.format(
            itemView.context.getString(R.string.pay_with_ref_note),
            invoiceNo
        )

        // With both payment types, the pay-using-bank icon and section show, and the card text,
        // bank-only block and icon are left as they were.
        if (isBothPayment){
            itemView.iv_pay_using_bank.show()
            itemView.ll_pay_using_bank.show()
        } else {
            itemView.iv_pay_using_bank.hide()
            itemView.ll_pay_using_bank.hide()
        }

        // In the bank-only case, the card text is hidden and the bank-only block shows its own
        // copy of the account details and reference note, with a bank building icon.
        if (isBankTransfer && !isBothPayment) {
            itemView.tv_pay_with_card.hide()
            itemView.ll_with_bank.show()

            itemView.tv_bank_only_info.text = accountDetails
            itemView.tv_ref_note_bank_only.text = String.format(
                itemView.context.getString(R.string.pay_with_ref_note),
                invoiceNo
            )

            itemView.iv_icon.setImageDrawable(
                itemView.context.getDrawable(R.drawable.ic_bank_building)
            )
        }else   if (!isBankTransfer && !isBothPayment) {
            // In the card-only case, where both flags are false, all bank sections are hidden and
            // the card text shows with a card icon.
            itemView.iv_pay_using_bank.hide()
            itemView.tv_pay_with_card.show()
            itemView.ll_with_bank.hide()
            itemView.ll_pay_using_bank.hide()

            itemView.iv_icon.setImageDrawable(
                itemView.context.getDrawable(R.drawable.ic_credit_mgt)
            )
        }
    }
}
