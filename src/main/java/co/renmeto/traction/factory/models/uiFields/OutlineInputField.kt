/*
 * Binds an outlined Material text input onto an item view and keeps the field's `text` in step
 * with what the user types. bind writes the view's styling, text, limits and listeners from the
 * field's properties. Settings such as the text and click listener are written in both branches
 * because the view may still hold values from an earlier binding. A text watcher is attached only
 * while the input has focus. It reformats amounts, stores the comma-free text and reports each
 * change to the listener. getValue and hasValidData both read that stored text.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.InputType
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.colorStateList
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.setMaxLength
import co.renmeto.traction.exts.toAmount
import co.renmeto.traction.exts.toDouble
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

data class OutlineInputField(
        var hint: String,
        var text: String = "",
        var inputType: Int = InputType.TYPE_CLASS_TEXT,
        var required: Boolean = false,
        var isAmount: Boolean = false,
        var marginStart: Int = 0,
        var marginTop: Int = 0,
        var marginEnd: Int = 0,
        var marginBottom: Int = 0,
        var maxlength: Int = 0,
        @DrawableRes var endIconRes: Int? = null,
        @ColorRes var textColor: Int = R.color.grey_90,
        var isEditable: Boolean = true,
        @ColorRes var borderColor: Int = R.color.textcolorPrimary,
        val imeOption: Int? = null,
        var validation: ((text: String) -> Boolean)? = null
): UIField(layout = co.renmeto.traction.R.layout.item_outline_input) {

    /**
     * Returns the stored string rather than a number, so amount fields yield digits without
     * thousands separators.
     */
    override fun getValue(): Any {
        return text
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.setMargin(marginStart, marginTop, marginEnd, marginBottom)
        val textInputLayout: TextInputLayout = itemView.findViewById(R.id.textImput)

        textInputLayout.setBoxStrokeColor(itemView.context.color(borderColor))
        textInputLayout.setHintTextColor(itemView.context.colorStateList(borderColor))

        // The literal string "null" is shown as an empty box, just like an empty text.
        if (text.isNotEmpty() && text != "null") {
            itemView.findViewById<TextInputEditText>(R.id.outline_input).setText(text)
        }else {
            itemView.findViewById<TextInputEditText>(R.id.outline_input).setText("")
        }
        // A maxlength of 0 or less skips this call.
        if (maxlength > 0) {
            (itemView.findViewById<TextInputEditText>(R.id.outline_input)).setMaxLength(maxlength)
        }
        itemView.findViewById<TextInputLayout>(R.id.textImput).hint = hint
        itemView.findViewById<TextInputEditText>(R.id.outline_input).inputType = inputType

        // Phone input is capped at 11 characters.
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            (itemView.findViewById<TextInputEditText>(R.id.outline_input)).setMaxLength(11)
        }else {
            (itemView.findViewById<TextInputEditText>(R.id.outline_input)).setMaxLength(null)
        }
        // A non-editable field cannot take focus, so the watcher is never attached to it. Its taps
        // go to onItemClicked with no text.
        itemView.findViewById<TextInputEditText>(R.id.outline_input).isFocusable = this.isEditable
        if (!this.isEditable) {
            itemView.findViewById<TextInputEditText>(R.id.outline_input).setTextColor(itemView.context.color(textColor))
            itemView.findViewById<TextInputEditText>(R.id.outline_input).setOnClickListener {
                factoryEventListener?.onItemClicked(this)
            }
        }else {
            // Clears any click handler a previous non-editable binding left on a reused view.
            itemView.findViewById<TextInputEditText>(R.id.outline_input).setOnClickListener(null)
        }

        if (endIconRes != null) {
            itemView.findViewById<TextInputLayout>(R.id.textImput).setEndIconDrawable(endIconRes!!)
        }

        val watcher = object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                s?.let {
                    // Reformat amounts while typing without re-triggering this watcher
                    if (isAmount && !(s.isBlank())) {
                        itemView.findViewById<TextInputEditText>(R.id.outline_input).removeTextChangedListener(this)
                        itemView.findViewById<TextInputEditText>(R.id.outline_input)
                            .setText(s.toString().replace(",","").toDouble().toAmount())
                        itemView.findViewById<TextInputEditText>(R.id.outline_input).addTextChangedListener(this)
                    }
                    // setText leaves the caret at the start, so it is moved to the end to keep
                    // typing natural.
                    if (isAmount) {
                        itemView.findViewById<TextInputEditText>(R.id.outline_input)
                            .setSelection(itemView.findViewById<TextInputEditText>(R.id.outline_input).text.toString().length)
                    }
                    // Commas are stripped for every field, not only amounts. For example, "1,234"
                    // is stored as "1234".
                    text = itemView
                        .findViewById<TextInputEditText>(R.id.outline_input)
                        .text.toString().replace(",","")
                }
                // Fires even when s is null, reporting the previously stored text.
                factoryEventListener?.onItemClicked(this@OutlineInputField, text)
            }
        }

        // Adding the watcher only on focus keeps the setText calls made during bind from
        // triggering change events.
        itemView.findViewById<TextInputEditText>(R.id.outline_input).setOnFocusChangeListener { _, focused ->
            if (focused) {
                itemView.findViewById<TextInputEditText>(R.id.outline_input).addTextChangedListener(watcher)
            }else {
                itemView.findViewById<TextInputEditText>(R.id.outline_input).removeTextChangedListener(watcher)
            }
        }

        // When imeOption is null, the view keeps whatever imeOptions it already had.
        imeOption?.let {
            itemView.findViewById<TextInputEditText>(R.id.outline_input).imeOptions = it
        }
    }

    /**
     * A custom validation, when set, fully replaces the required check. Without one, a required
     * field holding "  " fails and an optional blank field passes.
     */
    override fun hasValidData(): Boolean {
        return validation?.invoke(text) ?: !(required && text.isBlank())
    }

}
