/*
 * Binds a sales-history header row. The date string is reformatted by toDayMonthYear, while
 * totalTxt is shown as given. bind does not read childSize.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.toDayMonthYear
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_sales_history_header.view.*

data class SalesHeaderField(
    var dateTxt: String,
    var totalTxt: String,
    var childSize: Int
) : UIField(
    R.layout.item_sales_history_header
) {

    // Unlike SalesField, the header sets no click listener.
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.apply {
            tv_sale_date.text = dateTxt.toDayMonthYear()
            tv_sales_total.text = totalTxt
        }
    }

    override fun hasValidData(): Boolean = true

}
