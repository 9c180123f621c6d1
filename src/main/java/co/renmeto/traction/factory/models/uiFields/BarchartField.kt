/*
 * Draws a read-only horizontal bar for one item. The seek bar's maximum comes from totalPercentage
 * and its position from gainPercentage, while the unrounded gain is shown as text beside the
 * item's name.
 */
package co.renmeto.traction.factory.models.uiFields

import android.os.Build
import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_bar_chart_horizontal.view.*

class BarchartField(
    val totalPercentage: Float = 0.0F,
    val itemName: String = "",
    val gainPercentage: Float = 0.0F
) : UIField(R.layout.item_bar_chart_horizontal) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.tvName.text = itemName.capitalize()
        itemView.tvValue.text = "$gainPercentage %"
        itemView.seekBar.apply {
            // Both floats are truncated by toInt: total 100.0 and gain 37.8 give max 100 and
            // progress 37, while the label reads "37.8 %".
            max = totalPercentage.toInt()
            // Disabling the seek bar keeps the user from dragging it, so it acts purely as a bar
            // chart.
            isEnabled = false
            // The animated setProgress overload exists only from API 24 (N); older devices set
            // progress without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                this.setProgress(gainPercentage.toInt(), true);
            else
                this.progress = gainPercentage.toInt()
        }
    }

    override fun hasValidData(): Boolean = true
}
