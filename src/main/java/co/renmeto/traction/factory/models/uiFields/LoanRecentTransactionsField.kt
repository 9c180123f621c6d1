/*
 * Holds the data for one list row made of four text cells and two icons, and writes that data into
 * the row's layout. The row is inflated from item_loan_recent_transactions. On each bind, the four
 * TextViews get the same size, caps setting, background, typeface and text colour, but each gets
 * its own string. After that, bind sets both icons, a click callback and equal margins on opposite
 * sides. getValue reports only the top-left text, and hasValidData always returns true.
 */
package co.renmeto.traction.factory.models.uiFields

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import co.renmeto.traction.R
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.setMargin
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.models.UIField

/**
 * Colours, icons and margins are held as resource ids, not resolved values. Every property is read
 * only inside bind, so a change takes effect only when the row is bound again.
 */
data class LoanRecentTransactionsField(var textTopRight: String,
                                  var textBottomRight: String,
                                  var textTopLeft: String,
                                  var textBottomLeft: String,
                                  var textSize: Float = 14f,
                                  var textColorRes: Int = R.color.black_333,
                                  var endMarginTextColor: Int = R.color.paused_yellow,
                                  var gravity: Int = Gravity.START,
                                  var backgroundColor: Int = android.R.color.transparent,
                                  var topIcon: Int = R.drawable.ic_yellow_line_downward,
                                  var bottomIcon: Int = R.drawable.ic_yellow_line_upward,
                                  var typeface: TractionTypefaceEnum = TractionTypefaceEnum.REGULAR,
                                  var isCaps: Boolean = false,
                                  var marginHorizontal: Int = R.dimen.margin_0,
                                  var marginVertical: Int = R.dimen.margin_0,
                                  @DimenRes val scalableTextSize: Int = R.dimen._0dp)
    : UIField(layout = R.layout.item_loan_recent_transactions) {

    override fun bind(itemView: View, factoryEventListener: FactoryEventListener?) {

        // R.dimen._0dp acts as the "not set" marker. Any other dimen makes all four cells use it,
        // and textSize is ignored. getDimension already returns density-scaled pixels, so
        // COMPLEX_UNIT_PX stops a second scaling. For example, a 16dp dimen at density 3.0 arrives
        // as 48f and is applied as 48px.
        if (scalableTextSize != R.dimen._0dp){
            itemView.findViewById<TextView>(R.id.tv_top_left_text).
                setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(scalableTextSize))
            itemView.findViewById<TextView>(R.id.tv_top_right_text).
                setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(scalableTextSize))
            itemView.findViewById<TextView>(R.id.tv_bottom_left_text).
                setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(scalableTextSize))
            itemView.findViewById<TextView>(R.id.tv_bottom_right_text).
                setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(scalableTextSize))
        } else {
            // The one-argument setTextSize reads the value as sp, so the default 14f gives 14sp
            // text.
            itemView.findViewById<TextView>(R.id.tv_top_left_text).setTextSize(textSize)
            itemView.findViewById<TextView>(R.id.tv_top_right_text).setTextSize(textSize)
            itemView.findViewById<TextView>(R.id.tv_bottom_right_text).setTextSize(textSize)
            itemView.findViewById<TextView>(R.id.tv_bottom_left_text).setTextSize(textSize)
        }

        itemView.findViewById<TextView>(R.id.tv_top_left_text).text = textTopLeft
        itemView.findViewById<TextView>(R.id.tv_top_right_text).text = textTopRight
        itemView.findViewById<TextView>(R.id.tv_bottom_left_text).text = textBottomLeft
        itemView.findViewById<TextView>(R.id.tv_bottom_right_text).text = textBottomRight
        // setAllCaps changes only how the text is shown. The stored strings, and so getValue, keep
        // their original case.
        itemView.findViewById<TextView>(R.id.tv_top_left_text).setAllCaps(isCaps)
        itemView.findViewById<TextView>(R.id.tv_top_right_text).setAllCaps(isCaps)
        itemView.findViewById<TextView>(R.id.tv_bottom_left_text).setAllCaps(isCaps)
        itemView.findViewById<TextView>(R.id.tv_bottom_right_text).setAllCaps(isCaps)
        // The same background resource id is resolved once for each cell through the color helper.
        itemView.findViewById<TextView>(R.id.tv_top_left_text).setBackgroundColor(color(itemView.context, backgroundColor))
        itemView.findViewById<TextView>(R.id.tv_top_right_text).setBackgroundColor(color(itemView.context, backgroundColor))
        itemView.findViewById<TextView>(R.id.tv_bottom_left_text).setBackgroundColor(color(itemView.context, backgroundColor))
        itemView.findViewById<TextView>(R.id.tv_bottom_right_text).setBackgroundColor(color(itemView.context, backgroundColor))
        // The enum's fontPath is turned into a Typeface separately for each of the four cells.
        itemView.findViewById<TextView>(R.id.tv_top_left_text).typeface = applyTypeFace(itemView.context, typeface.fontPath)
        itemView.findViewById<TextView>(R.id.tv_top_right_text).typeface = applyTypeFace(itemView.context, typeface.fontPath)
        itemView.findViewById<TextView>(R.id.tv_bottom_left_text).typeface = applyTypeFace(itemView.context, typeface.fontPath)
        itemView.findViewById<TextView>(R.id.tv_bottom_right_text).typeface = applyTypeFace(itemView.context, typeface.fontPath)
        // Every cell gets the colour for textColorRes through ContextCompat.getColor, using the
        // context of one of the bottom views.
        itemView.findViewById<TextView>(R.id.tv_top_left_text).setTextColor(ContextCompat.getColor(itemView.findViewById<TextView>(R.id.tv_bottom_right_text).context, textColorRes))
        itemView.findViewById<TextView>(R.id.tv_top_right_text).setTextColor(ContextCompat.getColor(itemView.findViewById<TextView>(R.id.tv_bottom_left_text).context, textColorRes))
        itemView.findViewById<TextView>(R.id.tv_bottom_left_text).setTextColor(ContextCompat.getColor(itemView.findViewById<TextView>(R.id.tv_bottom_left_text).context, textColorRes))
        itemView.findViewById<TextView>(R.id.tv_bottom_right_text).setTextColor(ContextCompat.getColor(itemView.findViewById<TextView>(R.id.tv_bottom_left_text).context, textColorRes))
        // AppCompatResources loads the drawables so that vector icons also work on older API
        // levels.
        itemView.findViewById<ImageView>(R.id.iv_top).setImageDrawable(AppCompatResources.getDrawable(itemView.context, topIcon))
        itemView.findViewById<ImageView>(R.id.iv_bottom).setImageDrawable(AppCompatResources.getDrawable(itemView.context, bottomIcon))

        // The callback passes this model, not the view, so the handler can call getValue. With a
        // null listener, a click does nothing. The listener is set again on every bind, so a
        // reused view reports its current model.
        itemView.setOnClickListener { factoryEventListener?.onItemClicked(this) }

        // getDimension gives float pixels and toInt truncates them. For example, 8dp at density
        // 2.625 gives 21.0, which becomes 21.
        val horizontalMargin = itemView.context.resources.getDimension(marginHorizontal).toInt()
        val verticalMargin = itemView.context.resources.getDimension(marginVertical).toInt()
        // The horizontal value goes in the first and third positions and the vertical value in the
        // second and fourth.
        setMargin(itemView,
            horizontalMargin,
            verticalMargin,
            horizontalMargin,
            verticalMargin)
    }

    /**
     * Only the top-left string is reported as this row's value. The other three texts are not
     * included.
     */
    override fun getValue(): Any {
        return textTopLeft
    }

    /**
     * Always returns true, so the row passes any check even when its strings are empty.
     */
    override fun hasValidData(): Boolean {
        return true
    }
}
