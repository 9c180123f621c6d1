/*
 * Fills a request-terminal card with the terminal name in the configured typeface, an optional
 * icon, three price rows and a "place request" button. The first two row labels come from string
 * resources, and the third comes from subscriptionLabel. The amounts are shown exactly as the
 * caller formatted them. Clicks on the button and on the whole card both go to the listener.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.button.MaterialButton

data class RequestTerminalField(
    @DrawableRes
    var iconRes: Int = 0,
    var posName: String,
    val subscriptionLabel: String? = "",
    var outrightAmount: String = "",
    var leaseAmount: String = "",
    var subscriptionAmount: String? = "",
    var typeface: TractionTypefaceEnum = TractionTypefaceEnum.BOLD

) : UIField(layout = R.layout.item_request_terminal_field) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.mpos_name).typeface =
            itemView.context.applyTypeFace(typeface.fontPath)
        itemView.findViewById<TextView>(R.id.mpos_name).text = posName
        // An iconRes of 0 means "no icon". Passing null to the ImageView clears any drawable it
        // already holds, so a view that showed an icon before will not keep it.
        val icon = if (iconRes != 0) AppCompatResources.getDrawable(itemView.context, iconRes) else null
        itemView.findViewById<ImageView>(R.id.ivIcon).setImageDrawable(icon)
        itemView.findViewById<TextView>(R.id.tvText).text = itemView.context.getString(R.string.outright_purchase)
        itemView.findViewById<TextView>(R.id.tvText2).text = itemView.context.getString(R.string.installments)
        // subscriptionLabel and subscriptionAmount may be null, and a TextView shows null text as
        // empty.
        itemView.findViewById<TextView>(R.id.tvText3).text = subscriptionLabel
        itemView.findViewById<TextView>(R.id.tvTextAmount1).text = outrightAmount
        itemView.findViewById<TextView>(R.id.tvTextAmount2).text = leaseAmount
        itemView.findViewById<TextView>(R.id.tvTextAmount3).text = subscriptionAmount
        itemView.findViewById<MaterialButton>(R.id.btn_action_field).text =
            itemView.context.getString(R.string.place_request)
        // The button click passes the button's view id, while the card click below uses the
        // overload without an id, so the listener can tell the two apart.
        itemView.findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            factoryEventListener?.onItemClicked(
                this, it.id
            )
        }
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    /**
     * There is no user input here, so the field always reports valid data.
     */
    override fun hasValidData(): Boolean = true
}
