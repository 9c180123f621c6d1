package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * Model that encapsulates data for a simple four-column TextView RecyclerView item
 * Data in this model will be bound into corresponding TextViews
 *
 *
 * @property backgroundColor an optional background color integer
 * @property column1Text first column text
 * @property column2Text second column text
 * @property column3Text third column text
 * @property column4Text fourth column text
 *
 * @constructor Creates the model
 */

data class FourColumnTextField(val backgroundColor: Int = R.color.colorPrimary,
                               val textColor: Int = R.color.white,  var column1Text: String,
                               var column2Text: String, var column3Text: String,
                               var column4Text: String) : UIField(R.layout.item_four_colum_text) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // backgroundColor and textColor are color resource ids, resolved through the context on
        // each bind, not ARGB values.
        itemView.setBackgroundColor(itemView.context.color(backgroundColor))
        // The order of this list fixes the mapping: index 0 to 3 below fill tv_column_1 to
        // tv_column_4.
        val textView = listOf<TextView>(itemView.findViewById(R.id.tv_column_1),
                itemView.findViewById(R.id.tv_column_2),
                itemView.findViewById(R.id.tv_column_3),
                itemView.findViewById(R.id.tv_column_4))

        // Text color is set again on every bind, so a recycled view shows this item's color rather
        // than an earlier one's.
        textView.forEach { it.setTextColor(it.context.color(textColor)) }

        textView[0].text = column1Text
        textView[1].text = column2Text
        textView[2].text = column3Text
        textView[3].text = column4Text

    }

    /**
     * There is no user input, so the item is always valid.
     */
    override fun hasValidData() = true
}
