/*
 * Fills a settings row from this field's mutable properties and wires its listeners. Switch
 * toggles write the new state back into isSwitched and report it, with key, through
 * onActionFieldClicked. Row taps go to onItemClicked, but only while enabled is true. The switch,
 * chevron and subtext are each set to shown or hidden on every bind, so a reused view carries no
 * leftover state from another field.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.bumptech.glide.Glide
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Settings row with an optional icon, subtext, chevron and switch.
 */
data class SettingsField(
    var id: Int = -1,
    var iconId: Int,
    var text: String,
    var subText: String? = null,
    var color: Int = R.color.black_333,
    var showChevron: Boolean = true,
    var enabled: Boolean = true,
    var showSwitch: Boolean = false,
    var isSwitched: Boolean = false,
    var typefaceEnum: TractionTypefaceEnum? = null
) : UIField(R.layout.item_settings) {

    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.isEnabled = enabled

        // An iconId of -1 means no icon, and nothing is loaded into the icon view.
        if (iconId != -1) {
            Glide.with(itemView.context)
                .load(iconId)
                .into(itemView.findViewById<ImageView>(R.id.setting_icon))
        }

        itemView.findViewById<TextView>(R.id.setting_action_text).text = text

        itemView.findViewById<TextView>(R.id.setting_action_text)
            .setTextColor(ContextCompat.getColor(itemView.context, color))

        // The chevron sits in the end drawable slot; passing 0 clears that slot.
        itemView.findViewById<TextView>(R.id.setting_action_text)
            .setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (showChevron) R.drawable.ic_chevron_right_7_14 else 0,
                0
            )

        if (showSwitch) {
            itemView.findViewById<SwitchMaterial>(R.id.item_switch).show()
            // The old listener is removed before isChecked is set. Otherwise, setting it from
            // saved state would fire a listener from an earlier bind and report a toggle the user
            // never made.
            itemView.findViewById<SwitchMaterial>(R.id.item_switch).setOnCheckedChangeListener(null)
            itemView.findViewById<SwitchMaterial>(R.id.item_switch).isChecked =
                isSwitched
            itemView.findViewById<SwitchMaterial>(R.id.item_switch)
                .setOnCheckedChangeListener { _, isChecked ->
                    isSwitched = isChecked
                    // The listener also keeps isSwitched current, so the next bind of this field
                    // restores the user's choice.
                    factoryEventListener?.onActionFieldClicked(key, isSwitched)
                }
        } else
            itemView.findViewById<SwitchMaterial>(R.id.item_switch).hide()

        if (subText != null) {
            itemView.findViewById<TextView>(R.id.setting_action_subtext).text = subText
            itemView.findViewById<TextView>(R.id.setting_action_subtext).show()
        } else itemView.findViewById<TextView>(R.id.setting_action_subtext).hide()

        // The listener is always set, and enabled is read when the tap happens. A disabled row
        // therefore swallows taps instead of reporting them.
        itemView.setOnClickListener {
            if (enabled)
                factoryEventListener?.onItemClicked(this)
        }

        // The typeface is changed only when typefaceEnum is non-null; otherwise the text view
        // keeps whatever typeface it already has.
        typefaceEnum?.let {
            itemView.findViewById<TextView>(R.id.setting_action_text).typeface =
                itemView.context.applyTypeFace(it.fontPath)
        }
    }
}
