/*
 * Binds one labelled input row of a RecyclerView form to this field and copies each edit back into
 * text. bind fills the recycled view, then attaches a watcher that updates text and reports it to
 * the FactoryEventListener; getValue and hasValidData read that text. The watcher is kept in the
 * input's tag so the next bind can detach it.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMaxLength
import co.renmeto.traction.exts.toAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_input_with_label.view.*

data class LabelInputField(
        var hint: String,
        var text: String,
        var label: String,

        var inputType: Int = InputType.TYPE_CLASS_TEXT,
        var required: Boolean = false,
        var isAmount: Boolean = false,

        // Margins applied to the item's RecyclerView layout params
        var marginStart: Int = 0,
        var marginTop: Int = 0,
        var marginEnd: Int = 0,
        var marginBottom: Int = 0,

        var validation: ((String) -> Boolean)? = null
        ): UIField(layout = R.layout.item_input_with_label) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.label.text = label
        (itemView.label_input.tag as? TextWatcher)?.let { itemView.label_input.removeTextChangedListener(it) }
        itemView.label_input.setText(text)
        itemView.label_input.setSelection(text.length)
        itemView.label_input.hint = hint
        itemView.label_input.inputType = inputType

        // The cast requires the item to be laid out by a RecyclerView.
        val params = (itemView.layoutParams as RecyclerView.LayoutParams)
        params.topMargin = marginTop
        params.marginStart = marginStart
        params.marginEnd = marginEnd
        params.bottomMargin = marginBottom

        // Phone inputs are capped at 11 characters; other types get setMaxLength's default.
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            itemView.label_input.setMaxLength(11)
        } else {
            itemView.label_input.setMaxLength()
        }

        val watcher = object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if(s!=null){
                    if (isAmount) {
                        // A blank or not yet numeric field is left as is, so the user can clear it
                        // or start typing without it being reformatted.
                        val amount = s.toString().replace(",", "").toDoubleOrNull()
                        // Commas are stripped first, so 1,234 parses as 1234.0 and is reformatted.
                        if (!s.isBlank() && amount != null) {
                            // Removed around setText so the formatted text does not re-enter this
                            // watcher.
                            itemView.label_input.removeTextChangedListener(this)
                            itemView.label_input.setText(amount.toAmount())
                            itemView.label_input.addTextChangedListener(this)
                        }
                    }

                    text = itemView.label_input.text.toString()

                    // setText moved the cursor, so it goes back to the end; the stored text then
                    // drops commas, so 1,234 is kept as 1234.
                    if (isAmount) itemView.label_input.setSelection(text.length)
                    text = text.replace(",", "")
                }

                // Fires on every change, even when s is null.
                factoryEventListener?.onItemClicked(this@LabelInputField, text.replace(",", ""))
            }
        }
        itemView.label_input.addTextChangedListener(watcher)
        // Saved so the next bind can remove it.
        itemView.label_input.tag = watcher
    }

    override fun getValue(): Any? {
        return text
    }
    override fun hasValidData(): Boolean {
        return if (required) {
            // A required field with no validation passes; a field that is not required always
            // passes.
            validation?.invoke(text) ?: true
        } else {
            true
        }
    }
}
