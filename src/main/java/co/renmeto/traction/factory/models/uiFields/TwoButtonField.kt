/*
 * Binds a row holding a left and a right material button with labels, one shared text color and
 * optional icons. Clicks on either button go to the listener with this field and the view id of
 * the button that was pressed. Like the other rows, it always reports valid data.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.google.android.material.button.MaterialButton

class TwoButtonField(
    var leftButtonLabel: String,
    var rightButtonLabel: String,
    var leftButtonIcon: Int? = null,
    var rightButtonIcon: Int? = null,
    var textColor: Int = R.color.colorAccent
) : UIField(R.layout.item_two_btn_action) {

    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.apply {
            findViewById<MaterialButton>(R.id.btn_left).text = leftButtonLabel
            findViewById<MaterialButton>(R.id.btn_right).text = rightButtonLabel
            // Both labels are always colored, whether or not an icon is set.
            findViewById<MaterialButton>(R.id.btn_left).setTextColor(context.color(textColor))
            findViewById<MaterialButton>(R.id.btn_right).setTextColor(context.color(textColor))
            // A null icon id leaves that button's icon, tint and stroke as they already were. A
            // non-null id is loaded as a drawable, and the same textColor resource tints it and
            // outlines the button.
            leftButtonIcon?.let {
                findViewById<MaterialButton>(R.id.btn_left).apply {
                    icon = ContextCompat.getDrawable(itemView.context, it)
                    iconTint = ContextCompat.getColorStateList(itemView.context, textColor)
                    strokeColor = ContextCompat.getColorStateList(itemView.context, textColor)
                }
            }
            rightButtonIcon?.let {
                findViewById<MaterialButton>(R.id.btn_right).apply {
                    icon = ContextCompat.getDrawable(itemView.context, it)
                    iconTint = ContextCompat.getColorStateList(itemView.context, textColor)
                    strokeColor = ContextCompat.getColorStateList(itemView.context, textColor)
                }
            }
            // Both buttons share one callback shape. The listener tells left from right only by
            // comparing it.id with R.id.btn_left or R.id.btn_right.
            findViewById<MaterialButton>(R.id.btn_left).setOnClickListener {
                factoryEventListener?.onItemClicked(this@TwoButtonField, it.id)
            }
            findViewById<MaterialButton>(R.id.btn_right).setOnClickListener {
                factoryEventListener?.onItemClicked(this@TwoButtonField, it.id)
            }
        }
    }
}
