/*
 * A form row that shows a label beside an editable input and an adjust-stock control. bind fills
 * the recycled view from this model's fields. Edits flow back through a text watcher into text and
 * on to the listener. The adjust-stock click reports its view id instead. The watcher is kept in
 * the input's tag, so the next bind on the same view can detach it before loading another model.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.InputType
import android.text.TextWatcher
import android.view.View

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField

import kotlinx.android.synthetic.main.item_input_with_label_right.view.*

data class InputLabelRightField(
    var hint: String,
    var text: String,
    var label: String,
    var inputType: Int = InputType.TYPE_CLASS_NUMBER,
    var showAdjustStock: Boolean = false,
    var required: Boolean = true,
    var validation: ((() -> Boolean)?) = null
) : UIField(R.layout.item_input_with_label_right) {
    override fun getValue() = text

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        with(itemView) {
            label.text = this@InputLabelRightField.label
            // A prefilled value stays read-only while stock adjustment is offered
            label_input.isFocusable = text.isEmpty() || !showAdjustStock
            (label_input.tag as? TextWatcher)?.let { label_input.removeTextChangedListener(it) }
            // The old watcher is already detached here, so loading this text cannot write into the
            // previously bound model.
            label_input.setText(text)
            // Puts the caret after the last character, e.g. at 2 for "12".
            label_input.setSelection(text.length)
            label_input.hint = hint
            label_input.inputType = inputType
            label_adjust_stock.setOnClickListener { view ->
                factoryEventListener?.onItemClicked(this@InputLabelRightField, view.id)
            }
            val watcher = object : TextWatcherAdapter() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    super.onTextChanged(s, start, before, count)
                    this@InputLabelRightField.text = s.toString()
                    factoryEventListener?.onItemClicked(
                        this@InputLabelRightField,
                        this@InputLabelRightField.text
                    )
                }
            }
            // Keeping the watcher in the tag is what lets a later bind remove it.
            label_input.tag = watcher
            label_input.addTextChangedListener(watcher)
        }
    }

    override fun hasValidData(): Boolean {
        // A custom validation decides alone when set. Otherwise only a required field with blank
        // text, such as "  ", fails.
        return validation?.invoke() ?: !(required && text.isBlank())
    }
}
