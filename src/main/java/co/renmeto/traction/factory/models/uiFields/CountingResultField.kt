/*
 * Shows one product row of a stock count (counted vs expected quantity, plus an imbalance marker)
 * and turns its dataSource into request objects. bind picks one of three states from isBalanced
 * and reasonForImbalance, and in the unresolved or resolved state a click passes this field and
 * the relevant icon's view id to the listener. Whatever reasonForImbalance holds when getValue
 * runs is sent as the count's reason. getValue reads dataSource as one of two types, chosen by
 * isCountDetail, while countUpdateProduct always reads it as a SharedResponse.CountItem.
 */
package co.renmeto.traction.factory.models.uiFields

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TStockCountProductData
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class CountingResultField(
    var name: String,
    var countedQty: Int,
    var expectedQty: Int,
    var isBalanced: Boolean,
    var reasonForImbalance: String = "",
    var isCountDetail: Boolean = false,
    var businessId: String
) :
    UIField(layout = R.layout.item_counting_result_field) {
    /**
     * No input is collected in this row, so it never blocks form validation.
     */
    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // A name of the form "main | sub" is shown on two lines
        if (name.contains("|")) {
            // Split happens on every "|", but only the first and last pieces are shown, so "Shirt
            // | Red | L" shows "Shirt" and "L"; only this branch trims and capitalizes.
            val list = name.split("|")
            itemView.findViewById<TextView>(R.id.tv_name).text = list.first().trim().capitalize()
            itemView.findViewById<TextView>(R.id.tv_sub_name).text =
                list.last().trim().capitalize()
            itemView.findViewById<TextView>(R.id.tv_sub_name).show()
        } else {
            itemView.findViewById<TextView>(R.id.tv_name).text = name
            itemView.findViewById<TextView>(R.id.tv_sub_name).hide()
        }

        itemView.findViewById<TextView>(R.id.tv_counted).text = countedQty.toString()
        itemView.findViewById<TextView>(R.id.tv_expected).text = expectedQty.toString()
        // Three states: balanced shows no icon, imbalanced with a blank reason shows the error
        // icon, and imbalanced with a reason shows the fixed icon.
        if (isBalanced) {
            itemView.findViewById<ImageView>(R.id.iv_count_error).hide()
            itemView.findViewById<ImageView>(R.id.iv_count_error_fixed).hide()
            // The listener is cleared because itemView may still hold one from an earlier bind in
            // another state.
            itemView.setOnClickListener(null)
        } else if (TextUtils.isEmpty(reasonForImbalance)) {
            itemView.findViewById<ImageView>(R.id.iv_count_error_fixed).hide()
            itemView.findViewById<ImageView>(R.id.iv_count_error).show()
            // The whole row is clickable here, and the click reports the error icon's id so the
            // listener can tell it from the fixed-icon click.
            itemView.setOnClickListener {
                factoryEventListener?.onItemClicked(
                    this,
                    itemView.findViewById<ImageView>(R.id.iv_count_error).id
                )
            }
        } else {
            itemView.findViewById<ImageView>(R.id.iv_count_error).hide()
            itemView.findViewById<ImageView>(R.id.iv_count_error_fixed).show()
            // Only the fixed icon stays clickable in this state, not the row.
            itemView.setOnClickListener(null)
            itemView.findViewById<ImageView>(R.id.iv_count_error_fixed).setOnClickListener {
                factoryEventListener?.onItemClicked(
                    this,
                    itemView.findViewById<ImageView>(R.id.iv_count_error_fixed).id
                )
            }
        }
    }

    /**
     * isCountDetail must match the real dataSource type, or the cast throws ClassCastException.
     */
    override fun getValue(): Any? {
        if (isCountDetail) {
            with(dataSource as TStockCountProductData) {
                return NetworkRequest.ProductCount(
                    product_id = productId,
                    variant_id = variantId,
                    expected = expected,
                    counted = counted,
                    name = name,
                    category = category,
                    reason = this@CountingResultField.reasonForImbalance
                )
            }
        } else {
            with(dataSource as SharedResponse.CountItem) {
                return NetworkRequest.ProductCount(
                    product_id = productId,
                    variant_id = variantId,
                    expected = expectedStock,
                    counted = countedStock,
                    name = productName,
                    category = category,
                    reason = this@CountingResultField.reasonForImbalance
                )
            }
        }
    }

    /**
     * The id sent is the variant id for variants and the product id otherwise, and stock is set to
     * the counted value.
     */
    val countUpdateProduct: NetworkRequest.CountUpdateProduct
        get() {
            with(dataSource as SharedResponse.CountItem) {
                return NetworkRequest.CountUpdateProduct(
                    _id = (if (isVariant) variantId else productId),
                    business_id = this@CountingResultField.businessId,
                    stock = countedStock,
                    variation = isVariant,
                    update_reason = "stock count"
                )
            }
        }
}
