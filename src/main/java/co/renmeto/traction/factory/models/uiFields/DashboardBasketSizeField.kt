/*
 * Shows a text-only dashboard card by copying a title, a subtitle header and a subtitle value into
 * three TextViews of the report layout.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class DashboardBasketSizeField(
    val cardTitle: String = "",
    val cardSubtitleHeader: String = "",
    val cardSubtitleTxt: String = "",
): UIField(R.layout.item_dashboard_text_report) {
    /**
     * No field is required, so the card is always treated as valid, even with all texts empty.
     */
    override fun hasValidData() = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_title).text = cardTitle
        itemView.findViewById<TextView>(R.id.tv_subtitle_header).text = cardSubtitleHeader
        itemView.findViewById<TextView>(R.id.tv_subtitle_value).text = cardSubtitleTxt
    }
}
