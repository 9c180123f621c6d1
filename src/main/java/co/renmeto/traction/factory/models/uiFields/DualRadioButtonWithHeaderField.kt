/*
 * Renders a bold header above a yes/no radio group and keeps `isChecked` in step with the selected
 * button. `bind` restores the selection from `isChecked` while no listener is attached, then
 * reattaches one. That listener updates `isChecked` and reports every change through
 * `onActionFieldClicked` with this field's `key`.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class DualRadioButtonWithHeaderField(
    var header: String = "",
    var isChecked: Boolean = false
): UIField(layout = R.layout.item_radio_button_with_header) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_header_text).apply {
            text = header
        }

        itemView.findViewById<TextView>(R.id.tv_header_text).apply {
            typeface = applyTypeFace(context, TractionTypefaceEnum.BOLD.fontPath)
        }

        // Clearing the listener first means the programmatic check below, on a reused row, does
        // not fire a listener left from an earlier bind or report a change.
        itemView.findViewById<RadioGroup>(R.id.item_radio_group).setOnCheckedChangeListener(null)

        // Only one button is set to checked, and the group unchecks the other. For example,
        // `isChecked = false` checks `rb_btn_no`.
        if (isChecked) {
            itemView.findViewById<RadioButton>(R.id.rb_btn_yes).isChecked = isChecked
        } else {
            itemView.findViewById<RadioButton>(R.id.rb_btn_no).isChecked = !isChecked
        }

        // Any id other than `rb_btn_yes` counts as "no", including -1, which `RadioGroup` passes
        // when the selection is cleared.
        itemView.findViewById<RadioGroup>(R.id.item_radio_group).setOnCheckedChangeListener { radioGroup: RadioGroup, i: Int ->
            when (i) {
                R.id.rb_btn_yes -> {
                    isChecked = true
                    factoryEventListener?.onActionFieldClicked(key, true)
                }
                else -> {
                    isChecked = false
                    factoryEventListener?.onActionFieldClicked(key, false)
                }
            }
        }

    }

    override fun getValue(): Any = isChecked

    /**
     * Always true, since either state is an accepted answer.
     */
    override fun hasValidData(): Boolean = true
}
