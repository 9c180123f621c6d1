/*
 * Binds a card row that shows a numbered icon, a main text and a status text, each styled from the
 * field's properties. The main text gets size, gravity, font, color and background. The status
 * text gets the same font and its own color. The card reports clicks with the field itself, and
 * margins are set last. The field's value is the main text, and it always counts as valid.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

import com.google.android.material.card.MaterialCardView

data class TextWithNumberStatusDetailsField(
    var text: String,
    var textStatus: String = "Pending",
    var textSize: Float = 14f,
    @ColorRes var textColor: Int = R.color.black_333,
    @ColorRes var textColorStatus: Int = R.color.paused_yellow,
    var gravity: Int = Gravity.START,
    @DrawableRes var iconRes: Int = R.drawable.ic_number_one,
    @ColorRes var backgroundColor: Int = android.R.color.transparent,
    var typeface: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
    @DimenRes var marginHorizontal: Int = R.dimen.margin_0,
    @DimenRes var marginVertical: Int = R.dimen.margin_0,
    @DimenRes val scalableTextSize: Int = R.dimen._0dp
) : UIField(R.layout.item_text_with_number_status_field) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // A non-zero scalableTextSize takes precedence: getDimension already returns pixels, so
        // the size is set in COMPLEX_UNIT_PX. Otherwise the textSize setter reads the float as sp,
        // so the default 14f means 14sp.
        if (scalableTextSize != R.dimen._0dp) {
            itemView.findViewById<TextView>(R.id.tvLoanRequirement).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimension(scalableTextSize)
            )
        } else {
            itemView.findViewById<TextView>(R.id.tvLoanRequirement).textSize = textSize
        }


        itemView.findViewById<TextView>(R.id.tvLoanRequirement).text = text
        itemView.findViewById<TextView>(R.id.tvLoanRequirement).gravity = gravity

        // The font comes from the enum's fontPath and is requested again for the status text
        // below.
        val font = itemView.context.applyTypeFace(typeface.fontPath)
        itemView.findViewById<TextView>(R.id.tvLoanRequirement).typeface = font
        itemView.findViewById<TextView>(R.id.tvLoanRequirement)
            .setTextColor(
                ContextCompat.getColor(
                    itemView.findViewById<TextView>(R.id.tvLoanRequirement).context,
                    textColor
                )
            )
        // backgroundColor defaults to transparent, so the row has no fill unless a color is
        // passed.
        itemView.findViewById<TextView>(R.id.tvLoanRequirement)
            .setBackgroundColor(itemView.context.color(backgroundColor))

        itemView.findViewById<TextView>(R.id.tvLoanRequirementStatus).text = textStatus
        val font2 = itemView.context.applyTypeFace(typeface.fontPath)
        itemView.findViewById<TextView>(R.id.tvLoanRequirementStatus).typeface = font2
        itemView.findViewById<TextView>(R.id.tvLoanRequirementStatus)
            .setTextColor(
                ContextCompat.getColor(
                    itemView.findViewById<TextView>(R.id.tvLoanRequirementStatus).context,
                    textColorStatus
                )
            )

        val icon = AppCompatResources.getDrawable(itemView.context, iconRes)
        itemView.findViewById<ImageView>(R.id.iv_number).setImageDrawable(icon)

        // Only the field is sent, with no extra data, unlike the spinner field that also passes
        // the chosen item.
        itemView.findViewById<MaterialCardView>(R.id.card_view).setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }

        // Both dimension pixel values are truncated to Int. The same horizontal value is used on
        // the left and right, and the same vertical value on the top and bottom.
        val horizontal = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val vertical = itemView.context.resources.getDimension(marginVertical).toInt()
        itemView.setMargin(horizontal, vertical, horizontal, vertical)
    }

    override fun getValue(): Any = text

    override fun hasValidData(): Boolean = true

}
