/*
 * Renders one stock adjustment log entry: item name, product image with an initial-letter
 * placeholder, reason, formatted date and a signed, coloured quantity change. It sets no click
 * handler and always reports valid data, so the row is display-only.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.toDayMonthYearDDMMMYYYY
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils

data class StockAdjustmentLogField(
    var name: String,
    var initialQty: Int,
    var currentQty: Int,
    var date: String,
    var imageURl: String,
    var reason: String,
    var isIncrement: Boolean
) : UIField(R.layout.item_stock_movement) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // A name containing "|" is shown as "First: Last" using only the first and last segments,
        // each trimmed and capitalized. For example, "shirt | blue" becomes "Shirt: Blue", and "b"
        // is dropped from "a|b|c".
        if (name.contains("|")) {
            val nameList = name.split("|")
            itemView.findViewById<TextView>(R.id.tv_item_name).text =
                "${nameList.first().trim().capitalize()}: ${nameList.last().trim().capitalize()}"
        } else {
            itemView.findViewById<TextView>(R.id.tv_item_name).text = name
        }

        // The first character of the capitalized name is passed with the image URL and the three
        // views, for use as the placeholder text.
        Utils.loadImage(
            itemView.context,
            itemView.findViewById(R.id.placeholder),
            itemView.findViewById(R.id.placeholder_txt),
            itemView.findViewById(R.id.product_image),
            imageURl,
            name.capitalize().take(1)
        )

        itemView.findViewById<TextView>(R.id.tv_reason).text = reason
        itemView.findViewById<TextView>(R.id.tv_date).text = date.toDayMonthYearDDMMMYYYY()

        // Absolute quantity change, signed by the adjustment direction
        val textToDisplay =
            if (isIncrement) "+ ${Math.abs(currentQty - initialQty)}" else "- ${Math.abs(
                currentQty - initialQty
            )}"
        // The sign comes only from isIncrement, not from the difference itself. With initialQty
        // 10, currentQty 7 and isIncrement true, this shows "+ 3".
        itemView.findViewById<TextView>(R.id.tv_adjusted_unit).text = textToDisplay
        // textToDisplay always starts with "+" or "-", so exactly one colour is set on every bind.
        // Green is for increments and red for decrements.
        if (textToDisplay.startsWith("+")) {
            itemView.findViewById<TextView>(R.id.tv_adjusted_unit).setTextColor(
                ContextCompat.getColor(
                    itemView.findViewById<TextView>(R.id.tv_adjusted_unit).context,
                    R.color.text_success_green
                )
            )
        } else if (textToDisplay.startsWith("-")) {
            itemView.findViewById<TextView>(R.id.tv_adjusted_unit).setTextColor(
                ContextCompat.getColor(
                    itemView.findViewById<TextView>(R.id.tv_adjusted_unit).context,
                    R.color.text_red
                )
            )
        }
    }

    override fun hasValidData(): Boolean = true
}
