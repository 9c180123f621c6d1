/*
 * Draws a labelled checkbox row with add and remove controls. bind fills the label and text, hides
 * the amount row and syncs the checkbox to checked. Each toggle writes back to checked, shows or
 * hides the add control and reports the field key with the new state. getValue wraps label and
 * checked in OnlineStoreShippingInfo. The remove and add taps report the field with a Bundle whose
 * "isRemove" flag tells them apart.
 */
package co.renmeto.traction.factory.models.uiFields

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.google.android.material.checkbox.MaterialCheckBox

data class SelectAllCheckboxRightInputField(
    var label: String,
    var text: String = "",
    var checked: Boolean = false,
) : UIField(layout = R.layout.item_checkbox_with_input) {
    override fun getValue(): Any {
        return SharedResponse.OnlineStoreShippingInfo(label, checked)
    }

    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission).text = label
        itemView.findViewById<TextView>(R.id.tv_amount_text).text = text
        // The add control is shown only while the box is checked, here and again after each
        // toggle.
        btnCheckChange(itemView, checked)
        itemView.findViewById<LinearLayout>(R.id.ll_text_amount).visibility = View.GONE
        // The old listener is cleared before isChecked is set, so rebinding a recycled view cannot
        // fire a stale listener that would overwrite another field's checked value or send a
        // spurious event.
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission).setOnCheckedChangeListener(null)
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission).isChecked = checked
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission).setOnCheckedChangeListener { buttonView, isChecked ->
            checked = isChecked
            btnCheckChange(itemView, checked)
            factoryEventListener?.onActionFieldClicked(key, isChecked)

        }

        // "isRemove" tells the listener whether an item is removed or added
        itemView.findViewById<ImageView>(R.id.iv_remove_item).setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isRemove", true)
            factoryEventListener?.onItemClicked(this, bundle)
        }

        itemView.findViewById<LinearLayout>(R.id.ll_add_item).setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isRemove", false)
            factoryEventListener?.onItemClicked(this, bundle)
        }
    }

    /**
     * Toggles only the add control's visibility, never the amount row, which bind always hides.
     */
    private fun btnCheckChange(view: View, isChecked: Boolean) {
        if (isChecked) view.findViewById<LinearLayout>(R.id.ll_add_item).visibility = View.VISIBLE
        else view.findViewById<LinearLayout>(R.id.ll_add_item).visibility = View.GONE
    }

}
