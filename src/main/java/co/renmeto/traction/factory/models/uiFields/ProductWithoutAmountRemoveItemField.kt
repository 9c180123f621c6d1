/*
 * Builds a product row that can be removed, showing the name, a quantity label and an image or
 * letter placeholder. Taps on the remove icon and on the name both reach the listener, which also
 * gets the id of the tapped view to tell them apart. getValue turns the quantity label back into a
 * number. For combo rows it wraps that number with the data source and name in a
 * TractionProductComboItems.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import co.renmeto.data.room.objects.TractionProductComboItems
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.utils.Utils
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

data class ProductWithoutAmountRemoveItemField(
    var name: String,
    var imageUrl: String?,
    var isComboItemField: Boolean = false,

    var QTY:String?,
    ) : co.renmeto.traction.factory.models.UIField(
    R.layout.item_product_without_amount_with_remove,
) {
    /**
     * For example, QTY "Qty 3" loses "Qty", trims to "3" and parses to 3. A null QTY leaves 0.
     * Text that is not an integer after stripping throws NumberFormatException.
     */
    override fun getValue(): Any {
        var quantity =0
        // strip the "Qty" label before parsing the number
        QTY?.let {
            quantity= QTY?.replace("Qty","")!!.trim().toInt()
        }
        if(isComboItemField.not()){
            return quantity
        }else{
            // getDataSource() must hold a String here, or the cast throws.
            return TractionProductComboItems(
                getDataSource() as String,
                this.name,
                quantity
            )
        }
    }

    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.let {
            it.findViewById<TextView>(R.id.product_name).text = name.split(" ")
                .joinToString(" ", transform = { string -> string.capitalize(Locale.ENGLISH) })
            it.findViewById<TextView>(R.id.tv_product_stock).text = QTY
            Utils.loadImage(
                it.context,
                it.findViewById<LinearLayoutCompat>(
                    R.id.placeholder
                ),
                it.findViewById<TextView>(
                    R.id.placeholder_txt
                ),
                it.findViewById<CircleImageView>(
                    R.id.product_image
                ),
                this.imageUrl,
                name.capitalize().first().toString()
            )

            it.findViewById<ImageView>(R.id.iv_remove_item).setOnClickListener{
                // Inside this lambda, it is the clicked view, so the id passed is
                // R.id.iv_remove_item.
                factoryEventListener?.onItemClicked(this,it.id)
            }

            // A null or empty QTY hides the stock label, and any other value shows it, so a
            // recycled row never keeps an old state.
            if (QTY.isNullOrEmpty()){
                it.findViewById<TextView>(R.id.tv_product_stock).visibility = View.GONE
            }else{
                it.findViewById<TextView>(R.id.tv_product_stock).visibility = View.VISIBLE
            }


            // Here the id passed is R.id.product_name, which lets the listener handle a name tap
            // separately from removal.
            it.findViewById<TextView>(R.id.product_name).setOnClickListener{
                factoryEventListener?.onItemClicked(this,it.id)
            }

        }
    }
}
