/*
 * Extends AppCompatSpinner with overrides for dialog item clicks, view clicks and cancelling
 * pending input events, each of which only calls the superclass, so it behaves like a plain
 * AppCompatSpinner.
 */
package co.renmeto.traction.customviews

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * in code or inflated from XML.
 */
class MultiSelectSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatSpinner(context, attrs, defStyleAttr) {

    private var defaultText: String? = null
    private var items: List<String>? = null

    override fun onClick(dialog: DialogInterface, which: Int) {
        super.onClick(dialog, which)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onCancelPendingInputEvents() {
        super.onCancelPendingInputEvents()
    }

}
