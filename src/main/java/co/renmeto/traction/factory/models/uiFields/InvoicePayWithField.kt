/*
 * Binds one row that describes a payment method. The title, instruction text and icon are always
 * set. The extra-text row and the reference row appear only when their values are non-null. The
 * reference text is a format pattern that receives the invoice number.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_invoice_pay_with.view.*

data class InvoicePayWithField(
    val title: String,
    val subtitle: String,
    val extraText: String? = null,
    val icon: Int = R.drawable.ic_bank_building,
    val invoiceNo: String,
    val refText: String? = null
) : UIField(R.layout.item_invoice_pay_with) {
    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.tv_pay_with_text.text = title
        itemView.tv_instruction.text = subtitle
        itemView.iv_icon.setImageDrawable(itemView.context.getDrawable(icon))
        // Every bind explicitly shows or hides each optional view, so visibility always follows
        // the current values.
        extraText?.let {
            itemView.tv_extra_text.text = it
            itemView.tv_extra_text.show()
        } ?: run { itemView.tv_extra_text.hide() }
        refText?.let {
            // refText is the pattern and invoiceNo is its argument, e.g. "Ref: %s" with "INV-7"
            // gives "Ref: INV-7"; a pattern with no placeholder is shown unchanged.
            itemView.tv_ref_text.text = String.format(it, invoiceNo)
            itemView.tv_ref_text.show()
        } ?: run { itemView.tv_ref_text.hide() }

    }

}
