/*
 * Binds a barcode entry row: a text field whose edits are copied back into the mutable text
 * property, plus an image that reports clicks to the event listener. Because a row view may be
 * rebound to another field, bind keeps the active TextWatcher in a view tag and detaches it before
 * setting new text. getValue then returns whatever the user last typed.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.TextWatcher
import android.view.View

import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_barcode.view.*

data class BarcodeField(var hint: String = "", var text: String = "",
                        var barcode: Int = R.drawable.ic_barcode,
                        val marginHorizontal: Int = R.dimen._0dp,
                        val marginVertical: Int = R.dimen._0dp ) : UIField(R.layout.item_barcode) {

    override fun getValue(): Any = text.toString()

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The properties hold dimension resource ids. These locals shadow them with the resolved
        // pixel sizes used for all four margins.
        val marginHorizontal = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val marginVertical = itemView.context.resources.getDimension(marginVertical).toInt()

        itemView.setMargin(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
        itemView.item_field.hint = hint
        (itemView.item_field.getTag(R.id.item_field) as? TextWatcher)?.let {
            itemView.item_field.removeTextChangedListener(it)
        }
        itemView.item_field.setText(text)
        val watcher = object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                s?.let {
                    this@BarcodeField.text = it.toString()
                }
            }
        }
        itemView.item_field.addTextChangedListener(watcher)
        // Storing the watcher under the field's own id lets the next bind find and remove it.
        itemView.item_field.setTag(R.id.item_field, watcher)

        itemView.imageView3.setOnClickListener { factoryEventListener?.onItemClicked(this@BarcodeField) }
        itemView.imageView3.setImageResource(barcode)

    }

    override fun hasValidData(): Boolean {
        return true
    }

}
