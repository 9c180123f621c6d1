/*
 * Binds a Material text input to an editable text value, applying optional margins, input type, a
 * phone length cap and the keyboard action on each bind. Edits pass through a watcher that, for
 * amount fields, reformats the shown number and keeps the cursor at the end, then stores the
 * comma-free text and notifies the listener. The focus listener attaches and detaches that
 * watcher, so only edits made while focused reach the field's state. Validation prefers the custom
 * check run on the current text and falls back to the required-and-blank rule.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMaxLength
import co.renmeto.traction.exts.toAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

data class InputField(var hint: String,
                      var text: String = "",
                      var inputType: Int = InputType.TYPE_CLASS_TEXT,
                      var required:Boolean = false,
                      var isAmount:Boolean = false,
                      var validation: ((String) -> Boolean?)? = null,
                      var marginStart:Int = 0,
                      var marginTop:Int = 0,
                      var marginEnd:Int = 0,
                      var marginBottom: Int = 0,
                      var isLastField:Boolean = false)
    :UIField(R.layout.item_input) {

    override fun getValue(): Any? {
        return text
    }
    override fun bind(
        itemView: View,
        factoryEventListener: FactoryEventListener?
    ) {
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams

        // A zero margin counts as unset, so the margin already on the layout params is left as it
        // is rather than cleared.
        if(marginTop != 0) {
            params.topMargin = marginTop
        }
        if(marginStart != 0) {
            params.marginStart = marginStart
        }
        if(marginEnd != 0) {
            params.marginEnd = marginEnd
        }
        if(marginBottom != 0) {
            params.bottomMargin = marginBottom
        }

        itemView.findViewById<TextInputEditText>(R.id.item_field).setText(text)
        itemView.findViewById<TextInputLayout>(R.id.item_field_hint).hint = hint
        itemView.findViewById<TextInputEditText>(R.id.item_field).inputType = inputType

        // if it's a field for phone number, limit it to 11 digits
        if(inputType == InputType.TYPE_CLASS_PHONE) {
            itemView.findViewById<TextInputEditText>(R.id.item_field) setMaxLength 11
        }

        val watcher = object : TextWatcherAdapter() {

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                if(s != null) {
                    if (isAmount && !s.isBlank()) {
                        // The watcher detaches itself before setText, because setText would
                        // otherwise call onTextChanged again and reformat recursively; it is
                        // re-added afterwards.
                        itemView.findViewById<TextInputEditText>(R.id.item_field)
                            .removeTextChangedListener(this)
                        // Commas are stripped before parsing so that already formatted text still
                        // parses; if parsing fails, the shown text is left unchanged.
                        s.toString().replace(",", "").toDoubleOrNull()?.let {
                            itemView.findViewById<TextInputEditText>(R.id.item_field)
                                .setText(it.toAmount())
                        }
                        itemView.findViewById<TextInputEditText>(R.id.item_field)
                            .addTextChangedListener(this)
                    }

                    if (isAmount) {
                        // Moves the cursor to the end of the shown text after any reformatting, so
                        // typing continues after the last character.
                        itemView.findViewById<TextInputEditText>(R.id.item_field).setSelection(
                            itemView.findViewById<TextInputEditText>(
                                R.id.item_field
                            ).text.toString().length
                        )
                    }

                    // The stored text has its commas removed, so getValue and validation see the
                    // amount without separators rather than its formatted form.
                    text = itemView.findViewById<TextInputEditText>(R.id.item_field).text.toString().replace(",", "")
                }
                // The listener is told on every change, even when s is null.
                factoryEventListener?.onItemClicked(this@InputField)
            }
        }

        // the watcher is only attached while the field has focus
        itemView.findViewById<TextInputEditText>(R.id.item_field).setOnFocusChangeListener { _, hasFocus  ->
            if(hasFocus) {
                itemView.findViewById<TextInputEditText>(R.id.item_field).addTextChangedListener(watcher)
            } else{
                itemView.findViewById<TextInputEditText>(R.id.item_field).removeTextChangedListener(watcher)
            }
        }

        // The last field shows Done on the keyboard; every other field shows Next to move focus
        // on.
        if (isLastField) {
            itemView.findViewById<TextInputEditText>(R.id.item_field).imeOptions = EditorInfo.IME_ACTION_DONE
        } else {
            itemView.findViewById<TextInputEditText>(R.id.item_field).imeOptions = EditorInfo.IME_ACTION_NEXT
        }

    }

    /**
     * A non-null result from the custom check decides; otherwise a required field is invalid only
     * while its text is blank.
     */
    override fun hasValidData(): Boolean {
        return validation?.invoke(text) ?: run{
            !(required && text.isBlank())
        }
    }
}
