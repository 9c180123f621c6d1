/*
 * Binds a fixed-layout row showing an icon beside a text label for the factory-built UI list. bind
 * turns dimension resource ids into pixels and sizes the icon as a square. It uses the bundled
 * drawable or a remote image depending on whether iconUrl is empty, then styles the label and
 * forwards clicks to the listener. hasValidData always reports valid.
 */
package co.renmeto.traction.factory.models.uiFields

import android.graphics.drawable.Drawable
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
 * The size and margin properties hold dimension resource ids, not pixel values; bind resolves them
 * through the view's resources on every call.
 */
data class IconTextOnlyHorizontalField(
    var iconRes : Int = R.drawable.ic_cash_on_delivery,
    var label: String = "Cash",
    var iconUrl :String = "",
    var typefaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
    val textSize : Int = R.dimen.text_10,
    val iconHeight : Int = R.dimen.margin_8,
    val marginVertical :Int = R.dimen.margin_0,
    val marginHorizontal :Int = R.dimen.margin_0
): UIField(R.layout.item_icon_text_horizontal_no_arrow) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        val iconView = itemView.findViewById<ImageView>(R.id.ivIcon)
        // getDimension returns pixels as a float, and toInt truncates it, so a 7.5px dimension
        // gives 7.
        val height = (itemView.context.resources.getDimension(iconHeight)).toInt()
        // Width reuses the height so the icon stays square; requestLayout is needed because
        // changing layoutParams in place does not start a new layout pass by itself.
        iconView.layoutParams.height = height
        iconView.layoutParams.width = height
        iconView.requestLayout()

        // An empty iconUrl selects the bundled iconRes; any other value goes through
        // loadImageIntoView, which also receives iconRes.
        if (iconUrl.isEmpty()) {
            val xDrawable: Drawable? = AppCompatResources.getDrawable(itemView.context, iconRes)
            itemView.findViewById<ImageView>(R.id.ivIcon)
                .setImageDrawable(xDrawable)
        }
        else {
            itemView.context.loadImageIntoView(itemView.findViewById(R.id.ivIcon), iconUrl, this.iconRes)
        }

        itemView.findViewById<TextView>(R.id.tvText).text  = label

        val marginHorizontal = (itemView.context.resources.getDimension(this.marginHorizontal)).toInt()
        val marginVertical = (itemView.context.resources.getDimension(this.marginVertical)).toInt()

        // The horizontal value fills the first and third arguments and the vertical value the
        // second and fourth.
        itemView.findViewById<ImageView>(R.id.ivIcon).setMargin(
            marginHorizontal, marginVertical,marginHorizontal, marginVertical)

        // With a null listener the click is still consumed, but nothing happens.
        itemView.setOnClickListener {
            factoryEventListener?.onItemClicked(this)
        }

        itemView.findViewById<TextView>(R.id.tvText).typeface = itemView.context.applyTypeFace(typefaceEnum.fontPath)
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel result of getDimension so
        // the size is not scaled a second time.
        itemView.findViewById<TextView>(R.id.tvText).setTextSize(0,itemView.context.resources.getDimension(textSize))

    }

    override fun hasValidData(): Boolean {
        return true
    }
}
