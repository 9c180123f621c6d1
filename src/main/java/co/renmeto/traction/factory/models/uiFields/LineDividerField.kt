/*
 * Draws a divider line whose height, color and outer margins come from this field. bind replaces
 * the divider's layout params and then paints its background. It then sets margins on the whole
 * item view. These margins are resolved from dimension resources.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_line_divider.view.*

data class LineDividerField(
    var height: Int = 1,
    var paddingStart: Int = 0,
    var paddingTop: Int = 0,
    var paddingEnd: Int = 0,
    var paddingBottom: Int = 0,
    var lineColor: Int = R.color.light_grey,
    var gravity: Int = Gravity.CENTER,
    @DimenRes val marginHorizontal: Int = R.dimen._0dp,
    @DimenRes val marginVertical: Int = R.dimen._0dp,
) : UIField(R.layout.item_line_divider) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // LayoutParams sizes are pixels, so the default line is a raw 2 px whatever the screen
        // density. A height a caller sets is a dimension resource id, resolved to pixels.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (height == 1) 2 else itemView.context.resources.getDimension(height).toInt()
        )
        // The new params always match the parent's width, and they replace any size or margins the
        // divider had from its layout XML.
        itemView.item_divider.layoutParams = layoutParams
        itemView.item_divider.requestLayout()
        itemView.item_divider.setBackgroundColor(itemView.context.color(lineColor))
        val resources = itemView.context.resources
        // Both margin fields are dimension resource ids that default to R.dimen._0dp; getDimension
        // gives pixels as a float and toInt truncates, so 12.75 px becomes 12.
        val marginHorizontal = resources.getDimension(marginHorizontal).toInt()
        val marginVertical = resources.getDimension(marginVertical).toInt()
        // The margins go on the item view, not the divider. The horizontal value is passed first
        // and third, and the vertical value second and fourth, so opposite sides always match.
        itemView.setMargin(
            marginHorizontal,
            marginVertical,
            marginHorizontal,
            marginVertical
        )
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
