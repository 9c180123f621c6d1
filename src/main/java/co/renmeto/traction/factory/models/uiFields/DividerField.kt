/*
 * Describes a static divider row in the item_divider layout that always counts as valid and sets
 * up nothing when bound.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

class DividerField(

) : UIField(R.layout.item_divider){

    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(
        itemView: View,
        factoryEventListener: FactoryEventListener?,
    ) {

    }
}
