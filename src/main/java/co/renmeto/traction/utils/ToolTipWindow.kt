package co.renmeto.traction.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import co.renmeto.traction.R

/**
 * A small popup with [text] beside a view. [padding] is the popup's inner padding in dp.
 */
class ToolTipWindow(private val context: Context, private val padding: Int, private val text: String) {
    private val popup = PopupWindow(context)

    fun isToolTipShown(): Boolean = popup.isShowing

    fun dismissToolTip() {
        if (popup.isShowing) popup.dismiss()
    }

    /**
     * Shows the tip below [anchor], [offset] dp lower; [dismissOnOutsideTouch] lets a tap
     * elsewhere close it.
     */
    fun showToolTip(anchor: View, offset: Int, dismissOnOutsideTouch: Boolean) {
        val density = context.resources.displayMetrics.density
        val paddingPx = (padding * density).toInt()
        popup.contentView = TextView(context).apply {
            text = this@ToolTipWindow.text
            setTextColor(Color.WHITE)
            setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = dismissOnOutsideTouch
        popup.isFocusable = false
        popup.showAsDropDown(anchor, 0, (offset * density).toInt())
    }
}
