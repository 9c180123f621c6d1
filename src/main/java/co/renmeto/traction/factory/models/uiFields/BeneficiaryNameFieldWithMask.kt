/*
 * Renders a display-only row with a beneficiary's name, an initials avatar and an optional
 * "account number | bank name" line. The name's typeface and size come from the constructor, so
 * the same layout can serve different headings. The listener is not used, and hasValidData always
 * reports true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View

import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import kotlinx.android.synthetic.main.item_bene_name_field.view.*

data class BeneficiaryNameFieldWithMask(val name: String = "", val isAccountDetailVisible: Boolean = false, val accountNumber: String = "",
                                        val tractionTypefaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.BOLD,
                                        val textSize: Int = 20, val bankName: String = "") : UIField(R.layout.item_bene_name_field) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Dropping empty pieces means runs of spaces produce no empty words, so "ada  king" yields
        // two words.
        val splits = name.split(" ").filter { it.isNotEmpty() }
        if (splits.size > 1) {
            itemView.beneficiary_name.text = splits.joinToString(" ") { it.capitalize() }
            val first = splits[0]
            var second = ""
            if (splits[1].isNotEmpty()) {
                second = splits[1]
            } else {
                second = splits[2]
            }
            itemView.beneficiaryAvatar.text = String.format("%s%s", first[0].toString().capitalize(), second[0].toString().capitalize())
        } else {
            itemView.beneficiary_name.text = name.capitalize()
            // With one word or none, the avatar gets the whole capitalized name rather than an
            // initial.
            itemView.beneficiaryAvatar.text = name.capitalize()
        }
        // The subtitle text is always set. The flag below only controls whether it is visible.
        itemView.tv_account_number_bankName.text = String.format("%s | %s", accountNumber, bankName)
        if (isAccountDetailVisible) {
            itemView.tv_account_number_bankName.show()
        } else {
            itemView.tv_account_number_bankName.hide()
        }
        itemView.beneficiary_name.typeface = itemView.beneficiary_name.context
                .applyTypeFace(tractionTypefaceEnum.fontPath)
        // The TextView textSize setter treats this number as scaled pixels.
        itemView.beneficiary_name.textSize = textSize.toFloat()

    }

    override fun hasValidData(): Boolean {
        return true
    }

}
