/*
 * Binds a labelled input row to this field, copying each edit into text and reporting it to the
 * FactoryEventListener. The watcher is stored under the R.id.label_input tag key, so a later bind
 * on the recycled view removes it before setting new text; getValue and hasValidData read the
 * stored text.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.InputType
import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_info_with_label_right.view.*

data class LabelInputRightField(
        var hint: String,
        var text: String,
        var label: String,

        var inputType: Int = InputType.TYPE_CLASS_TEXT,
        var required: Boolean = false,
        var validation: ((String) -> Boolean)? = null
        ): UIField(layout = R.layout.item_info_with_label_right) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.label.text = label
        (itemView.label_input.getTag(R.id.label_input) as? TextWatcherAdapter)?.let {
            itemView.label_input.removeTextChangedListener(it)
        }
        itemView.label_input.setText(text)
        itemView.label_input.setSelection(text.length)
        itemView.label_input.hint = hint
        itemView.label_input.inputType = inputType

        val watcher = object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Stored as typed, with no amount formatting.
                text = s.toString()
                factoryEventListener?.onItemClicked(this@LabelInputRightField, text)
            }
        }
        itemView.label_input.addTextChangedListener(watcher)
        itemView.label_input.setTag(R.id.label_input, watcher)
    }

    override fun getValue(): Any? {
        return text
    }
    override fun hasValidData(): Boolean {
        // Required with no validation passes; not required always passes.
        return if (required) {
            validation?.invoke(text) ?: true
        } else {
            true
        }
    }
}
