/*
 * Builds a product list row with a capitalized name, an optional quantity line, and a product
 * image or a letter placeholder. bind reads every constructor property into the row's views and
 * reports taps on the row to the listener with this field. hasValidData always returns true, so
 * the row never blocks validation. textSize and textColor hold resource ids, which bind resolves
 * through the view's context.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.utils.Utils
import de.hdodenhof.circleimageview.CircleImageView

data class ProductWithoutAmountField(
    var name: String,
    var imageUrl: String?,
    var isQuntityShow : Boolean=true,

    var typeface: TractionTypefaceEnum = TractionTypefaceEnum.MEDIUM,
    var textSize: Int = R.dimen._10ssp,
    var textColor: Int = R.color.textTitleColor,

    var   QTY: Int? = 0,
) : co.renmeto.traction.factory.models.UIField(
    R.layout.item_product_without_amount,
) {
    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.let {
            // Each space-separated piece goes through the capitalize extension, and the pieces are
            // rejoined with single spaces, so runs of spaces survive as empty pieces.
            it.findViewById<TextView>(R.id.product_name).text = name.split(" ")
                .joinToString(" ", transform = { string -> string.capitalize() })
            // Both branches set the stock label's visibility, so its state after bind depends only
            // on isQuntityShow.
            if (isQuntityShow){
                it.findViewById<TextView>(R.id.tv_product_stock).show()
                // QTY is passed to String.format with the unitTransferred resource as the pattern,
                // so a null QTY goes in as null.
                it.findViewById<TextView>(R.id.tv_product_stock).text =
                    String.format(
                        it.resources.getString(R.string.unitTransferred),
                        QTY
                    )
            }else{
                it.findViewById<TextView>(R.id.tv_product_stock).hide()
            }
            it.findViewById<TextView>(R.id.product_name).typeface =
                applyTypeFace(it.context, typeface.fontPath)

            // getDimension already returns pixels for the dimension resource, so the PX unit keeps
            // the size from being scaled again.
            it.findViewById<TextView>(R.id.product_name).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                it.context.resources.getDimension(textSize)
            )

            it.findViewById<TextView>(R.id.product_name)
                .setTextColor(ContextCompat.getColor(it.context, textColor))

            // The name's first letter, or none for an empty name, is passed alongside the view
            // ids.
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
                name.capitalize().take(1)
            )

            // The listener is set on the whole row, and this field is passed back so the handler
            // can tell which row was tapped.
            itemView.setOnClickListener{
                factoryEventListener?.onItemClicked(this)
            }

        }
    }

}
