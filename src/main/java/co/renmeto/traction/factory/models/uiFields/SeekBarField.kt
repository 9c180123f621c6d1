/*
 * Shows a read-only progress bar for a fixed value. bind copies max and progress onto the row's
 * SeekBar, disables it, swaps in the track and thumb drawables named by the resource fields, sends
 * row taps to the listener and applies the margins. The user cannot drag the bar, so getValue
 * returns progress exactly as it was given, and hasValidData always passes.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.Gravity
import android.view.View
import android.widget.SeekBar

import androidx.appcompat.content.res.AppCompatResources

import co.renmeto.traction.R
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class SeekBarField(
    var progress: Int,
    var progressMax: Int,
    var progressIcon: Int = R.drawable.ic_scroll_in_yellow,
    var textColor: Int = R.color.grey_9b,
    var gravity: Int = Gravity.START,
    var progressBackground: Int = R.drawable.progress_layer_yellow_loan,
    var marginHorizontal: Int = R.dimen.margin_0,
    var marginVertical: Int = R.dimen.margin_0
) :
    UIField(layout = R.layout.item_seekbar) {
    override fun getValue(): Any {
        return progress
    }

    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // Max is set before progress because SeekBar clamps progress to the current max; with a
        // stale max of 50, a progress of 80 would become 50.
        itemView.findViewById<SeekBar>(R.id.seekBar).max = progressMax
        itemView.findViewById<SeekBar>(R.id.seekBar).progress = progress


        // Disabling the bar keeps progress in step with the field, since no drag can change the
        // bar without updating the field.
        itemView.findViewById<SeekBar>(R.id.seekBar).isEnabled = false
        val _progress = AppCompatResources.getDrawable(
            itemView.context,
            progressBackground
        )
        val _thumb = AppCompatResources.getDrawable(
            itemView.context,
            progressIcon
        )

        itemView.findViewById<SeekBar>(R.id.seekBar).progressDrawable = _progress
        itemView.findViewById<SeekBar>(R.id.seekBar).thumb = _thumb


        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }



        // getDimension gives pixels as a float, and toInt truncates, so 12.75px becomes 12.
        val marginH = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val marginV = itemView.context.resources.getDimension(marginVertical).toInt()

        itemView.findViewById<SeekBar>(R.id.seekBar)
            .setMargin(marginH, marginV, marginH, marginV)

    }
}
