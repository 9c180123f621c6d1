/*
 * Binds a two-column row of outlined buttons whose text and outline share one color resource.
 * Tapping either button reports this field plus the tapped button's view id to the listener, so
 * one handler can serve both. Data is always reported as valid.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.google.android.material.button.MaterialButton

class TwoOutlinedButtonField(var leftButtonTitle:String,
                                  var rightButtonTitle:String,
                                  var txtButtonColor:Int = R.color.colorAccent): UIField(R.layout.item_dual_column_outline_button) {
    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.apply {
            findViewById<MaterialButton>(R.id.btn_left).text = leftButtonTitle
            findViewById<MaterialButton>(R.id.btn_right).text = rightButtonTitle
            findViewById<MaterialButton>(R.id.btn_left).setTextColor(context.color(txtButtonColor))
            // setStrokeColorResource takes the resource id directly, so the outline and the text
            // stay the same color.
            findViewById<MaterialButton>(R.id.btn_left).setStrokeColorResource(txtButtonColor)
            findViewById<MaterialButton>(R.id.btn_right).setTextColor(context.color(txtButtonColor))
            findViewById<MaterialButton>(R.id.btn_right).setStrokeColorResource(txtButtonColor)
            // The listener gets the pressed button's id, R.id.btn_left or R.id.btn_right, to
            // decide which action runs.
            findViewById<MaterialButton>(R.id.btn_left).setOnClickListener {
                factoryEventListener?.onItemClicked(this@TwoOutlinedButtonField, it.id)
            }
            findViewById<MaterialButton>(R.id.btn_right).setOnClickListener {
                factoryEventListener?.onItemClicked(this@TwoOutlinedButtonField, it.id)
            }
        }
    }
}
