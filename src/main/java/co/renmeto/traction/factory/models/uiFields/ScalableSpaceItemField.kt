/*
 * Draws a blank spacer whose height and background come from resource ids, so a list can insert a
 * gap of a chosen size and color.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_space.view.*

data class ScalableSpaceItemField(
    val height: Int = R.dimen.margin_20,
    val colorInt: Int = android.R.color.transparent
) : UIField(layout = R.layout.item_space) {

    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        with(itemView) {
            context.run {
                // height is the dimension resource id of this field, not the view's height
                val pixelHeight = resources.getDimension(this@ScalableSpaceItemField.height).toInt()
                // colorInt is a color resource id, loaded as a drawable for the container's
                // background.
                ll_container.background = ContextCompat.getDrawable(context, colorInt)
                space.requestLayout()
                // The pixel height is truncated by toInt (20.7 becomes 20) and written into the
                // view's existing layout params.
                space.layoutParams.height = pixelHeight
            }
        }
    }
}
