/*
 * Renders a line-item row with a title, optional sub text, either a value text or a left discount,
 * and an optional right discount. With has_quantity set, bind splits a "name | attribute" label
 * into title and subText and appends the quantity when it is above one. subText is written back to
 * the field, so it persists into later binds. Each view is shown or hidden in both branches, so a
 * reused view is fully reset. getValue returns text.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_label_with_text.view.*

data class LabelTextInfoField(var label: String, var label_color: Int = R.color.black, var has_quantity: Boolean = false, var quantity: Int = 0, var text: String, var text_color: Int = R.color.black, var subText: String = "", var hasDiscount: Boolean = false, var hasRightDiscount: Boolean = false, var discount: Int = 0, var itemDiscount: Int = 0, var textSize: Int? = null) : UIField(R.layout.item_label_with_text) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        if(!has_quantity) {
            itemView.label_info_title.text = label
            itemView.tv_sub_name.hide()
            itemView.label_info_title.setTextColor(itemView.context.color(label_color))
        }else {
            val newLabel = StringBuilder("")
            // A label of the form "name | attribute" is split into title and sub text
            if (label.contains("|")) {
                // split cuts at every "|", and only the first and last pieces are kept, so "Shirt
                // | Blue | L" gives the title "Shirt" and subText "L".
                val nameAttr = label.split("|")
                newLabel.append(nameAttr.first().trim())
                subText = nameAttr.last().trim()
            } else
                newLabel.append(label)

            // For example, quantity 3 gives "Shirt X 3", while quantity 0 or 1 appends nothing.
            if (quantity > 1) {
                newLabel.append(" ")
                newLabel.append("X ${quantity}")
            }
            itemView.label_info_title.text = newLabel.toString().capitalize()
            itemView.label_info_title.setTextColor(itemView.context.color(label_color))
        }
        if(!hasDiscount) {
            itemView.label_info_text.show()
            itemView.label_info_text.text = text
            itemView.label_info_text.setTextColor(itemView.context.color(text_color))
            itemView.label_info_discount.hide()
        }
        else{
            itemView.label_info_text.hide()

            // The discount is formatted by toAmount and prefixed with a minus and the naira sign,
            // and it replaces the value text instead of appearing beside it.
            itemView.label_info_discount.text = "- ₦ %s".format(discount.toAmount())
            itemView.label_info_discount.show()
        }

        if(!hasRightDiscount) {
            itemView.label_info_right_discount.text = ""
            itemView.label_info_right_discount.hide()
        }
        else{
            itemView.label_info_right_discount.text = "- ₦ %s".format(itemDiscount.toAmount())
            itemView.label_info_right_discount.show()
        }

        if (!subText.isNullOrBlank()) {
            itemView?.tv_sub_name?.text = subText.capitalize()
            itemView?.tv_sub_name?.show()
        } else {
            itemView?.tv_sub_name?.hide()
        }

        textSize?.let {
            // This setter reads the integer as sp, and the same size is applied to the title, sub
            // text and value.
            itemView.label_info_title.textSize = it.toFloat()
            itemView.tv_sub_name.textSize = it.toFloat()
            itemView.label_info_text.textSize = it.toFloat()
        }
    }

    override fun getValue(): Any? {
        return text
    }

    override fun hasValidData(): Boolean = true
}
