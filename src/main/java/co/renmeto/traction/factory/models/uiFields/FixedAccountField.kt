/*
 * Shows a fixed bank account as a row, with the account number as the title, "bank | capitalized
 * account name" as the subtitle and the store name on the right. Its photo goes through
 * Utils.loadImage, with the bank name's first letter as placeholder text.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils

import kotlinx.android.synthetic.main.item_fixed_account.view.*

data class FixedAccountField(
    var accountNumber: String,
    var accountName: String,
    var bankName: String,
    var storeName: String = "",
    var imageUrl: String? = null,
) : UIField(R.layout.item_fixed_account) {

    // Nothing here is editable, so the field always counts as valid.
    override fun hasValidData(): Boolean = true
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.tvTitle.text = accountNumber
        val subTitle = String.format("%s | %s", bankName, accountName.capitalize())
        itemView.tvSubtitle.text = subTitle
        itemView.tvRight.text = storeName

        Utils.loadImage(
            itemView.context,
            itemView.placeholder,
            itemView.placeholder_txt,
            itemView.civ_photo,
            imageUrl,
            placeholderTxtValue = bankName.capitalize().first().toString()
        )

        // Clicks pass this field to the listener; a null listener makes the click do nothing.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }
    }
}
