/*
 * Renders an onboarding progress card. It has a seek bar filled to the number of completed tasks,
 * a count of the remaining tasks, a nested list built from tasks, and an arrow that toggles
 * expansion. bind fills every view from the fields and builds a fresh UIFactoryAdapter over tasks.
 * Clicks on task items are forwarded to the given listener, and arrow clicks report this card's
 * key with the expansion state chosen.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField

data class OnBoardingCardField(
    var remainingTasks: Int = 0,
    val totalNoOfTasks: Int = 5,
    var tasks: List<UIField>,
    var showMore: Boolean = true
) : UIField(R.layout.item_onboarding_card) {

    var adapter: UIFactoryAdapter? = null

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<SeekBar>(R.id.seekBar).max = totalNoOfTasks
        // Progress counts finished tasks: with totalNoOfTasks 5 and remainingTasks 2 the bar shows
        // 3 of 5. If remainingTasks exceeds the total, the progress is negative, and SeekBar
        // clamps it to 0.
        itemView.findViewById<SeekBar>(R.id.seekBar).progress = totalNoOfTasks - remainingTasks
        itemView.findViewById<TextView>(R.id.tvCount).text = String.format("( +%d )", remainingTasks)
        // Consume all touches so the progress bar cannot be dragged
        itemView.findViewById<SeekBar>(R.id.seekBar).setOnTouchListener { _, _ -> true }
        // The arrow appears only when more than two tasks remain; with 2 or fewer it is hidden, so
        // expansion cannot be toggled.
        if (remainingTasks > 2) itemView.findViewById<ImageView>(R.id.ivMore).show()
        else itemView.findViewById<ImageView>(R.id.ivMore).hide()
        // showMore picks the icon here, and the click handler below reads the icon back to decide
        // what to report, so the two must stay consistent.
        if (showMore) {
            itemView.findViewById<ImageView>(R.id.ivMore)
                .setImageResource(R.drawable.ic_arrow_down_24)
        } else {
            itemView.findViewById<ImageView>(R.id.ivMore)
                .setImageResource(R.drawable.ic_arrow_up_24)
        }
        // A new adapter is created on every bind and stored in the field, replacing any earlier
        // one; item clicks go first to the base handler, then to the outer listener, which may be
        // null.
        adapter = UIFactoryAdapter(tasks, object : FactoryEventsAdapter() {


            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                factoryEventListener?.onItemClicked(uiField, params)
            }

        })
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).layoutManager =
            LinearLayoutManager(itemView.context)
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).setHasFixedSize(false)
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).adapter = adapter

        itemView.findViewById<ImageView>(R.id.ivMore).setOnClickListener {
            // Tells the arrows apart by comparing drawable constant states. The up arrow (showMore
            // false) sends false and the down arrow sends true. The !! throws if the image has no
            // drawable set.
            if (itemView.findViewById<ImageView>(R.id.ivMore).drawable!!.constantState == ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_arrow_up_24
                )?.constantState
            ) {
                factoryEventListener?.onActionFieldClicked(this@OnBoardingCardField.key, false)
            } else {
                factoryEventListener?.onActionFieldClicked(this@OnBoardingCardField.key, true)
            }

        }
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
