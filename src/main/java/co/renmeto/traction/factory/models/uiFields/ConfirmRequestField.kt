/*
 * Shows one confirmation row for an airtime or data request. bind fills the item_confirm_request
 * view with the formatted amount, the mobile number, a "provider | type" label and the provider
 * icon, then sends clicks to the listener. hasValidData always returns true, so this row never
 * blocks validation.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toStringOrNA
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class ConfirmRequestField(
    var number: String,
    var amount: Double?,
    var serviceProvider: ResponseData.Wallet.Telecoms?,
    val marginHorizontal: Int = R.dimen._0dp,
    val marginVertical: Int = R.dimen._0dp,
) : UIField(
    layout = R.layout.item_confirm_request
)
{

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // getDimension gives pixels as a Float and toInt truncates them, so a dimen of 10.5px
        // becomes a 10px margin; each value is used on both opposite sides.
        val marginHP = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val marginVP = itemView.context.resources.getDimension(marginVertical).toInt()

        itemView.setMargin(
            marginHP, marginVP, marginHP, marginVP
        )

        itemView.findViewById<AppCompatTextView>(
            R.id.tv_amount
        ).text = amount?.toCurrencyAmount().toStringOrNA()

        itemView.findViewById<AppCompatTextView>(
            R.id.tv_mobile_number
        ).text = number


        val airTime = itemView.context.getString(R.string.airtime)
        val data = itemView.context.getString(R.string.data)
        // Only an explicit true isAirTime selects the airtime label; a null provider, a null flag
        // or false all give the data label.
        val dataType: String = if (serviceProvider?.isAirTime == true) airTime else data

        // This local shadows the property, so the lines below reach the provider object through
        // this.serviceProvider.
        val serviceProvider: String? = this.serviceProvider?.telcosName?.trim()?.capitalize()

        itemView.findViewById<AppCompatTextView>(
            R.id.tv_service_provider_name
        ).text =  String.format("%s | %s", serviceProvider , dataType)

        // With no icon, setImageResource is not called and the ImageView is left unchanged.
        this.serviceProvider?.icon?.let {
            itemView.findViewById<ImageView>(R.id.iv_service_provider_logo).setImageResource(it)
        }

        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }

    override fun hasValidData(): Boolean = true

}
