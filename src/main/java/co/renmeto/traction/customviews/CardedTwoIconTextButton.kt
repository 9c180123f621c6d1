package co.renmeto.traction.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import com.google.android.material.button.MaterialButton

class CardedTwoIconTextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : RadioGroup(context, attrs) {
    /**
     * One callback serves both buttons; tell them apart by the clicked view's id.
     */
    // Callers set it as onIconTextClick = ... or through setOnIconTextClick { }.
    @set:JvmName("assignOnIconTextClick") var onIconTextClick: ((View) -> Unit)? = null
    fun setOnIconTextClick(listener: (View) -> Unit) {
        onIconTextClick = listener
    }
    init {
        inflate(context, R.layout.item_two_icon_text_button, this)
        if (attrs != null) {
            val attributes =
                context.obtainStyledAttributes(attrs, R.styleable.CardedTwoIconTextButton, 0, 0)
            // Text indices are 2 and 3 and icon indices 0 and 1. A missing text becomes empty, and
            // a missing icon gives resource id 0.
            val btnOneText = attributes.getString(2) ?: ""
            val btnOneIcon = attributes.getResourceId(0, 0)
            val btnTwoText = attributes.getString(3) ?: ""
            val btnTwoIcon = attributes.getResourceId(1, 0)
            updateView(btnOneText, btnTwoText, btnOneIcon, btnTwoIcon)
            // Listeners are set only when attrs is non-null, so instances built in code never
            // forward clicks.
            setupClickListeners()
            attributes.recycle()
        }
    }

    private fun setupClickListeners() {
        findViewById<MaterialButton>(R.id.btnOne).setOnClickListener { view ->
            onIconTextClick?.let {
                it(view)
            }
        }
        findViewById<MaterialButton>(R.id.btnTwo).setOnClickListener { view ->
            onIconTextClick?.let {
                it(view)
            }
        }
    }

    private fun updateView(
        buttonOneText: String,
        buttonTwoText: String,
        buttonOneIcon: Int,
        buttonTwoIcon: Int,
    ) {
        findViewById<MaterialButton>(R.id.btnOne).let { btn ->
            btn.text = buttonOneText
            if (buttonOneIcon != 0) btn.icon = ContextCompat.getDrawable(context, buttonOneIcon)
        }
        findViewById<MaterialButton>(R.id.btnTwo).let { btn ->
            btn.text = buttonTwoText
            if (buttonTwoIcon != 0) btn.icon = ContextCompat.getDrawable(context, buttonTwoIcon)
        }
    }
}
