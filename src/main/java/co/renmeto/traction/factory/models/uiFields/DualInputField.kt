/*
 * Keeps the text of a two-box input row in `field1Text` and `field2Text`. `bind` copies that text
 * and the hints into the two `EditText` views, then attaches watchers that write every edit back
 * into the matching property. `getValue` therefore reports what was last typed, and `hasValidData`
 * checks it only when `required` is set.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.EditText
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField

data class DualInputField(
    var field1Hint: String,
    var field2Hint: String,
    var field1Text: String = "",
    var field2Text: String = "",
    val required: Boolean = false,
    var validation: ((Any?) -> Boolean)? = null
): UIField(layout = R.layout.item_dual_input_field) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
         // The text is set before the watchers are attached, so the `setText` calls in this bind
         // do not pass through the watchers added below.
         itemView.findViewById<EditText>(R.id.field_one).apply {
             setText(field1Text)
         }
        itemView.findViewById<EditText>(R.id.field_2).apply {
            setText(field2Text)
        }
        itemView.findViewById<EditText>(R.id.field_one).hint = field1Hint
        itemView.findViewById<EditText>(R.id.field_2).hint = field2Hint

        itemView.findViewById<EditText>(R.id.field_one).apply {
            addTextChangedListener(object: TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    field1Text = s.toString()
                }
            })
        }
        itemView.findViewById<EditText>(R.id.field_2).apply {
            addTextChangedListener(object: TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    field2Text = s.toString()
                }
            })
        }
    }

    override fun getValue(): Any? {
        // A fresh list is built on each call, always in the order `field1Text` then `field2Text`;
        // this list is what `validation` receives.
        return arrayListOf(field1Text, field2Text)
    }

    /**
     * If `required` is false, `validation` is never called; if `required` is true but `validation`
     * is null, the result is true. For example, `required = true` with a lambda that rejects empty
     * strings fails for `["", "x"]`.
     */
    override fun hasValidData(): Boolean = if (required) validation?.invoke(getValue()) ?: true else true
}
