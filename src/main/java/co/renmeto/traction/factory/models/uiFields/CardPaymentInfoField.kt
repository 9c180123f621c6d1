/*
 * Renders a read-only card payment summary into an item view. bind first turns the margin
 * dimension resource ids into pixels and applies them, then fills the account, amount and
 * date/time text. The date and the time both come from the single dateOfTransaction string through
 * two extension converters. hasValidData returns true unconditionally, so this field never fails
 * validation.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.to12HRTimeString
import co.renmeto.traction.exts.toDayMonthYearDDMMMYYYY
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_card_payment_info.view.*

data class CardPaymentInfoField(
    var accountName: String,
    var accountNo: String,
    var bankName: String,
    var transactionId: String,
    var amount: String = "",
    var dateOfTransaction: String = "",
    val marginHorizontal: Int = R.dimen._0dp,
    val marginVertical: Int = R.dimen._0dp
) : UIField(R.layout.item_card_payment_info) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // margins are dimension resource ids, resolved to pixels here
        val horizontal  = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val vertical = itemView.context.resources.getDimension(marginVertical).toInt()

        itemView.setMargin(horizontal,vertical,horizontal,vertical)

        itemView.tvAccountName.text = accountName.capitalize()
        // Account number and capitalized bank name are joined by a pipe, e.g. "0012" and "city"
        // give "0012 | City".
        itemView.tvAccountInfo.text = String.format("%s | %s",accountNo,bankName.capitalize())

        itemView.tvAmount.text = amount
        // Three lines go into one text view, and dateOfTransaction is converted twice, once for
        // the date part and once for the time part.
        itemView.tvTime.text = String.format("Date: %s\nTime: %s\nTransaction ID - %s",
            dateOfTransaction.toDayMonthYearDDMMMYYYY(),
            dateOfTransaction.to12HRTimeString(),
            transactionId
        )

    }

    override fun hasValidData(): Boolean {
        return true
    }
}
