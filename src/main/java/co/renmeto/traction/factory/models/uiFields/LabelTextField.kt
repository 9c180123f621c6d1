/*
 * Renders a label and its value into the item_label_text layout, styling each view from the colour
 * and dimension resource ids and the typeface enum given in the constructor. bind only writes to
 * the views and ignores the event listener, and hasValidData always reports true, so this field
 * never blocks validation.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_label_text.view.*

data class LabelTextField(val label: String, @ColorRes val labelColor: Int = R.color.grey_90, @DimenRes val labelSize: Int = R.dimen._10ssp, val labelTypeface: TractionTypefaceEnum = TractionTypefaceEnum.MEDIUM
, var text: String, @ColorRes val textColor: Int = R.color.black_333, @DimenRes val textSize: Int = R.dimen._11ssp, val textTypeface: TractionTypefaceEnum = TractionTypefaceEnum.MEDIUM) : UIField(R.layout.item_label_text) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.tv_label_title.setText(label)
        itemView.tv_label_title.setTextColor(itemView.context.color(labelColor))
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the resource's scaled size
        // rather than applying sp scaling a second time.
        itemView.tv_label_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(labelSize))
        itemView.tv_label_title.typeface = itemView.context.applyTypeFace(labelTypeface.fontPath)

        // The value view goes through the same colour, pixel size and typeface steps as the label.
        itemView.tv_label_text.setText(text)
        itemView.tv_label_text.setTextColor(itemView.context.color(textColor))
        itemView.tv_label_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(textSize))
        itemView.tv_label_text.typeface = itemView.context.applyTypeFace(textTypeface.fontPath)
    }

    override fun hasValidData(): Boolean = true
}
