/*
 * Binds a two-line label, a title over a subtitle, inside a container with a drawable background.
 * Each line's typeface comes from its enum's font path. The title is underlined unless
 * underlineTitle is false. All properties are vars, so the field can be changed before the next
 * bind.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.exts.underlineText
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

class DashedBorderedDualTextField(
    var title: String = "N/A",
    var subtitle: String = "N/A",
    @DrawableRes var bgRes: Int = R.drawable.dashed_rectangle_white_bg,
    @DimenRes var marginHorizontal: Int = R.dimen.margin_0,
    @DimenRes var marginVertical: Int = R.dimen.margin_0,
    var titleTypefaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.BOLD,
    var subTitleTypefaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.LIGHT,
    var underlineTitle: Boolean = true
) : UIField(R.layout.item_dashed_background_dual_textfield) {

    /**
     * Always true, so the default "N/A" texts are shown rather than the field being skipped.
     */
    override fun hasValidData(): Boolean {
        return true
    }

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        itemView.findViewById<TextView>(R.id.tvLabelTitle).text =
            if (underlineTitle)
                title.underlineText()
            else title

        itemView.findViewById<TextView>(R.id.tvSubtitle).text = subtitle

        itemView.findViewById<TextView>(R.id.tvLabelTitle).typeface =
            itemView.context.applyTypeFace(
                titleTypefaceEnum.fontPath
            )

        itemView.findViewById<TextView>(R.id.tvSubtitle).typeface =
            itemView.context.applyTypeFace(
                subTitleTypefaceEnum.fontPath
            )

        itemView.findViewById<ConstraintLayout>(R.id.cl_container).background =
            ContextCompat.getDrawable(itemView.context, bgRes)

        // getDimension returns pixels as a float and toInt truncates. A 16dp value at density 1.5
        // gives 24f, which becomes 24.
        val mHorizontal = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val mVertical = itemView.context.resources.getDimension(marginVertical).toInt()
        // The horizontal margin is passed in the first and third places and the vertical margin in
        // the second and fourth, so opposite sides get equal margins.
        itemView.findViewById<ConstraintLayout>(R.id.cl_container).setMargin(mHorizontal,
            mVertical, mHorizontal,
            mVertical)

    }


}
