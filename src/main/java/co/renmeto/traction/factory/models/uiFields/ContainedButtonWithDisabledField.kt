/*
 * Renders one styled action button in a list row and reports its taps to the factory listener.
 * Each bind re-applies the label, caps, typeface, size, colour, enabled state and row margins from
 * the mutable properties, so a change shows only after the next bind.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_contained_outline_with_disabled_button.view.*

class ContainedButtonWithDisabledField(
  var label: String,
  var txt_color: Int = R.color.white,
  var textSize: Float = 14f,
  var marginHorizontal: Int = R.dimen.margin_16,
  var marginVertical: Int = R.dimen.margin_0,
  var typefaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
  var isCaps: Boolean = false,
  var isEnabled: Boolean = false
) : UIField(R.layout.item_contained_outline_with_disabled_button) {

  override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
    itemView.btn_action_field.text = label
    itemView.btn_action_field.isAllCaps = isCaps
    itemView.btn_action_field.typeface = itemView.context.applyTypeFace(typefaceEnum.fontPath)
    itemView.btn_action_field.textSize = textSize
    itemView.btn_action_field.setTextColor(itemView.context.color(txt_color))
    // The same colour resource sets both the text and the outline stroke, so the default white
    // applies to both.
    itemView.btn_action_field.setStrokeColorResource(txt_color)
    itemView.btn_action_field.isEnabled = isEnabled
    // Dimension resources are resolved to pixels and cut to whole pixels; the horizontal value is
    // passed first and third, the vertical second and fourth.
    val marginH = itemView.context.resources.getDimension(marginHorizontal).toInt()
    val marginV = itemView.context.resources.getDimension(marginVertical).toInt()
    itemView.setMargin(marginH, marginV, marginH, marginV)
    itemView.btn_action_field.setOnClickListener {
      factoryEventListener?.onItemClicked(this)
    }
  }

  override fun hasValidData(): Boolean = true
}
