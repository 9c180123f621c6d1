/*
 * Describes one rounded text-input row of a generated form, holding its hint, text and display
 * flags as mutable state. `bind` copies that state into a possibly reused row view, then installs
 * a text watcher that writes each edit back into `text` and notifies the listener. The watcher is
 * attached only while the input has focus, so filling the view from code does not count as an
 * edit. `hasValidData` then judges whatever `text` holds at that moment.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.setMaxLength
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField

data class RoundedCornerInputField(
        var hint: String,
        var text: String,
        var inputType: Int = InputType.TYPE_CLASS_TEXT,
        var required: Boolean = false,
        var isAmount: Boolean = false,
        var isEnable: Boolean = true,
        val formInfo: String = "",
        var showRightIcon: Boolean = false,
        val marginHorizontal: Int = R.dimen._0dp,
        val marginVertical: Int = R.dimen._0dp,
        var validation: ((String) -> Boolean)? = null
) : UIField(layout = R.layout.item_rounded_corner) {

    override fun getValue(): Any? {
        return text
    }

    /**
     * A field that is not required always passes. Otherwise the custom validation decides if one
     * is set, and if not, any non-empty text passes. The Elvis operator binds tighter than `||`.
     */
    override fun hasValidData(): Boolean =
            required.not() || validation?.invoke(text) ?: text.isNotEmpty()

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<EditText>(R.id.item_field).inputType = inputType
        if (formInfo.isNotEmpty()) {
            itemView.findViewById<TextView>(R.id.tvFormInfo).text = formInfo
            itemView.findViewById<TextView>(R.id.tvFormInfo).show()
        } else {
            itemView.findViewById<TextView>(R.id.tvFormInfo).text = ""
            itemView.findViewById<TextView>(R.id.tvFormInfo).hide()
        }
        if (showRightIcon) {
            itemView.findViewById<AppCompatImageView>(R.id.ivScanSerial).show()
        } else {
            itemView.findViewById<AppCompatImageView>(R.id.ivScanSerial).hide()
        }
        val margin_horizontal = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val margin_vertical = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.findViewById<EditText>(R.id.item_field).setMargin(margin_horizontal, margin_vertical,
                margin_horizontal, margin_vertical)
        (itemView.findViewById<EditText>(R.id.item_field).getTag(R.id.item_field) as? TextWatcher)?.let {
            itemView.findViewById<EditText>(R.id.item_field).removeTextChangedListener(it)
        }
        itemView.findViewById<EditText>(R.id.item_field).setText(text)
        itemView.findViewById<EditText>(R.id.item_field).isEnabled = isEnable
        itemView.findViewById<EditText>(R.id.item_field).hint = hint

        // Phone inputs are capped at 11 characters. Every other input type calls `setMaxLength`
        // with its default argument.
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            itemView.findViewById<EditText>(R.id.item_field).setMaxLength(11)
        } else {
            itemView.findViewById<EditText>(R.id.item_field).setMaxLength()
        }
        // Created fresh on each bind, so it captures this field and this bind's listener.
        val watcher = object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Store the entered text without commas
                s?.let {
                    // Typed "1,250" is stored as "1250", while the view still shows the commas.
                    text = it.toString().replace(",", "")
                }
                // Fires on every text change, not just on taps, so the listener hears about each
                // keystroke.
                factoryEventListener?.onItemClicked(this@RoundedCornerInputField)
            }

        }
        // Adding the watcher on focus gain and removing it on focus loss keeps changes made from
        // code on an unfocused view from reaching `text`.
        itemView.findViewById<EditText>(R.id.item_field).setOnFocusChangeListener { v, hasFocus ->
            when {
                hasFocus -> itemView.findViewById<EditText>(R.id.item_field).addTextChangedListener(watcher)
                else -> itemView.findViewById<EditText>(R.id.item_field).removeTextChangedListener(watcher)
            }
        }

        itemView.findViewById<EditText>(R.id.item_field).setTag(R.id.item_field, watcher)
        // If the view already has focus during bind, no focus change will fire, so the watcher is
        // attached here directly.
        if (itemView.findViewById<EditText>(R.id.item_field).hasFocus()) {
            itemView.findViewById<EditText>(R.id.item_field).addTextChangedListener(watcher)
        }

        itemView.findViewById<EditText>(R.id.item_field).setOnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                // Sent for both the hardware Enter key and the keyboard's Done action.
                factoryEventListener?.onActionFieldClicked(key, true)
            }
            // Returning false leaves the event unconsumed, so the keyboard's default handling
            // still runs.
            false

        }
        itemView.findViewById<TextView>(R.id.tvFormInfo).setOnClickListener {
            // Passing the clicked view's id lets the listener tell an info-text tap from a
            // scan-icon tap.
            factoryEventListener?.onItemClicked(this, it.id)
        }
        itemView.findViewById<AppCompatImageView>(R.id.ivScanSerial).setOnClickListener {
            factoryEventListener?.onItemClicked(this, it.id)
        }
    }
}
