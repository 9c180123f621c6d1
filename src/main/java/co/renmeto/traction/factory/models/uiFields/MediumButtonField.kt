/*
 * Renders a labelled button row in a factory-built list. Binding sets the button text, sends taps
 * on the button to the optional listener with this field as the clicked item, and applies the two
 * margin values. The field always reports valid data.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import co.renmeto.traction.R
import co.renmeto.traction.R.id as ViewIds
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

class MediumButtonField(
  var label: String,
  var marginHorizontal: Int = 0,
  var marginVertical: Int = 0
) : UIField(R.layout.item_medium_button) {
  override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
    itemView.findViewById<AppCompatButton>(ViewIds.btn_action_field).text = label

    itemView.findViewById<AppCompatButton>(ViewIds.btn_action_field).setOnClickListener {
      // The listener is nullable, so a tap does nothing when no listener is given.
      factoryEventListener?.onItemClicked(this@MediumButtonField)
    }

    itemView.setMargin(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
  }

  override fun hasValidData(): Boolean = true
}
