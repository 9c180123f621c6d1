/*
 * Displays a bank account row with the bank name, account name and number, plus an optional bank
 * icon, and forwards taps to the event listener. The copy icon and the change-details text each
 * report their own view id. A tap elsewhere on the row reports the field with no id, so the
 * listener tells the three taps apart by id. With no listener, taps do nothing.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils

data class KycBankAccountField(
    var iconUrl: String? = null,
    var bankName: String,
    var accountName: String,
    var accountNumber: String
) : UIField(layout = R.layout.item_kyc_bank) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<TextView>(R.id.tv_account_name).text = accountName
        itemView.findViewById<TextView>(R.id.tv_acc_number).text = accountNumber
        itemView.findViewById<TextView>(R.id.tv_bank_name).text = bankName
        // The value is copied to a local val so the null check smart-casts, because a var property
        // cannot be smart-cast.
        val url = iconUrl
        if (url!=null) {
            Utils.loadImage(
                context = itemView.context,
                placeHolder = itemView.findViewById<LinearLayoutCompat>(R.id.placeholder),
                placeholderTxt = itemView.findViewById<TextView>(R.id.placeholder_txt),
                imageView = itemView.findViewById<ImageView>(R.id.iv_bank_icon),
                imageUrl = url,
                placeholderTxtValue = bankName.capitalize().first().toString()
            )
            itemView.findViewById<FrameLayout>(R.id.img_grp_placeholder).show()
        } else {
            // With no icon URL, the whole image group is hidden instead of showing a placeholder
            // letter.
            itemView.findViewById<FrameLayout>(R.id.img_grp_placeholder).hide()
        }
        itemView.findViewById<ImageView>(R.id.iv_copy_icon).setOnClickListener {
            factoryEventListener?.onItemClicked(
                this,
                it.id
            )
        }
        itemView.findViewById<TextView>(R.id.tv_change_acc_details).setOnClickListener {
            factoryEventListener?.onItemClicked(
                this,
                it.id
            )
        }
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(
                this
            )
        }
    }

    override fun hasValidData(): Boolean = true
}
