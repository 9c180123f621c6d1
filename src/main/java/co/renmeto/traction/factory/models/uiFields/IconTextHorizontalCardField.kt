/*
 * Describes list rows that show an icon beside a text label and bind those values into an inflated
 * item view. Each data class names its layout through the UIField constructor and writes its
 * fields into the views in bind. Clicks are passed back through the optional FactoryEventListener.
 * The card variant adds text size, colour and typeface, plus a right-hand button that asks for
 * confirmation before it reports a click.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.showInfoAlertNoTitle
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * All properties have defaults, so an empty constructor gives a row with the cash icon, the label
 * "Cash", regular typeface and a hidden right button.
 */
data class IconTextHorizontalCardField(
        var iconRes: Int = R.drawable.ic_cash_on_delivery,
        var label: String = "Cash",
        val labelTextSize: Int = R.dimen.text_12,
        val labelColor: Int = R.color.textcolorPrimary,
        var typefaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
        val showRightIcon: Boolean = false,
        val rightIconRes: Int = R.drawable.ic_close_circular_button_of_a_cross,
        val enableRightIconClick: Boolean = true
) : UIField(R.layout.item_icon_text_horizontal_card) {
    /**
     * There is no user input in this row, so it always reports valid data.
     */
    override fun hasValidData(): Boolean = true

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<ImageView>(R.id.ivIcon).setImageDrawable(AppCompatResources.getDrawable(itemView.context, iconRes))
        itemView.findViewById<TextView>(R.id.tvText).text = label
        // getDimension already returns pixels for the current density, so the size is applied in
        // PX units to avoid scaling it twice.
        itemView.findViewById<TextView>(R.id.tvText).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimension(labelTextSize)
        )
        itemView.findViewById<TextView>(R.id.tvText).setTextColor(itemView.context.color(labelColor))
        itemView.findViewById<TextView>(R.id.tvText).typeface = itemView.context.applyTypeFace(typefaceEnum.fontPath)
        // The drawable is set even when the button will be hidden.
        itemView.findViewById<ImageButton>(R.id.ibRemove).setImageDrawable(AppCompatResources.getDrawable(itemView.context, rightIconRes))

        if (showRightIcon) itemView.findViewById<ImageButton>(R.id.ibRemove).show()
        else itemView.findViewById<ImageButton>(R.id.ibRemove).hide()

        // The whole row reports a click with the item view's id; a null listener makes the click
        // do nothing.
        itemView.setOnClickListener { factoryEventListener?.onItemClicked(this, it.id) }

        if (enableRightIconClick)
            itemView.findViewById<ImageButton>(R.id.ibRemove).setOnClickListener {
                // The listener is only called if the user picks the positive answer in the alert;
                // the negative answer just closes it.
                it.context.showInfoAlertNoTitle(
                    message = itemView.context.getString(R.string.remove_onboarding_prompt),
                    positiveAction = { factoryEventListener?.onItemClicked(this, it.id) },
                    positiveLabel = itemView.context.getString(R.string.yes),
                    negativeLabel = itemView.context.getString(R.string.no)
                )
            }
        else itemView.findViewById<ImageButton>(R.id.ibRemove).setOnClickListener(null)
    }

}
