/*
 * A text input row whose watcher copies edits into text and reports them to the listener. With
 * isAmount set, the input is reformatted through toAmount while text stays free of commas. The
 * watcher is attached only while the input has focus. It is stored under the R.id.item_field tag
 * so a rebind can detach the previous one before setText runs.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.InputType
import android.view.View

import co.renmeto.traction.R
import co.renmeto.traction.exts.setMaxLength
import co.renmeto.traction.exts.toAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField

import kotlinx.android.synthetic.main.item_input.view.*

data class InputTextWatcherField(
    var hint: String,
    var text: String = "",
    var inputType: Int = InputType.TYPE_CLASS_TEXT,
    var required: Boolean = false,
    var isAmount: Boolean = false,
    var validation: ((String) -> Boolean)? = null
) : UIField(R.layout.item_input) {
    override fun getValue() = text

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        with(itemView) {
            (item_field.getTag(R.id.item_field) as? TextWatcherAdapter)?.let { item_field.removeTextChangedListener(it) }
            item_field.setText(text)
            item_field.hint = hint
            item_field.inputType = inputType
            if (inputType == InputType.TYPE_CLASS_PHONE) {
                // Phone input is capped at 11 characters.
                item_field.setMaxLength(11)
            }
            val watcher = object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    s?.let {
                        // Commas are stripped before parsing, so "1,234.5" gives 1234.5.
                        // Non-numeric input gives null and skips reformatting.
                        val amount = it.toString().replace(",", "").toDoubleOrNull()
                        if (isAmount && it.isNotBlank() && amount != null) {
                            // Detach while reformatting so the update does not re-trigger this watcher
                            item_field.removeTextChangedListener(this)
                            item_field.setText(amount.toAmount())
                            item_field.addTextChangedListener(this)
                        }

                        if (isAmount) {
                            // Reformatting can change the length, so the caret is moved back to
                            // the end.
                            item_field.setSelection(item_field.text.toString().length)
                        }

                        // getValue therefore returns the number without thousands separators.
                        text = item_field.text.toString().replace(",", "")
                    }

                    // The listener is called even when s is null, with the unchanged text.
                    factoryEventListener?.onItemClicked(this@InputTextWatcherField, text)
                }
            }
            // The watcher is only active while the field has focus
            item_field.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus)
                    item_field.addTextChangedListener(watcher)
                else
                    item_field.removeTextChangedListener(watcher)
            }
            // Saved so the next bind on this view can remove this watcher.
            item_field.setTag(R.id.item_field, watcher)
            // A view that already has focus gets no focus-change callback, so the watcher is
            // attached directly.
            if (item_field.hasFocus())
                item_field.addTextChangedListener(watcher)
            item_field.requestFocus()
        }
    }

    // The lambda gets the current text and overrides the required check.
    override fun hasValidData(): Boolean = validation?.invoke(text) ?: !(required && text.isBlank())
}
