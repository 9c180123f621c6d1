/*
 * Binds one three-column report row, writing the left, centre and end texts into their views. All
 * three get the same text size, and only the centre and end columns get the configured colour.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class DashboardReportRowField(
    var leftColumnText: String = "",
    var centerColumnText: String = "",
    var endColumnText: String = "",
    var textColor: Int = R.color.text_grey,
    var textSize: Float = 12f
) : UIField(R.layout.item_report_table_row) {


    /**
     * textColor is a colour resource id passed to the color extension, not a packed colour value,
     * and the default is text_grey.
     */
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        //layout row title
        itemView.findViewById<TextView>(R.id.tv_sn).text = leftColumnText
        itemView.findViewById<TextView>(R.id.tv_item_name).text = centerColumnText
        itemView.findViewById<TextView>(R.id.tv_qty).text = endColumnText

        //for styling row title
        itemView.findViewById<TextView>(R.id.tv_sn).textSize = textSize
        itemView.findViewById<TextView>(R.id.tv_item_name).textSize = textSize
        itemView.findViewById<TextView>(R.id.tv_qty).textSize = textSize

        //handling row title item color
        itemView.context?.let {
            // tv_sn is left out here, so the left column keeps the colour set in its layout.
            itemView.findViewById<TextView>(R.id.tv_qty)
                .setTextColor(it.color(textColor))
            itemView.findViewById<TextView>(R.id.tv_item_name)
                .setTextColor(it.color(textColor))
        }

    }

    /**
     * Always valid, since no content is required.
     */
    override fun hasValidData(): Boolean = true

}
