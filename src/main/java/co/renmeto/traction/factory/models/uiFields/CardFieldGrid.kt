/*
 * Binds a card holding an optional subtitle and a nested grid of child fields, applying card
 * translation, corner radius and margins only when they are set. bind hides the subtitle when it
 * is null or empty. It then builds a fresh grid layout and UIFactoryAdapter over items and
 * forwards child clicks to the outer listener. hasValidData always returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField

import kotlinx.android.synthetic.main.item_cardview_grid_with_title.view.*

data class CardFieldGrid(
    var subtitle: String? = null,
    var items : List<UIField>,
    var spanCount : Int = 3,
    var mTranslationY: Float? = null,
    var cardRadius: Float? = null,
    var marginRight: Int?= null,
    var marginLeft: Int?= null,
    var merginTop: Int ?= null,
): UIField(R.layout.item_cardview_grid_with_title) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        if (subtitle.isNullOrEmpty()) {
            itemView.tv_subtitle.visibility = View.GONE
        } else {
            itemView.tv_subtitle.visibility = View.VISIBLE
        }
        itemView.tv_subtitle.text = subtitle

        // Each styling value is applied only when non-null, so a null leaves whatever an earlier
        // bind of the same view set.
        mTranslationY?.let {
            itemView.card.translationY = it
        }
        cardRadius?.let {
            itemView.card.radius = it
        }
        // setMarginEnd and setMarginStart are relative, so in a right-to-left layout marginRight
        // lands on the card's left edge.
        marginRight?.let {
            (itemView.card.layoutParams as ViewGroup.MarginLayoutParams).setMarginEnd(it)
        }
        marginLeft?.let {
            (itemView.card.layoutParams as ViewGroup.MarginLayoutParams).setMarginStart(it)
        }
        merginTop?.let {
            (itemView.card.layoutParams as ViewGroup.MarginLayoutParams).topMargin = it
        }

        // A new layout manager and adapter are created on every bind; with spanCount 3 and 7 items
        // the grid shows rows of 3, 3 and 1.
        itemView.factory_recycler.apply {
            layoutManager = GridLayoutManager(itemView.context, spanCount)
            setHasFixedSize(false)
            adapter = UIFactoryAdapter(items, object : FactoryEventsAdapter() {
                // Only the clicked field is passed on and params is dropped; with a null listener
                // the click ends after the base handler.
                override fun onItemClicked(uiField: UIField, params: Any) {
                    super.onItemClicked(uiField, params)
                    if (factoryEventListener != null) {
                        factoryEventListener.onItemClicked(uiField)
                    }
                }
            })
        }
    }

    override fun hasValidData(): Boolean = true
}
