package co.renmeto.traction.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import co.renmeto.traction.R
import com.google.android.material.button.MaterialButton

class CardedThreeIconTextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RadioGroup(context, attrs) {
    /**
     * One callback serves all three buttons; tell them apart by the clicked view's id.
     */
    // Callers set it as onIconTextClick = ... or through setOnIconTextClick { }.
    @set:JvmName("assignOnIconTextClick") var onIconTextClick: ((View) -> Unit)? = null
    fun setOnIconTextClick(listener: (View) -> Unit) {
        onIconTextClick = listener
    }
    init {
        inflate(context, R.layout.include_three_icon_text_button, this)
        if (attrs != null) {
            val attributes =
                context.obtainStyledAttributes(attrs, R.styleable.CardedThreeIconTextButton, 0, 0)
            // Indices follow the styleable's attribute order, not button order: text one is 3,
            // text two is 5, text three is 4. A missing text becomes empty.
            val btnOneText = attributes.getString(3) ?: ""
            // Icon indices are 0, 2 and 1 for buttons one, two and three. A missing icon gives
            // resource id 0.
            val btnOneIcon = attributes.getResourceId(0, 0)
            val btnTwoText = attributes.getString(5) ?: ""
            val btnTwoIcon = attributes.getResourceId(2, 0)
            val btnThreeText = attributes.getString(4) ?: ""
            val btnThreeIcon = attributes.getResourceId(1, 0)
            updateView(btnOneText, btnTwoText, btnThreeText, btnOneIcon, btnTwoIcon, btnThreeIcon)
            // Listeners exist only when attrs is non-null, so instances built in code never call
            // onIconTextClick.
            setupClickListeners()
            // Recycled only after every attribute has been read.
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
        findViewById<MaterialButton>(R.id.btnThree).setOnClickListener { view ->
            onIconTextClick?.let {
                it(view)
            }
        }
    }

    private fun updateView(
        buttonOneText: String,
        buttonTwoText: String,
        buttonThreeText: String,
        buttonOneIcon: Int,
        buttonTwoIcon: Int,
        buttonThreeIcon: Int,
    ) {
        findViewById<MaterialButton>(R.id.btnOne).let { btn ->
            btn.text = buttonOneText
            if (buttonOneIcon != 0) btn.icon = ContextCompat.getDrawable(context, buttonOneIcon)
        }
        findViewById<MaterialButton>(R.id.btnTwo).let { btn ->
            btn.text = buttonTwoText
            if (buttonTwoIcon != 0) btn.icon = ContextCompat.getDrawable(context, buttonTwoIcon)
        }
        findViewById<MaterialButton>(R.id.btnThree).let { btn ->
            btn.text = buttonThreeText
            if (buttonThreeIcon != 0) btn.icon = ContextCompat.getDrawable(context, buttonThreeIcon)
        }
    }
}
