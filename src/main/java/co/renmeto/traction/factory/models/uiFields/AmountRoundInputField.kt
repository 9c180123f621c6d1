/*
 * Binds a rounded numeric amount input whose content is re-formatted on every keystroke while the
 * comma-free value is kept in the mutable text property. A text watcher exists only while the
 * field has focus, so the initial setText in bind does not trigger formatting. Each edit and each
 * Enter/Done action is reported to the FactoryEventListener, and hasValidData checks the stored
 * text only when the field is required.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.toAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_amount_rounded_corner.view.*

data class AmountRoundInputField(var hint: String, var text: String, var required: Boolean = false, var isEnable: Boolean = true, val formInfo: String = "", var showRightIcon: Boolean = false, val marginHorizontal:Int = R.dimen._0dp, val marginVertical: Int = R.dimen._0dp, var validation: ((String?)-> Boolean)? = null): UIField(R.layout.item_amount_rounded_corner) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.etField.setText(text)
        itemView.etField.inputType = InputType.TYPE_CLASS_NUMBER
        itemView.etField.isEnabled = isEnable
        itemView.etField.hint = hint
        // Margins are stored as dimension resource ids and resolved to pixels here, then applied
        // equally on both sides of each axis.
        val marginHorizontalf = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val marginVerticalf = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.etField.setMargin(marginHorizontalf,marginVerticalf,marginHorizontalf,marginVerticalf)
        // Reformats the typed number as an amount and keeps the value without separators
        val watcher = object: TextWatcherAdapter(){
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                s?.let {
                    if (it.isNotBlank()){
                        // Detaching the watcher before setText stops the programmatic change from
                        // re-entering onTextChanged and recursing.
                        itemView.etField.removeTextChangedListener(this)
                        // Commas are stripped before parsing so already formatted text such as
                        // "1,234" is read back as 1234.0. Text that does not parse gives null,
                        // which clears the field.
                        itemView.etField.setText(s.toString().replace(",", "").toDoubleOrNull()?.toAmount())
                        itemView.etField.addTextChangedListener(this)
                    }
                    // Replacing the text resets the cursor, so it is moved back to the end to let
                    // typing continue.
                    itemView.etField.setSelection(itemView.etField.text.toString().length)
                    // The stored value is always the comma-free form, which is what getValue
                    // returns and what validation sees.
                    text = itemView.etField.text.toString().replace(",", "")
                }
                factoryEventListener?.onItemClicked(this@AmountRoundInputField)
            }
        }
        // Adding the watcher on focus gain and removing it on loss confines formatting to user
        // edits. The earlier setText runs before any focus, so it is not reformatted.
        itemView.etField.setOnFocusChangeListener { view, b ->
            if (b) itemView.etField?.addTextChangedListener(watcher)
            else itemView.etField?.removeTextChangedListener(watcher)
        }
        itemView?.etField?.setOnEditorActionListener { v, actionId, event ->
            if ((event?.keyCode == KeyEvent.KEYCODE_ENTER ||
                        actionId == EditorInfo.IME_ACTION_DONE)
            ) {
                factoryEventListener?.onActionFieldClicked(key, true)
            }
            // Returning false leaves the editor's default action handling in place after the
            // listener has been notified.
            false
        }
    }

    override fun getValue(): Any? = text

    override fun hasValidData(): Boolean {
        // A custom validation, when set, replaces the non-empty check. It is consulted only for
        // required fields, and optional fields always pass.
        return if (required) validation?.invoke(text) ?: text.isNotEmpty() else true
    }
}
