/*
 * Binds a row of the item_three_column layout, and binding changes only the height of its root
 * view.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.view.ViewGroup
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class ThreeColumnTextField(
        val rowHeight: Int = 45) : UIField(R.layout.item_three_column) {

    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Setting WRAP_CONTENT lets the row take its content's measured height, and layoutParams
        // must already be non-null here.
        itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
