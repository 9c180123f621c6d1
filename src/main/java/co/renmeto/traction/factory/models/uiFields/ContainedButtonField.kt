/*
 * Binds a single MaterialButton in item_contained_outline_button. It sets the label, caps,
 * typeface, text size, and a text and stroke color taken from one resource. It converts dimension
 * resources into margins on the item view and sends button clicks to the listener. hasValidData
 * always returns true.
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
import com.google.android.material.button.MaterialButton

class ContainedButtonField(
    var label: String,
    var txt_color: Int = R.color.white,
    var textSize: Float = 14.0f,
    var marginHorizontal: Int = R.dimen.margin_16,
    var marginVertical: Int = R.dimen.margin_0,
    var typefaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
    var isCaps: Boolean = false

) : UIField(
    layout = R.layout.item_contained_outline_button
) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<MaterialButton>(R.id.btn_action_field).text = label

        itemView.findViewById<MaterialButton>(R.id.btn_action_field).isAllCaps = isCaps

        // The typeface comes from the enum's fontPath through applyTypeFace, and the default is
        // REGULAR.
        itemView.findViewById<MaterialButton>(R.id.btn_action_field).typeface =
            itemView.context.applyTypeFace(typefaceEnum.fontPath)

        // The textSize setter takes scaled pixels, so the default 14.0f renders as 14sp.
        itemView.findViewById<MaterialButton>(R.id.btn_action_field).textSize = textSize

        // One txt_color id sets both the text color and the stroke color, so it has to name a
        // color resource.
        itemView.findViewById<MaterialButton>(R.id.btn_action_field).setTextColor(
            itemView.context.color(txt_color)
        )

        itemView.findViewById<MaterialButton>(R.id.btn_action_field).setStrokeColorResource(
            txt_color
        )

        // These margins are resolved from dimension resource ids and truncated to whole pixels.
        // They are applied to the item view rather than the button.
        val marginHP = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val marginVP = itemView.context.resources.getDimension(marginVertical).toInt()

        itemView.setMargin(
            marginHP, marginVP, marginHP, marginVP
        )

        itemView.findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData(): Boolean = true
}
