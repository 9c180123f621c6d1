/*
 * Shows an outlined text input whose margins, colors, hint, input type and length limits come from
 * these properties, and keeps the typed text in the mutable text field. bind sets up the view and
 * adds a text watcher that runs only while the input has focus. When isAmountWithCurrency is true,
 * that watcher reformats each edit as an amount. getValue reads the live view, but hasValidData
 * checks the stored text, so the two can differ until the watcher or setValue updates text.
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

data class OutlineInputWithCurrencyField(
    var hint: String,
    var text: String ="",
    var inputType: Int = InputType.TYPE_CLASS_TEXT,
    var required: Boolean =false,
    var maxlength : Int = 0,
    var endIconRes : Int? = null,
    var isAmountWithCurrency : Boolean = false,
    var textColor : Int = R.color.grey_90,
    var borderColor : Int = R.color.textcolorPrimary,
    var validation: ((String) -> Boolean)? = null,
    val marginHorizontal: Int = R.dimen._0dp,
    val marginVertical: Int = R.dimen._0dp,
) : UIField(R.layout.item_outline_input) {

    override fun getValue(): Any {
        // If itemView is null, the chain yields null and toString() returns the string "null", not
        // an empty string.
        return itemView?.findViewById<TextInputEditText>(R.id.outline_input)?.text.toString()
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // getDimension returns pixels as a float; toInt truncates them.
        val margin_horizontal = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val margin_vertical = itemView.context.resources.getDimension(marginVertical).toInt()

        itemView.setMargin(margin_horizontal,margin_vertical,margin_horizontal,margin_vertical)



        itemView.findViewById<TextInputLayout>(R.id.textImput).setBoxStrokeColor(itemView.context.color(borderColor))
        itemView.findViewById<TextInputLayout>(R.id.textImput).setHintTextColor(itemView.context.colorStateList(borderColor))
        // A literal "null" string is treated like empty text, so a stringified null value is not
        // shown.
        if (text.isNotEmpty() && text != "null")
            itemView.findViewById<TextInputEditText>(R.id.outline_input).setText(text)
        else
            itemView.findViewById<TextInputEditText>(R.id.outline_input).setText("")
        if(maxlength > 0)
            itemView.findViewById<TextInputEditText>(R.id.outline_input).setMaxLength(maxlength)
        itemView.findViewById<TextInputEditText>(R.id.outline_input).hint = hint
        itemView.findViewById<TextInputLayout>(R.id.textImput).hint = hint
        itemView.findViewById<TextInputEditText>(R.id.outline_input).inputType = inputType
        // Phone input is capped at 11 characters; every other input type passes null here.
        itemView.findViewById<TextInputEditText>(R.id.outline_input).setMaxLength(
            if (inputType == InputType.TYPE_CLASS_PHONE)
            11
        else
            null
        )
        if (endIconRes != null )
            itemView.findViewById<TextInputLayout>(R.id.textImput).setEndIconDrawable(endIconRes!!)
        // Reformats the typed amount and keeps the unformatted value in text
        val textWatcher = object : TextWatcherAdapter(){
            // Runs for every edit made while focused, including the reformatting setText below,
            // unless the watcher is detached first.
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                if (s != null) {
                    if (isAmountWithCurrency) {
                        if (s.toString().isNotBlank()) {
                            // The watcher is detached around setText so the reformatted text does
                            // not call onTextChanged again and loop.
                            itemView.findViewById<TextInputEditText>(R.id.outline_input).removeTextChangedListener(
                                this
                            )
                            // Commas are stripped before parsing, so "1,234" parses as 1234.0
                            // before toAmount formats it again.
                            itemView.findViewById<TextInputEditText>(R.id.outline_input).setText(
                                s.toString().replace(",","").toDouble().toAmount())
                            itemView.findViewById<TextInputEditText>(R.id.outline_input).addTextChangedListener(
                                this
                            )

                        }
                    }
                    if (isAmountWithCurrency)
                        // setText puts the cursor at the start, so it is moved back to the end of
                        // the formatted text.
                        itemView.findViewById<TextInputEditText>(R.id.outline_input).setSelection(itemView.findViewById<TextInputEditText>(R.id.outline_input).text.toString().length)
                    // text is stored without commas, so validation and hasValidData see plain
                    // digits, such as "1234".
                    text = itemView.findViewById<TextInputEditText>(R.id.outline_input).text.toString().replace(",","")
                }
            }
        }
        // The watcher is attached on focus gain and removed on focus loss, so setValue and bind's
        // own setText do not trigger formatting while the field is unfocused.
        itemView.findViewById<TextInputEditText>(R.id.outline_input).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                itemView.findViewById<TextInputEditText>(R.id.outline_input).addTextChangedListener(textWatcher)
            }else{
                itemView.findViewById<TextInputEditText>(R.id.outline_input).removeTextChangedListener(textWatcher)
            }
        }



    }

    fun setValue(textValue: String) {
        text = textValue
        itemView?.findViewById<TextInputEditText>(R.id.outline_input)?.setText(textValue)
    }

    override fun hasValidData(): Boolean {
        // A custom validation replaces the required check entirely. Without one, blank text fails
        // only when required is true, so "" with required=false passes.
        return validation?.invoke(text) ?: !(required && text.isBlank())
    }
}
