/*
 * Describes one list item that shows an account number with its label and a balance with its
 * title, using the item_dual_text_amount_with_header layout. bind first applies margins read from
 * dimension resources, then writes the four values into their TextViews, with the balance
 * formatted by toCurrencyAmount. hasValidData always returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import co.renmeto.traction.R
import co.renmeto.traction.R.id as ViewIds
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class DualTextWithHeaderAmountField(
    var accountNumber : String = "",
    var accountLabel: String = "",
    var balance: Double = 0.0,
    var balanceTitle: String = "",
    val marginHorizontal: Int = R.dimen._0dp,
    val marginVertical: Int = R.dimen._0dp
) : UIField(layout = R.layout.item_dual_text_amount_with_header) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // marginHorizontal and marginVertical hold dimension resource ids, not pixel values.
        // getDimension turns them into pixels, and toInt truncates, so 12.7px becomes 12. The same
        // pair is used for both sides and both ends.
        val left = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val top = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.setMargin(left, top, left, top)
        itemView.findViewById<TextView>(ViewIds.tv_account_number_label).text = accountLabel
        itemView.findViewById<TextView>(ViewIds.tv_amount).text = this.balance.toCurrencyAmount()
        itemView.findViewById<TextView>(ViewIds.tv_account_number).text = this.accountNumber
        itemView.findViewById<TextView>(ViewIds.tv_amountLabel).text = this.balanceTitle
    }

    override fun hasValidData(): Boolean=true

}
