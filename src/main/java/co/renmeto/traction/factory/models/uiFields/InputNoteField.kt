package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.EditText

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField

/**
 * A free-text note box; text keeps what the user types.
 */
data class InputNoteField(var hint: String, var text: String = "") : UIField(R.layout.item_input_note) {

    override fun getValue(): Any = text

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        val note = itemView.findViewById<EditText>(R.id.item_note)
        // A watcher left from an earlier bind would write into this field, so it is dropped first.
        (note.tag as? TextWatcherAdapter)?.let { note.removeTextChangedListener(it) }
        note.hint = hint
        note.setText(text)
        val watcher = object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                text = s?.toString() ?: ""
            }
        }
        note.tag = watcher
        note.addTextChangedListener(watcher)
    }
}
