/*
 * Binds a button that shows only its label and forwards taps to the factory listener with this
 * field as the item; it holds no input, so hasValidData always returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_contained_outline_button.view.*

class ContainedOutlineButtonField(
  var label: String
) : UIField(R.layout.item_contained_outline_button) {

  override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
    itemView.btn_action_field.text = label
    itemView.btn_action_field.setOnClickListener {
      factoryEventListener?.onItemClicked(this)
    }
  }

  override fun hasValidData(): Boolean = true
}
