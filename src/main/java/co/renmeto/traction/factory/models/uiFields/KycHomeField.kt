/*
 * Binds a KYC status row model to the item_kyc layout: its properties drive the margins, a status
 * strip colour, the verified icon, the title text and colour, optional subtext, the typeface and
 * click forwarding. bind takes an already inflated item view and writes every property into it in
 * one pass. Later steps can override earlier ones. Clicks reach the FactoryEventListener with this
 * model only while enabled is true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField
import com.bumptech.glide.Glide

data class KycHomeField(
    var id: Int = -1,
    var iconId: Int, var text: String, var subText: String?, var color: Int = R.color.colorSecondary,
    var iconRes: Int = R.drawable.ic_verified, var iconResArrow: Int = R.drawable.ic_chevron_right_7_14,
    var enabled: Boolean = true, var typefaceEnum: TractionTypefaceEnum? = null, var statusColor: Int = R.color.kyc_yellow_color,
    var verified: Boolean = false,
    var marginStart: Int = 0, var marginTop: Int = 0,
    var marginEnd: Int = 0, var marginBottom: Int = 0
) :
    UIField(R.layout.item_kyc) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // Overwrites whatever statusColor holds with a parsed ARGB colour chosen by verified, so a
        // value passed in by the caller never reaches the strip. The result must be a colour int
        // and not a resource id, because setBackgroundColor uses it directly.
        statusColor = if (verified) Color.parseColor("#67D779") else Color.parseColor("#FBD56F")
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            if (marginTop != 0) this.topMargin = marginTop
            // The this@KycHomeField qualifier is needed because MarginLayoutParams has its own
            // marginStart and marginEnd, which would shadow the field's inside apply.
            if (this@KycHomeField.marginStart != 0) this.marginStart = this@KycHomeField.marginStart
            if (this@KycHomeField.marginEnd != 0) this.marginEnd = this@KycHomeField.marginEnd
            if (marginBottom != 0) this.bottomMargin = marginBottom
        }

        if (verified) {
            itemView.findViewById<ImageView>(R.id.verifiedIcon).show()
            // The subText block further down decides the subtext's final visibility: non-null
            // subText shows it even when not verified, and null hides it even when verified.
            itemView.findViewById<TextView>(R.id.setting_action_subtext).show()
        } else {
            itemView.findViewById<ImageView>(R.id.verifiedIcon).hide()
            itemView.findViewById<TextView>(R.id.setting_action_subtext).hide()
        }
        itemView.findViewById<View>(R.id.statusStrip).setBackgroundColor(statusColor)
        itemView.isEnabled = enabled
        // -1 skips the Glide load entirely.
        if (iconId != -1) {
            Glide.with(itemView.context).load(iconId)
                .into(itemView.findViewById<ImageView>(R.id.setting_icon))
        }
        itemView.findViewById<TextView>(R.id.title_action_text).text = text
        // color is a colour resource id, resolved here through ContextCompat.
        itemView.findViewById<TextView>(R.id.title_action_text).setTextColor(ContextCompat.getColor(itemView.context, color))
        itemView.findViewById<ImageView>(R.id.verifiedIcon).setImageDrawable(ContextCompat.getDrawable(itemView.context, iconRes))
        itemView.findViewById<ImageView>(R.id.arrow_icon).setImageDrawable(ContextCompat.getDrawable(itemView.context, iconResArrow))
        subText?.let {
            itemView.findViewById<TextView>(R.id.setting_action_subtext).text = it
            itemView.findViewById<TextView>(R.id.setting_action_subtext).show()
        } ?: itemView.findViewById<TextView>(R.id.setting_action_subtext).hide()

        itemView.setOnClickListener {
            // enabled is read when the click happens, not when bind runs.
            if (enabled) {
                factoryEventListener?.onItemClicked(this)
            }
        }
        // A null typefaceEnum leaves the title's current typeface in place.
        typefaceEnum?.let {
            itemView.findViewById<TextView>(R.id.title_action_text).typeface =
                applyTypeFace(itemView.context, it.fontPath)
        }
    }

    /**
     * Always reports valid, since the row holds no user input.
     */
    override fun hasValidData(): Boolean {
        return true
    }
}
