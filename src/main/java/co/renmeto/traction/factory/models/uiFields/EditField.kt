/*
 * Models one text input in a generated form: it shows the input, keeps the typed text, and checks
 * it. bind fills the view from text, hint and inputType. It attaches a text watcher only while the
 * input has focus. On each change, the watcher reformats amount input, stores the comma-stripped
 * text back into text, and notifies the listener. hasValidData then checks that stored text, so
 * validation always sees what was last typed.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.InputType
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMaxLength
import co.renmeto.traction.exts.toAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField
import android.view.View
import kotlinx.android.synthetic.main.item_edit.view.*

data class EditField(
    var hint: String,
    var text: String = "",
    var inputType: Int = InputType.TYPE_CLASS_TEXT,
    var required: Boolean = false,
    var isAmount: Boolean = false,
    var validation: ((String) -> Boolean)? = null
) : UIField(R.layout.item_edit) {

    override fun getValue(): Any? = this.text

    override fun bind(
        itemView: View,
        factoryEventListener: FactoryEventListener?
    ) {
        itemView.item_field.setText(text)
        itemView.item_field.hint = hint
        itemView.item_field.inputType = inputType
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            itemView.item_field.setMaxLength(11)
        }
        val textWatcher = object : TextWatcherAdapter() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                s?.let {
                    if (this@EditField.isAmount && it.isNotBlank()) {
                        // Detach while reformatting so the programmatic setText doesn't re-trigger this watcher
                        itemView.item_field.removeTextChangedListener(this)
                        // For "1,234" the commas are dropped, 1234.0 is parsed and formatted with
                        // toAmount. Text that doesn't parse as a number is written back unchanged.
                        itemView.item_field.setText(
                            s.toString().replace(",", "").toDoubleOrNull()?.toAmount() ?: s.toString()
                        )
                        itemView.item_field.addTextChangedListener(this)
                    }
                    if (isAmount) {
                        // setText leaves the cursor elsewhere, so it is moved to the end to let
                        // typing continue after the last digit.
                        itemView.item_field.setSelection(itemView.item_field.text.toString().length)
                    }
                    // Commas are removed so text holds the plain number, not the displayed
                    // separators.
                    this@EditField.text = itemView.item_field.text.toString().replace(",", "")
                }
                factoryEventListener?.onItemClicked(this@EditField)
            }
        }
        // The watcher runs only while focused, so the setText in bind never triggers it or
        // onItemClicked.
        itemView.item_field.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                itemView.item_field.addTextChangedListener(textWatcher)
            } else {
                itemView.item_field.removeTextChangedListener(textWatcher)
            }
        }
    }

    override fun hasValidData(): Boolean {
        // A supplied validation replaces the required check entirely. Without one, required fields
        // need non-blank text and optional fields always pass.
        return validation?.invoke(text) ?: if (required) text.isNotBlank() else true
    }
}
