/*
 * Shows one transfer order as a list row: bind fills the number, source, destination and status
 * views from the four mutable properties and sends clicks on the whole row to the listener. The
 * row never blocks validation, because hasValidData always returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView

import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.products.inventory.enums.TransferOrderStatusEnum

data class TransferOrderField(
    var orderNo: Int = 0,
    var sourceName: String = "",
    var destinationName: String = "",
    var status: String = ""
) : UIField(R.layout.item_transfer_order) {
    override fun hasValidData() = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The order number is formatted into fixed text, so orderNo 12 shows as "Transfer order
        // 12".
        itemView.findViewById<TextView>(R.id.tv_order_name).text =
            "Transfer order %d".format(orderNo)

        itemView.findViewById<TextView>(R.id.tv_from_value).text =
            sourceName.capitalize()

        itemView.findViewById<TextView>(R.id.tv_to_value).text =
            destinationName.capitalize()

        // The status is matched exactly, case included, against each enum entry's text. If no
        // entry matches, the status view's text and color are left as they were.
        TransferOrderStatusEnum.values().firstOrNull{ it.text ==  this.status}?.let {
            itemView.apply {
                findViewById<TextView>(R.id.tv_status_value).apply {
                    // The matched entry supplies the color resource, while the shown text is the
                    // field's own status string with its first letter capitalized.
                    setTextColor(itemView.context.color(it.textColor))
                    text = status.capitalize()
                }
            }
        }

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }
}
