/*
 * A settlement row with a checkbox and a collapsible info panel, where colour, label and info text
 * come from the fields. bind first detaches the old listener and then applies text, colour,
 * clickability, panel visibility and tick, in that order. Only then does it attach a listener that
 * writes checked back and notifies the listener twice, once with the key and once with the field
 * and its id.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.google.android.material.checkbox.MaterialCheckBox

data class SettlementCheckBoxField(
    val id: String,
    var label: String,
    var text: String = "",
    var textColorRes: Int = R.color.black,
    var infoText: String = "",
    var checked: Boolean = false,
    var isSelectAll: Boolean = false,
    var enabled: Boolean = false,

    ) : UIField(R.layout.item_checkbox_settlement) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The listener is detached before anything changes the tick, so the programmatic isChecked
        // below fires no callback.
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission)
            .setOnCheckedChangeListener(null)
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission).text = label
        itemView.findViewById<TextView>(R.id.txt_info).text = infoText
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission)
            .setTextColor(ContextCompat.getColor(itemView.context, textColorRes))
        itemView.findViewById<TextView>(R.id.txt_info)
            .setTextColor(ContextCompat.getColor(itemView.context, textColorRes))
        // Tapping the info icon flips the panel between visible and gone, whatever the tick state
        // is.
        itemView.findViewById<ImageView>(R.id.icon_info).setOnClickListener {
            if (itemView.findViewById<LinearLayout>(R.id.settlement_ll_layout).visibility == View.VISIBLE) {
                itemView.findViewById<LinearLayout>(R.id.settlement_ll_layout).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.settlement_ll_layout).visibility = View.VISIBLE
            }
        }
        // enabled defaults to false, so the box ignores taps unless a caller enables it. The panel
        // below starts open exactly when checked is true.
        itemView.findViewById<MaterialCheckBox>(R.id.item_permission).isClickable = enabled
        (if (checked) itemView.findViewById<LinearLayout>(R.id.settlement_ll_layout)
            .show() else itemView.findViewById<LinearLayout>(R.id.settlement_ll_layout).hide())

        // isSelectAll overrides checked for display only. For example, with isSelectAll true and
        // checked false the box shows ticked, while checked stays false until the user toggles it.
        if (!isSelectAll) itemView.findViewById<MaterialCheckBox>(R.id.item_permission).isChecked =
            checked
        else itemView.findViewById<MaterialCheckBox>(R.id.item_permission).isChecked = isSelectAll

        itemView.findViewById<MaterialCheckBox>(R.id.item_permission)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                checked = isChecked
                // Both callbacks carry the already updated checked value, which equals isChecked.
                factoryEventListener?.onActionFieldClicked(this.key, checked)
                factoryEventListener?.onItemClicked(this, id)

            }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
