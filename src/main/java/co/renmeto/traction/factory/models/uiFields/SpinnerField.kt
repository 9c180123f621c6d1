/*
 * Binds a dropdown form field to a row view and keeps the chosen index in selectedPosition. bind
 * applies margins, shows or hides the title, fills the spinner with each item's desc, restores the
 * stored index, then records later picks and passes the picked item to the listener. hasValidData
 * and getValue read that same index.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.SpinnerEventAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData

data class SpinnerField(
    var items: List<SpinnerFieldData>,
    var selectedPosition: Int = 0,
    var zeroIndexedValidation: Boolean = false,
    var isEnabled: Boolean = true,
    var title: String = "",
    var marginStart: Int = 0,
    var marginTop: Int = 0,
    var marginEnd: Int = 0,
    var marginBottom: Int = 0
) : UIField(R.layout.item_spinner_no_title) {


    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {


        itemView.layoutParams.apply {
            // The row's layout params must be MarginLayoutParams, or this cast throws.
            this as ViewGroup.MarginLayoutParams
            // A zero margin leaves the layout's own margin in place, so only non-zero values
            // override it.
            if (marginTop != 0) {
                topMargin = marginTop
            }
            // The qualifier is needed because the params object has its own marginStart and
            // marginEnd, which an unqualified name inside apply would resolve to.
            if (this@SpinnerField.marginStart != 0) {
                marginStart = this@SpinnerField.marginStart
            }
            if (this@SpinnerField.marginEnd != 0) {
                marginEnd = this@SpinnerField.marginEnd
            }
            if (marginBottom != 0) {
                bottomMargin = this@SpinnerField.marginBottom
            }
        }

        itemView.findViewById<TextView>(R.id.text_field_hint).text = title
        // An empty title hides the hint view instead of leaving a blank line.
        if (title.isNotEmpty()) {
            itemView.findViewById<TextView>(R.id.text_field_hint).show()
        } else {
            itemView.findViewById<TextView>(R.id.text_field_hint).hide()
        }
        val adapter = ArrayAdapter(
            itemView.context,
            R.layout.item_spinner_drpdown,
            items.map { it.desc }
        ).apply {
            setDropDownViewResource(R.layout.item_spinner_drpdown_up)
        }
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).adapter = adapter

        // Skips the selection event fired when the spinner is first set up
        var firstCall = true

        // The stored index is restored before the listener is attached, so the restore is not
        // reported as a user pick.
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner)
            .setSelection(selectedPosition)

        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).onItemSelectedListener =
            object : SpinnerEventAdapter() {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // firstCall is local to this bind, so each rebind drops exactly one callback:
                    // the one the spinner fires for its initial selection.
                    if (firstCall) {
                        firstCall = false
                        return
                    }
                    selectedPosition = position
                    factoryEventListener?.onItemClicked(
                        this@SpinnerField,
                        items[position]
                    )
                }
            }
        itemView.findViewById<AppCompatSpinner>(R.id.form_spinner).isEnabled =
            isEnabled;
    }

    override fun hasValidData(): Boolean {
        // With zeroIndexedValidation on, index 0 counts as no choice, so 0 gives false and 2 gives
        // true. With it off, any index passes.
        return !zeroIndexedValidation || selectedPosition != 0
    }

    override fun getValue(): Any? {
        // items must hold an entry at selectedPosition. The whole SpinnerFieldData is returned,
        // not just its desc.
        return items[selectedPosition]
    }


}
