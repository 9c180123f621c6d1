/*
 * Binds a centred text input with a left and a right label to a mutable text value, copying each
 * edit back into this object and reporting taps on the right label to the listener. The watcher
 * from the recycled view's last bind is found through a view tag and detached before new text is
 * set. The new watcher is then attached and stored under the same tag.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField

data class InputDualLabelField(var hint:String,
                               var text:String = "",
                               var required:Boolean = false,
                               var rightLabel:String,
                               var leftLabel:String,
                               var validation: (() -> Boolean?)? = null)
    : UIField(R.layout.item_input_centered_with_dual_label,){

    override fun getValue(): Any? = text

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<EditText>(R.id.et_input).hint = hint
        (itemView.findViewById<EditText>(R.id.et_input).getTag(R.id.et_input) as? TextWatcher)?.let {
            itemView.findViewById<EditText>(R.id.et_input).removeTextChangedListener(it)
        }
        itemView.findViewById<EditText>(R.id.et_input).setText(text)
        itemView.findViewById<TextView>(R.id.tv_left_label).text = leftLabel
        itemView.findViewById<TextView>(R.id.tv_right_label).text = rightLabel

        val watcher = object :
            TextWatcherAdapter() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                this@InputDualLabelField.text = s.toString()
            }

        }
        itemView.findViewById<EditText>(R.id.et_input).addTextChangedListener(watcher)
        itemView.findViewById<EditText>(R.id.et_input).setTag(R.id.et_input, watcher)

        itemView.findViewById<TextView>(R.id.tv_right_label).setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }

    }

    /**
     * A non-null validation result decides; when validation is absent or returns null, a required
     * field fails only if blank, so required with text "   " gives false.
     */
    override fun hasValidData(): Boolean =
        validation?.invoke() ?: !(required && text.isBlank())
}
