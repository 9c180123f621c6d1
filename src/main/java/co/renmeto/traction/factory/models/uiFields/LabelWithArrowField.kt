package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_label_with_arrow.view.*

data class LabelWithArrowField(
        var id: Int,
        var label: String,
        var textColor: Int = R.color.color_black,
        var marginStart: Int = 0,
        var marginTop: Int = 0,
        var marginEnd: Int = 0,
        var marginBottom: Int = 0,
        var items: List<UIField>
) : UIField(layout = R.layout.item_label_with_arrow) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.label_info_title.text = label
        itemView.findViewById<ImageView>(R.id.label_info_image)
        itemView.factory_recycler.layoutManager = LinearLayoutManager(itemView.context)
        itemView.factory_recycler.setHasFixedSize(true)
        // Clicks inside the nested list are passed on to the outer listener.
        itemView.factory_recycler.adapter = UIFactoryAdapter(items, object :FactoryEventsAdapter(){
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                factoryEventListener?.onItemClicked(uiField,params)
            }
        })


        // Toggles the arrow icon and the visibility of the nested list
        itemView.layout_drop_down.setOnClickListener {
            // Drawables are matched by constantState because each getDrawable call gives a new
            // instance. The up arrow means the list is collapsed, so this branch expands it; the
            // layout starts on it with the list gone. Any other image falls to the else branch and
            // collapses.
            if (itemView.label_info_image.drawable.constantState == ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow_up_24)?.constantState) {
                itemView.label_info_image.setImageResource(R.drawable.ic_arrow_down_24)

                // The listener gets the same call, with the label as params, on both expand and
                // collapse, so it cannot tell the direction from the call alone.
                factoryEventListener?.onItemClicked(this, label)
                itemView.factory_recycler.visibility = View.VISIBLE
            } else {
                itemView.label_info_image.setImageResource(R.drawable.ic_arrow_up_24)

                factoryEventListener?.onItemClicked(this, label)
                itemView.factory_recycler.visibility = View.GONE
            }
        }


    }

    override fun hasValidData(): Boolean {
        return true
    }
}
