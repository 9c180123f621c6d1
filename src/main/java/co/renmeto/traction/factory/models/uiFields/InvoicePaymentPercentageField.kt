/*
 * Holds a payment percentage picked on a slider that snaps to the steps 25, 50, 75 and 100. bind
 * seeds the slider from payment_percent. The change listener writes each snapped step back into
 * that field, and getValue returns it.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.SeekBar
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_invoice_milestone_slider.view.*

data class InvoicePaymentPercentageField(var payment_percent: Int = 0) : UIField(R.layout.item_invoice_milestone_slider) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Zero is treated as unset and shown as 25. The field itself is updated, so getValue
        // reports 25 even if the user never drags.
        payment_percent = if (payment_percent == 0) { 25 } else payment_percent
        itemView.seekBar.progress = payment_percent
        itemView.seekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Each raw position rounds up to the next step, e.g. 38 becomes 50. Setting
                // progress calls this listener again with the step itself, which maps to itself,
                // so it settles.
                when {
                    progress <= 25 -> itemView.seekBar.progress = 25
                    progress <= 50 -> itemView.seekBar.progress = 50
                    progress <= 75 -> itemView.seekBar.progress = 75
                    progress <= 100 -> itemView.seekBar.progress = 100
                }
                // store the snapped step, not the raw drag position
                payment_percent = itemView.seekBar.progress

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    override fun hasValidData(): Boolean = true

    override fun getValue(): Any = payment_percent

}
