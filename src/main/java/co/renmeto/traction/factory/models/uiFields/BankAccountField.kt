/*
 * Shows one bank account row with bank name, account name and number. When an icon URL is present,
 * it loads the logo through Utils.loadImage with a placeholder that uses the bank name's first
 * letter. The row is display-only and always reports valid data.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.utils.Utils
import kotlinx.android.synthetic.main.item_bank.view.*

data class BankAccountField(var iconUrl: String? = null, var bankName: String, var accountName: String, var accountNumber: String): UIField(R.layout.item_bank) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        with(itemView){
            bank_acct_name.text = accountName
            bank_acct_number.text = accountNumber
            bank_name.text = bankName
            // With no icon URL, the elvis branch hides the placeholder group instead of loading an
            // image.
            iconUrl?.let {
                Utils.loadImage(
                    itemView.context,
                    placeholder,
                    placeholder_txt,
                    iv_bank_icon,
                    it,
                    bankName.capitalize().first().toString()
                )
                img_grp_placeholder.show()
            } ?: img_grp_placeholder.hide()
            // A click anywhere on the row reports this field to the listener.
            setOnClickListener {
                factoryEventListener?.onItemClicked(this@BankAccountField)
            }
        }

    }

    override fun hasValidData(): Boolean {
        return true
    }
}
