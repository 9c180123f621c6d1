/*
 * Shows a saved beneficiary as a clickable row with the account name, an "account number | bank
 * name" subtitle, initials in an avatar and a tag shown only for the default beneficiary. A click
 * passes this field to the listener, and hasValidData always reports true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionMyBeneficiary
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_beneficiary.view.*

data class BeneficiaryField(var beneficiary: TractionMyBeneficiary, val transDetail: TractionBanks? = null) : UIField(R.layout.item_beneficiary) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.beneficiaryName.text = beneficiary.accountname
        // With no transDetail the bank part is empty, so account "0123" gives "0123 | ".
        itemView.tvSubtitle.text = String.format("%s | %s", beneficiary.accountnumber, transDetail?.bank_name ?: "")

        itemView.setOnClickListener { factoryEventListener?.onItemClicked(this) }
        if (beneficiary.accountname.isNotEmpty()) {
            // Avatar shows the initials of the first two words of the account name
            val splits = beneficiary.accountname.split(" ").filter { it.isNotEmpty() }
            // Only names with at least two non-empty words get two initials: "ada king" uses the
            // first letters of "ada" and "king". A single word uses the name's first character.
            if (splits.isNotEmpty() && splits.size > 1) {
                val first = splits[0][0].toString().capitalize()
                val second = splits[1][0].toString().capitalize()
                itemView.beneficiaryAvatar.text = String.format("%s%s", first, second)
            } else {
                itemView.beneficiaryAvatar.text = beneficiary.accountname[0].toString().capitalize()
            }
        } else {
            itemView.beneficiaryAvatar.text = ""
        }

        itemView.ll_tag_new.visibility = if (beneficiary.isdefault) View.VISIBLE else View.GONE
    }

    override fun hasValidData(): Boolean {
        return true
    }

}
