/*
 * Turns one stored sale into a row for the item_sales layout. bind fills the time, payment type,
 * total price, a sync badge, a payment icon and an item count, and it sends clicks to the optional
 * listener. itemHasName lets a caller filter sales by item name, with case ignored, using
 * listOfItemNames.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import androidx.core.content.ContextCompat
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.to24HRTimeString
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toFormattedPaymentType
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.sales.enums.SalesPaymentTypeEnum
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import kotlinx.android.synthetic.main.item_sales.view.*

data class SalesField(
    var id: String = "",
    var totalPrice: Double = 0.00,
    var itemQty: Int = 0,
    var customerName: String = "",
    var salesType: String = "",
    var paymentType: String = "",
    var createdAt: String,
    var salesMode: String = "online",
    var syncStatus: Boolean = true,
    var items: List<TractionSaleItem> = mutableListOf()
) : UIField(R.layout.item_sales) {

    // Every branch below sets its view, both for the sync badge and for the icon, so a reused row
    // keeps no earlier sale's state.
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.apply {
            tv_time_of_sale.text = createdAt.to24HRTimeString()
            tv_payment_type.text = paymentType.toFormattedPaymentType()
            tv_sales_total_price.text = totalPrice.toCurrencyAmount()

            // The badge is visible only when syncStatus is false.
            if (syncStatus) {
                tv_sync_status.hide()
            } else {
                tv_sync_status.show()
            }

            val ctx = itemView.context
            // An exact string match against the four SalesPaymentTypeEnum names comes first. Any
            // other value is then looked up by key in PaymentOptionEnums.
            when (paymentType) {
                SalesPaymentTypeEnum.CARD.paymentName -> {
                    iv_payment_method.setImageDrawable(ContextCompat.getDrawable(
                        ctx,
                        SalesPaymentTypeEnum.CARD.iconRes
                    ))
                }
                SalesPaymentTypeEnum.CASH.paymentName -> {
                    iv_payment_method.setImageDrawable(ContextCompat.getDrawable(
                        ctx,
                        SalesPaymentTypeEnum.CASH.iconRes
                    ))
                }
                SalesPaymentTypeEnum.CARD_REFUNDED.paymentName -> {
                    iv_payment_method.setImageDrawable(ContextCompat.getDrawable(
                        ctx,
                        SalesPaymentTypeEnum.CARD_REFUNDED.iconRes
                    ))
                }
                SalesPaymentTypeEnum.ONLINE.paymentName -> {
                    iv_payment_method.setImageDrawable(ContextCompat.getDrawable(
                        ctx,
                        SalesPaymentTypeEnum.ONLINE.iconRes
                    ))
                }
                else -> {
                    PaymentOptionEnums.values().find { it.key == paymentType }?.let { paymentTypes ->
                        iv_payment_method.setImageDrawable(ContextCompat.getDrawable(
                            ctx, paymentTypes.icon
                        ))
                    } ?: run { //fallback to the invoice icon
                        iv_payment_method.setImageDrawable(ContextCompat.getDrawable(
                            ctx,
                            SalesPaymentTypeEnum.INVOICE.iconRes
                        ))
                    }
                }
            }

            // The first itemQty picks the plural form, and the second fills in the number shown.
            tv_qty.text = itemView.context.resources.getQuantityString(
                R.plurals.numberOfSalesItems,
                itemQty,
                itemQty
            )

            // The whole SalesField goes to the listener. With a null listener, a tap does nothing.
            setOnClickListener { factoryEventListener?.onItemClicked(this@SalesField) }
        }
    }

    override fun hasValidData(): Boolean = true

    // A new lowercase list is built on every call, with no caching.
    private fun listOfItemNames(): List<String> {
        val strItems = mutableListOf<String>()
        items.forEach {
            strItems.add(it.name.toLowerCase())
        }

        return strItems
    }

    // This is a prefix match with case ignored, so "cof" matches "Coffee". An empty name matches
    // any sale that has at least one item, and a sale with no items never matches.
    fun itemHasName(name: String): Boolean = listOfItemNames().any { it.startsWith(name.toLowerCase()) }

}
