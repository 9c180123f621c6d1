/*
 * Binds a toggle row that also has an icon, an optional divider, an optional outline button and a
 * tooltip that opens when the label is tapped. bind first clears the old toggle listener and then
 * pushes name, checked and isDisabled into the views. It next sets whether the divider and the
 * button are visible and loads the icon with Glide. Only at the end does it reattach the toggle
 * listener, which copies each change into checked and reports it by key. The outline button
 * reports the field itself together with the button's view id.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatToggleButton

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.ToolTipWindow

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

data class SwitchWithIconField(
    var name: String = "",
    var iconId: Int = co.renmeto.traction.R.drawable.ic_company_info,
    var toolTipTextId: Int = R.string.cash_payment_info,
    var checked: Boolean = false,
    var isDisabled: Boolean = false,
    var isLine: Boolean,
    var showOutlineBtn: Boolean = false,
    val outlineButtonText: String = ""
) : UIField(
    layout = R.layout.item_switch_with_icon
) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Detach the old listener so restoring the checked state does not fire it
        itemView.findViewById<AppCompatToggleButton>(R.id.item_switch).setOnCheckedChangeListener(null)
        itemView.findViewById<TextView>(R.id.tv_switch_text).text = name
        itemView.findViewById<AppCompatToggleButton>(R.id.item_switch).isChecked = checked
        // A disabled toggle still shows the stored checked state but ignores taps.
        itemView.findViewById<AppCompatToggleButton>(R.id.item_switch).isEnabled = !isDisabled

        if (isLine) itemView.findViewById<View>(R.id.vLine).show() else itemView.findViewById<View>(R.id.vLine).hide()

        // Both branches set the included button's visibility, so a recycled view never keeps the
        // button from an earlier field.
        if (showOutlineBtn) {
            itemView.findViewById<View>(R.id.includeOutlineBtn).findViewById<MaterialButton>(R.id.btnActionField).text = outlineButtonText
            itemView.findViewById<View>(R.id.includeOutlineBtn).show()
            itemView.findViewById<View>(R.id.includeOutlineBtn).findViewById<MaterialButton>(R.id.btnActionField).setOnClickListener {
                factoryEventListener?.onItemClicked(this, it.id)
            }
        } else itemView.findViewById<View>(R.id.includeOutlineBtn).hide()

        Glide.with(itemView.context).load(iconId).into(itemView.findViewById<ImageView>(R.id.iv_switch_icon))

        itemView.findViewById<TextView>(R.id.tv_switch_text).setOnClickListener {
            // A new ToolTipWindow is built on each tap of the label, and its text is read from
            // toolTipTextId.
            val toolTip = ToolTipWindow(
                itemView.context,
                4,
                this.let {
                    itemView.context.getString(toolTipTextId)
                }.toString()
            )

            if (toolTip.isToolTipShown()) {
                toolTip.dismissToolTip()
            } else {
                toolTip.showToolTip(it, 1, true)
            }
        }

        itemView.findViewById<AppCompatToggleButton>(R.id.item_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            checked = isChecked
            factoryEventListener?.onActionFieldClicked(key, checked)
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
