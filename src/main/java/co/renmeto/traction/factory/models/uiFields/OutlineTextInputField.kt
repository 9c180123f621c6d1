/*
 * Binds one outlined text box to its data object and keeps the entered text in the mutable text
 * property, which getValue returns and hasValidData checks. bind reads the properties into the
 * TextInputLayout and its TextInputEditText, then sets up a focus listener that attaches a text
 * watcher only while the box has focus. That watcher copies each edit back into text with commas
 * removed and reports it to the FactoryEventListener. Read-only boxes cannot take focus and report
 * clicks instead.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.InputType
import android.view.View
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

/**
 * borderColor tints both the hint and the box stroke, textColor is applied only when isEditable is
 * false, and the two margin values are dimension resource ids that bind converts to whole pixels.
 */
data class OutlineTextInputField(
    var hint: String, var text: String = "", var inputType: Int = InputType.TYPE_CLASS_TEXT,
    var required: Boolean = false, var isAmount: Boolean = false, var maxlength: Int = 0,
    var endIconRes: Int? = null, var textColor: Int = R.color.grey_90, var isEditable: Boolean = true,
    var borderColor: Int = R.color.textcolorPrimary, val imeOption: Int? = null,
    val marginHorizontal: Int = R.dimen._0dp, val marginVertical: Int = R.dimen._0dp,
    var validation: ((unCommaVal: String) -> Boolean)? = null
) : UIField(R.layout.item_outline_text_input) {
    /**
     * For amount fields this is the comma-free text the watcher stored, so "12,345" on screen is
     * returned as "12345".
     */
    override fun getValue(): Any {
        return text
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        val horizontalMargin = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val verticalMargin = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.findViewById<TextInputLayout>(R.id.textImput).setMargin(
            horizontalMargin,
            verticalMargin,
            horizontalMargin,
            verticalMargin
        )
        itemView.findViewById<TextInputLayout>(R.id.textImput)
            .setHintTextColor(itemView.context.colorStateList(borderColor))
        itemView.findViewById<TextInputLayout>(R.id.textImput)
            .setBoxStrokeColor(itemView.context.color(borderColor))
        // The literal string "null" is treated like empty input and shows as a blank box.
        if (text.isNotEmpty() && text != "null") {
            itemView.findViewById<TextInputEditText>(R.id.outline_input).setText(text)
        } else itemView.findViewById<TextInputEditText>(R.id.outline_input).setText("")
        if (maxlength > 0) itemView.findViewById<TextInputEditText>(R.id.outline_input)
            .setMaxLength(maxlength)
        itemView.findViewById<TextInputEditText>(R.id.outline_input).hint = hint
        itemView.findViewById<TextInputLayout>(R.id.textImput).hint = hint
        itemView.findViewById<TextInputEditText>(R.id.outline_input).inputType = inputType
        // This call overrides the one just above: phone input always gets 11 whatever maxlength
        // says, and other types get maxlength, or null when it is 0 or below.
        if (inputType == InputType.TYPE_CLASS_PHONE) itemView.findViewById<TextInputEditText>(R.id.outline_input)
            .setMaxLength(11)
        else itemView.findViewById<TextInputEditText>(R.id.outline_input)
            .setMaxLength(if (maxlength > 0) maxlength else null)
        // A read-only box takes no focus, so the focus listener below never attaches the watcher
        // and text cannot change by typing.
        itemView.findViewById<TextInputEditText>(R.id.outline_input).isFocusable = isEditable
        if (!isEditable) {
            itemView.findViewById<TextInputEditText>(R.id.outline_input)
                .setTextColor(itemView.context.color(textColor))
            itemView.findViewById<TextInputEditText>(R.id.outline_input).setOnClickListener {
                factoryEventListener?.onItemClicked(this)
            }
        } else itemView.findViewById<TextInputEditText>(R.id.outline_input)
            .setOnClickListener(null)

        endIconRes?.let { itemView.findViewById<TextInputLayout>(R.id.textImput).setEndIconDrawable(it) }
        // Reformats amounts while typing; the stored text keeps no separators
        val watcher = object : TextWatcherAdapter() {
            // Every change calls onItemClicked with the field and its current text, even when s is
            // null and text is left as it was.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                s?.let { text_changed ->
                    if (isAmount && !text_changed.isNullOrBlank()) {
                        itemView.findViewById<TextInputEditText>(R.id.outline_input).let {
                            // setText would fire onTextChanged again, so the watcher is detached
                            // around it to avoid endless recursion.
                            it.removeTextChangedListener(this)
                            it.setText(
                                text_changed.toString().replace(",", "").toDouble().toAmount()
                            )
                            it.addTextChangedListener(this)
                        }
                    }
                    // setText puts the cursor at the start, so amount boxes move it back to the
                    // end.
                    if (isAmount)
                        itemView.findViewById<TextInputEditText>(R.id.outline_input)
                            .setSelection(itemView.findViewById<TextInputEditText>(R.id.outline_input).text.toString().length)
                    text =
                        itemView.findViewById<TextInputEditText>(R.id.outline_input).text.toString()
                            .replace(",", "")
                }

                factoryEventListener?.onItemClicked(
                    this@OutlineTextInputField,
                    text
                )
            }
        }

        // The watcher is active only while focused, so text set in code outside focus is not
        // copied into text or reported. Each bind makes a new watcher and replaces the focus
        // listener.
        itemView.findViewById<TextInputEditText>(R.id.outline_input)
            .setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    itemView.findViewById<TextInputEditText>(R.id.outline_input)
                        .addTextChangedListener(watcher)
                } else itemView.findViewById<TextInputEditText>(R.id.outline_input)
                    .removeTextChangedListener(watcher)
            }

        imeOption?.let {
            itemView.findViewById<TextInputEditText>(R.id.outline_input).imeOptions = it
        }
    }

    /**
     * When validation is set, it alone decides and receives the comma-free text. Otherwise only a
     * required field with blank text fails; for example, required with "  " gives false.
     */
    override fun hasValidData(): Boolean {
        return validation?.invoke(text)
            ?: if (required && text.isBlank()) {
                false
            } else true
    }
}
