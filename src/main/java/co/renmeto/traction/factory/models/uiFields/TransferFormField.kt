/*
 * Binds an account number and a currency-formatted balance into a transfer form row. Before that,
 * it applies margins read from two dimension resources given at construction, both defaulting to
 * R.dimen._0dp. hasValidData is always true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class TransferFormField(
    var accountNumber: String? = "",
    var balance: Double = 0.0,
    @DimenRes val marginHorizontal:Int = R.dimen._0dp,
    @DimenRes val marginVertical:Int = R.dimen._0dp
): UIField(layout = R.layout.item_transfer_form_field) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // getDimension returns pixels as a float, and toInt drops the fraction, so 10.5px becomes
        // a 10px margin.
        val horizontal = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val vertical = itemView.context.resources.getDimension(marginVertical).toInt()

        // The vertical value sets both top and bottom, and the horizontal value sets both left and
        // right.
        itemView.setMargin(
            top = vertical,
            bottom = vertical,
            left = horizontal,
            right = horizontal
        )

        itemView.findViewById<TextView>(R.id.tv_account_number).text = this.accountNumber
        itemView.findViewById<TextView>(R.id.tv_balance).text = this.balance.toCurrencyAmount()
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
