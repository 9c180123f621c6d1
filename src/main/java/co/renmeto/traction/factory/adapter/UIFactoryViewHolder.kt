/*
 * Binds one UIField to its row: the field first updates the view, then attaches its event
 * handling.
 */
package co.renmeto.traction.factory.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

open class UIFactoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(uiModel: UIField, factoryEventListener: FactoryEventListener?) {
        uiModel.updateItemView(itemView)
        uiModel.bind(itemView, factoryEventListener)
    }
}
