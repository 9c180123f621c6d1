/*
 * A blank spacer row whose height, background colour and four margins come from the constructor.
 * bind writes the margins into the row's own layout params, paints the container and then sets the
 * Space height.
 */
package co.renmeto.traction.factory.models.uiFields

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

data class SpaceItemField(val height: Int = 20,
                          val colorInt: Int = android.R.color.transparent,
                          var marginStart: Int = 0,
                          var marginTop: Int = 0,
                          var marginEnd: Int = 0,
                          var marginBottom: Int = 0,
) : UIField(R.layout.item_space) {
    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {
        // The cast assumes the parent supplied MarginLayoutParams and throws otherwise.
        itemView.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            // update margins as needed
            setMarginStart(this@SpaceItemField.marginStart)
            // Start and end are qualified with this@SpaceItemField because the params expose
            // marginStart and marginEnd of their own, which would win inside apply. Top and bottom
            // need no qualifier, since the params name those fields topMargin and bottomMargin.
            setMarginEnd(this@SpaceItemField.marginEnd)
            bottomMargin = marginBottom
            topMargin = marginTop
        }

        // colorInt is passed as a drawable resource id, so the default is the system transparent
        // colour.
        itemView.findViewById<LinearLayout>(R.id.ll_container).background = ContextCompat.getDrawable(itemView.context, colorInt)
        itemView.findViewById<Space>(R.id.space).requestLayout()
        // Layout params take pixels, so the default height of 20 means 20 px, not 20 dp.
        itemView.findViewById<Space>(R.id.space).layoutParams.height = height

    }

    override fun hasValidData(): Boolean {
        return true
    }
}
