/*
 * Renders one transaction row with a title, a direction prefix chosen by isCredit, a signed
 * currency amount coloured by direction, and a status. The status text decides whether it is shown
 * and what colour it uses. Tapping the row passes this field to the factory event listener without
 * a bundle. hasValidData is always true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class TransactionMainField(
    var title: String,
    var status: String?,
    var amount: Double?,
    var isCredit: Boolean = false
): UIField(
    layout = R.layout.item_transcation_main,
) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        itemView.findViewById<TextView>(R.id.tvName).text = title


        // Debits (isCredit false, the default) get the "to" prefix, a leading "- " and the red
        // colour. Credits get the "from" prefix, a leading "+ " and the green colour. For example,
        // a debit of 25.0 shows "- " followed by whatever toCurrencyAmount returns for 25.0.
        if (!isCredit) {
            itemView.findViewById<TextView>(R.id.tvType).text =
                itemView.context.getString(R.string.to_colon)
            itemView.findViewById<TextView>(R.id.tvAmount).text =
                String.format("- %s", (amount?.toCurrencyAmount()))
            itemView.findViewById<TextView>(R.id.tvAmount).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red_light
                )
            )
        } else {
            itemView.findViewById<TextView>(R.id.tvType).text = itemView.context.getString(R.string.from_colon)
            itemView.findViewById<TextView>(R.id.tvAmount).text =
                String.format("+ %s", (amount?.toCurrencyAmount()))
            itemView.findViewById<TextView>(R.id.tvAmount).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.paid_green
                )
            )
        }

        // orEmpty turns a null status into an empty string before it is set on the view.
        itemView.findViewById<TextView>(R.id.tvStatus).text = status.orEmpty()

        // Matching ignores case, so "SUCCESS" and "success" both take this branch. A successful
        // status is hidden, while "Pending" is shown in gold and "Failed" in red.
        if (status != null && status.equals("Success", ignoreCase = true)) {
            itemView.findViewById<TextView>(R.id.tvStatus).hide()

            itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.paid_green
                )
            )
        }else if(status != null && status.equals("Pending", ignoreCase = true)){
            itemView.findViewById<TextView>(R.id.tvStatus).show()
            itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.pending_gold
                )
            )
        }else if(status != null && status.equals("Failed", ignoreCase = true)){
            itemView.findViewById<TextView>(R.id.tvStatus).show()
            itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.red_light
                )
            )
        }

        // Any other status, including null, leaves the status view's visibility and colour as they
        // were before this bind.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }

    }

    override fun hasValidData(): Boolean = true

}
