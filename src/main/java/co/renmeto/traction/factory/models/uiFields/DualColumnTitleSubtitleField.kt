/*
 * Draws a two-column block of titles and subtitles. bind picks two text sizes from isSmallText,
 * fills four fixed TextViews, and shows the right subtitle only when it has text. It then applies
 * margins from dimen ids and forwards item clicks to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.widget.TextView
import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.textDimensToFloat
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class DualColumnTitleSubtitleField(
    val leftTitle: String,
    val leftSubtitleOne: String,
    val leftSubtitleTwo: String,
    val rightTitle: String,
    val rightSubtitle: String = "",
    val rightSubtitleColor: Int = R.color.text_grey,
    val isSubtitleCaps: Boolean = false,
    val isSmallText: Boolean = false,
    val marginHorizontal: Int = R.dimen._0dp,
    val marginVertical: Int = R.dimen._0dp
) : UIField(R.layout.item_dual_column_colored_subtitle) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        val tView = itemView.findViewById<TextView>(R.id.tv_right_subtitle)
        // isSmallText moves the title size from text_14 to text_12 and the subtitle size from
        // text_12 to text_10. Both titles use textSizeLeft.
        val textSizeLeft = if (isSmallText) R.dimen.text_12 else R.dimen.text_14
        val textSizeRight = if (isSmallText) R.dimen.text_10 else R.dimen.text_12

        itemView.findViewById<TextView>(R.id.tv_left_title).apply {
            text = leftTitle
            // COMPLEX_UNIT_PX applies the float as raw pixels with no further scaling.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.textDimensToFloat(textSizeLeft))
        }

        itemView.findViewById<TextView>(R.id.tv_left_subtitle_one).apply {
            text = leftSubtitleOne
            setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.textDimensToFloat(textSizeRight))
        }

        itemView.findViewById<TextView>(R.id.tv_left_subtitle_two).apply {
            text = leftSubtitleTwo
            setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.textDimensToFloat(textSizeRight))
        }

        itemView.findViewById<TextView>(R.id.tv_right_title).apply {
            text = rightTitle
            setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.textDimensToFloat(textSizeLeft))
        }

        // All-caps is set before the empty check, so a recycled view still loses an earlier caps
        // setting.
        tView.isAllCaps = isSubtitleCaps
        // An empty rightSubtitle, the default, only hides the view. Its old text and colour
        // remain.
        if (rightSubtitle.isNotEmpty()) {
            tView.text = rightSubtitle
            tView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.textDimensToFloat(textSizeRight))
            tView.setTextColor(itemView.context.color(rightSubtitleColor))
            tView.show()
        } else {
            tView.hide()
        }

        // Dimen ids resolve to pixels, truncated by toInt. Each value goes to both sides of its
        // axis.
        val hMargin = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val vMargin = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.setMargin(hMargin, vMargin, hMargin, vMargin)
        // The listener receives this field, and nothing happens if it is null.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }

}
