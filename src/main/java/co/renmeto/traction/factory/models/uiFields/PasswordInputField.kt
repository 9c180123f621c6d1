/*
 * Binds a password entry row to the item_password_input layout and keeps text in step with what
 * the user types, so getValue and hasValidData read the latest entry. Each bind replaces the edit
 * text's watcher, which is kept in the view's tag. Every keystroke also notifies the listener
 * through onActionFieldClicked with this field's key.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.InputType
import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.passwordToggle
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_password_input.view.*

data class PasswordInputField(
        var hint: String,
        var text: String = "",
        var required: Boolean = false,
        var generateText: String = "Generate",
        var inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
        var validation: ((String) -> Boolean)? = null
) : UIField(layout = R.layout.item_password_input) {

    override fun getValue(): Any = text

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.apply {
            (et_password.tag as? TextWatcherAdapter)?.let { et_password.removeTextChangedListener(it) }
            // The old watcher is removed just before this line and the new one is added only after
            // it, so setting the text here writes into no field and makes no listener call.
            et_password.setText(text)
            et_password.hint = hint
            et_password.inputType = inputType

            val watcher = object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    if (s != null)
                        text = s.toString()
                    factoryEventListener?.onActionFieldClicked(key, true)
                }
            }
            et_password.addTextChangedListener(watcher)
            // Keeping the watcher in the tag lets the next bind of a reused view find and remove
            // it. Without this, watchers would pile up, and earlier fields would keep receiving
            // this row's keystrokes.
            et_password.tag = watcher
            iv_show_hide_toggle.setOnClickListener { view ->
                view.passwordToggle(et_password, iv_show_hide_toggle)
                // Reads the box again after the toggle, so text matches what the edit text now
                // holds.
                text = et_password.text.toString()
            }
        }
    }

    override fun hasValidData(): Boolean {
        // The error message is chosen from length alone, before required or validation is checked.
        // For "abc" the 8-character message is set and, with no validation, the result is false.
        if (text.isEmpty()) {
            setErrorMessage("Password is required")
        } else if (text.length < 8) {
            setErrorMessage("Password cannot be less than 8 characters")
        }
        // A supplied validation wins. Otherwise an empty text still passes when required is false,
        // and a non-empty one must have at least 8 characters, as the message above says.
        return validation?.invoke(text) ?: ((!required || !text.isBlank()) && (text.isEmpty() || text.length >= 8))
    }
}
