package co.renmeto.traction.customviews

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

import co.renmeto.traction.R

/**
 * A spinner as wide as its selected item rather than its widest one, so a short choice such as
 * "Today" does not leave a gap before the arrow.
 */
class DynamicWidthSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    override fun setSelection(position: Int) {
        super.setSelection(position)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val adapter = adapter ?: return
        if (selectedItemPosition < 0 || selectedItemPosition >= adapter.count) return
        val item = adapter.getView(selectedItemPosition, null, this)
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
        val width = item.measuredWidth + paddingLeft + paddingRight
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), measuredHeight)
        }
    }
}
