/*
 * Describes one display row with a title, a price string, a right-hand quantity text and a
 * background drawable, all placed in a container. On each call, bind looks up every view by id and
 * writes all the properties again, so a reused row view shows only the current item's values. The
 * row never blocks validation.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

@Suppress("LongParameterList")
data class DashedBorderedTextField(
    var title: String = "Total Sales",
    var priceString: String = 0.0.toCurrencyAmount(),
    var quantity: String = "",
    var bgRes: Int = R.drawable.dashed_rectangle_white_bg,
    var showRightView: Boolean = true,
    var marginHorizontal: Int= 0,
    var marginVertical: Int= 0,
    var typefaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.BOLD,
) : UIField(R.layout.item_dashed_field) {

    /**
     * Nothing here is entered by the user, so there is nothing that could be invalid.
     */
    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_label_title).text = title
        itemView.findViewById<TextView>(R.id.tv_subtitle).text = priceString
        // Only the price text gets the chosen typeface. The title and quantity keep whatever the
        // layout sets.
        itemView.findViewById<TextView>(R.id.tv_subtitle).typeface = itemView.context.applyTypeFace(typefaceEnum.fontPath)
        itemView.findViewById<TextView>(R.id.tv_right_text).text = quantity
        itemView.findViewById<ConstraintLayout>(R.id.cl_container).background = ContextCompat.getDrawable(itemView.context, bgRes)
        // Both branches set the visibility. Without that, a recycled view hidden by an earlier
        // item would stay hidden.
        if (showRightView) itemView.findViewById<TextView>(R.id.tv_right_text).show() else itemView.findViewById<TextView>(R.id.tv_right_text).hide()
        // The margin values go to setMargin unchanged. DateField, by contrast, resolves them from
        // dimension resources first.
        itemView.findViewById<ConstraintLayout>(R.id.cl_container).setMargin(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
    }
}
