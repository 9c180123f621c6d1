/*
 * Binds an editable text input with a label, hint, input type and length cap, and copies what the
 * user types back into text. Each change is also sent to the listener. The watcher is kept in the
 * view's tag, so the next bind on the same view can detach it.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField

import kotlinx.android.synthetic.main.item_account_input_field.view.*

data class FormInputField(
    var label: String,
    var hint: String,
    var text: String = "",
    var max_length: Int = 10,
    var inputType: Int = InputType.TYPE_CLASS_TEXT,
    var required: Boolean = false,
    var validation: (() -> Boolean)? = null,
) : UIField(R.layout.item_account_input_field) {
    // A set validation lambda decides alone. Otherwise, with required true and text "  " the
    // result is false, and with required false it is always true.
    override fun hasValidData(): Boolean = validation?.invoke() ?: !(required && text.isBlank())


    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.form_label.text = label
        itemView.form_input.hint = hint
        itemView.form_input.inputType = inputType
        itemView.form_input.filters = arrayOf(InputFilter.LengthFilter(max_length))
        (itemView.form_input.tag as? TextWatcher)?.let { itemView.form_input.removeTextChangedListener(it) }
        itemView.form_input.setText(text)
        val watcher = object : TextWatcherAdapter() {
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                s?.let {
                    text = it.toString()
                }
                // This fires on every keystroke through onItemClicked, not only on clicks.
                factoryEventListener?.onItemClicked(this@FormInputField)
            }

        }
        itemView.form_input.addTextChangedListener(watcher)
        itemView.form_input.tag = watcher
    }
}
