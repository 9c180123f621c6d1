/*
 * Binds a product row with a title-cased name, an image or letter placeholder, and a check box.
 * The box's state is kept in isChecked and each toggle is reported with the field's key, while
 * getValue exposes the product id from dataSource.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat

import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils

import de.hdodenhof.circleimageview.CircleImageView

data class CategoryProductField(
    var name: String,
    var imageUrl: String?,
    var categoryId: String? = "",
    var isChecked: Boolean = false
) : UIField(layout = R.layout.item_category_product) {
    /**
     * Throws ClassCastException unless dataSource is a TractionProducts.
     */
    override fun getValue(): Any? {
        return ((dataSource as TractionProducts).id)
    }

    /**
     * Throws ClassCastException unless dataSource is a TractionProducts. An empty name gives an
     * empty placeholder letter.
     */
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        //Cleanup of a previous listener
        itemView.findViewById<AppCompatCheckBox>(R.id.cb_in_category)
            .setOnCheckedChangeListener(null)

        itemView.findViewById<TextView>(R.id.product_name).text = name.split(" ")
            .map { it.capitalize() }
            .joinToString(" ")
        // The placeholder letter is the first character of the capitalized name, so "apple" gives
        // "A".
        Utils.loadImage(
            itemView.context,
            itemView.findViewById<LinearLayoutCompat>(R.id.placeholder),
            itemView.findViewById<TextView>(R.id.placeholder_txt),
            itemView.findViewById<CircleImageView>(R.id.product_image),
            imageUrl, name.capitalize().take(1)
        )

        // The stored state is restored while no listener is attached, so showing it on a recycled
        // row reports no click.
        itemView.findViewById<AppCompatCheckBox>(R.id.cb_in_category).isChecked = isChecked

        // Each toggle updates the field before it is reported, so a later rebind shows the same
        // state.
        itemView.findViewById<AppCompatCheckBox>(R.id.cb_in_category)
            .setOnCheckedChangeListener { _, b ->
                isChecked = b
                factoryEventListener?.onActionFieldClicked(key, b)
            }
    }
}
