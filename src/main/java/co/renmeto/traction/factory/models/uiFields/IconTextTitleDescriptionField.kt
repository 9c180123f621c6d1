/*
 * Binds a row with an icon, a title and a description. Size, margins and text size come from
 * dimension resource ids, which are turned into pixels only when bind runs. bind sizes the icon as
 * a square and fills it from either a bundled drawable or a URL. It then sets both texts, the icon
 * margins, click forwarding and the title's font and size. hasValidData always reports true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.loadImageIntoView
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * Fields such as textSize, iconHeight and the margins hold resource ids, not pixel values.
 */
data class IconTextTitleDescriptionField (
    var iconRes: Int = R.drawable.ic_cash_on_delivery,
    var text: String = "Text",
    var textDesc: String = "Desc",
    var iconUrl: String = "",
    var typefaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.SEMIBOLD,
    val textSize: Int = R.dimen.text_14,
    val iconHeight: Int = R.dimen.margin_60,
    val marginVertical: Int = R.dimen.margin_0,
    val marginHorizontal: Int = R.dimen.margin_0
): UIField(R.layout.item_icon_text_text_description) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        itemView.findViewById<ImageView>(R.id.ivIcon).apply {
            // Width and height both come from iconHeight, so the icon is always square.
            // getDimension gives pixels, and toInt truncates the fraction.
            val iconSize = itemView.context.resources.getDimension(iconHeight).toInt()
            this.layoutParams.height = iconSize
            this.layoutParams.width = iconSize
            requestLayout()
        }

        // An empty iconUrl, which is the default, picks the bundled iconRes. Any non-empty string
        // goes through loadImageIntoView, with iconRes passed along as well.
        if (iconUrl.isEmpty()) {
            itemView.findViewById<ImageView>(R.id.ivIcon).setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    iconRes
                )
            )
        } else {
            loadImageIntoView(
                itemView.context,
                itemView.findViewById<ImageView>(R.id.ivIcon),
                iconUrl,
                iconRes
            )
        }
        itemView.findViewById<TextView>(R.id.tvText).text = text
        itemView.findViewById<TextView>(R.id.tvTextDesc).text = textDesc
        // Only the icon gets these margins, not the whole row. horizontalMargin fills the first
        // and third slots of setMargin, and verticalMargin fills the second and fourth.
        val horizontalMargin = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val verticalMargin = itemView.context.resources.getDimension(marginVertical).toInt()
        setMargin(
            itemView.findViewById(R.id.ivIcon),
            horizontalMargin,
            verticalMargin,
            horizontalMargin,
            verticalMargin
        )

        itemView.setOnClickListener {
            // The listener gets this field object, not the view. With a null listener the click
            // does nothing.
            factoryEventListener?.onItemClicked(this)
        }
        itemView.findViewById<TextView>(R.id.tvText).typeface = itemView.context.applyTypeFace(typefaceEnum.fontPath)
        // The unit is COMPLEX_UNIT_PX because getDimension already returns pixels. Using sp here
        // would scale the size a second time.
        itemView.findViewById<TextView>(R.id.tvText).setTextSize(TypedValue.COMPLEX_UNIT_PX,itemView.context.resources.getDimension(textSize))
    }

    override fun hasValidData(): Boolean {
        return true
    }
}
