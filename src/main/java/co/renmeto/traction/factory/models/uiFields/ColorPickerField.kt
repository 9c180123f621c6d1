/*
 * Paints the swatch behind a text view with the field's color string and reports taps to the
 * listener through onItemClicked.
 */
package co.renmeto.traction.factory.models.uiFields

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class ColorPickerField(
    var color: String = "#d4451c",
) : UIField(R.layout.item_color_picker) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        val drawable: GradientDrawable =
            itemView.findViewById<AppCompatTextView>(R.id.color_field).background as GradientDrawable
        // mutate gives this view its own drawable state, so coloring it does not recolor other
        // views that share the same background drawable.
        drawable.mutate()
        try {
            drawable.setColor(Color.parseColor(color));
        }catch (e:Exception){
            drawable.setColor(Color.parseColor("#d4451c"));
        }

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }


    }

    override fun hasValidData() = true
}
