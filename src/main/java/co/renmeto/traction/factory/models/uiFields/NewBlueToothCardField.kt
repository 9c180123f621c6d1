/*
 * Draws a card with a title and a nested list of child UI fields, and shows either that list or a
 * progress animation depending on isScanning. bind builds a new UIFactoryAdapter over items and
 * passes child item clicks and action-field toggles on to the outer listener. The refresh chip
 * reports the card itself to that same listener. hasValidData uses the adapter built by bind, so
 * before the first bind the card counts as valid.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.android.material.chip.Chip

data class NewBlueToothCardField(
    var title: String,
    var isScanning: Boolean = false,
    var items: List<UIField>,
    var marginHorizontal: Int = R.dimen.margin_16,
    var marginVertical: Int = R.dimen.margin_8,
) : UIField(R.layout.item_new_bluetooth_card) {

    /**
     * Set by each bind call and null until the first one; hasValidData reads it to check the child
     * fields.
     */
    var adapter: UIFactoryAdapter? = null

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tvCardTitle).text = title

        // Each bind replaces the previous adapter with one over the current items; child events
        // run the base handling first and are then forwarded.
        adapter = UIFactoryAdapter(items, object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                factoryEventListener?.onItemClicked(uiField, params)
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                factoryEventListener?.onActionFieldClicked(uiFieldKey, checked)
            }
        })
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).layoutManager =
            LinearLayoutManager(itemView.context)
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).setHasFixedSize(false)
        itemView.findViewById<RecyclerView>(R.id.factory_recycler).adapter = adapter

        // The margin fields hold dimension resource ids, converted here to pixels; toInt drops any
        // fraction.
        val margin_horizontal = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val margin_vertical = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.setMargin(margin_horizontal, margin_vertical, margin_horizontal, margin_vertical)

        //load progress
        Glide.with(itemView.context)
            .load(R.drawable.diamond_loader_2)
            .into(DrawableImageViewTarget(itemView.findViewById<ImageView>(R.id.ivProgress)))

        // Refresh reports this card with the chip's view id as params, while child clicks report
        // the child field, so the listener can tell them apart.
        itemView.findViewById<Chip>(R.id.chRefresh).setOnClickListener {
            factoryEventListener?.onItemClicked(this@NewBlueToothCardField, it.id)
        }

        // Both branches set all three views, so no enabled or visibility state is left over from
        // an earlier bind of the same view.
        if (isScanning) {
            itemView.findViewById<Chip>(R.id.chRefresh).isEnabled = false
            itemView.findViewById<RecyclerView>(R.id.factory_recycler).hide()
            itemView.findViewById<LinearLayout>(R.id.llProgress).show()
        } else {
            itemView.findViewById<Chip>(R.id.chRefresh).isEnabled = true
            itemView.findViewById<LinearLayout>(R.id.llProgress).hide()
            itemView.findViewById<RecyclerView>(R.id.factory_recycler).show()
        }
    }

    override fun hasValidData(): Boolean {
        // A missing adapter counts as valid; when invalid, the adapter's warning, or an empty
        // string if there is no adapter, becomes the error message.
        val valid = adapter?.isFormValid() ?: true
        if (!valid) {
            val warning = adapter?.formWarning() ?: ""
            setErrorMessage(warning)
        }
        return valid
    }
}
