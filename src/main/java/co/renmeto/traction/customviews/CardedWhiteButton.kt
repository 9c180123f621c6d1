package co.renmeto.traction.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import co.renmeto.traction.R
import com.google.android.material.card.MaterialCardView

class CardedWhiteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    // Callers set it as onCardedButtonClicked = ... or through setOnCardedButtonClicked { }.
    @set:JvmName("assignOnCardedButtonClicked") var onCardedButtonClicked: ((View) -> Unit)? = null
    fun setOnCardedButtonClicked(listener: (View) -> Unit) {
        onCardedButtonClicked = listener
    }

    init {
        inflate(context, R.layout.carded_flat_button, this)
        if (attrs != null) {
            val attributes =
                context.obtainStyledAttributes(attrs, R.styleable.CardedWhiteButton, 0, 0)
            val title = attributes.getString(1)
            val actionText = attributes.getString(0)
            // Both the title (index 1) and the action text (index 0) are required. If either is
            // missing, !! throws before recycle runs.
            updateView(title!!, actionText!!)
            setupClick()
            attributes.recycle()
        }
    }

    private fun setupClick() {
        // The listener sits on the inner cd_container card, not on this outer CardView.
        findViewById<MaterialCardView>(R.id.cd_container).setOnClickListener { view ->
            onCardedButtonClicked?.let {
                it(view)
            }
        }
    }

    private fun updateView(title: String, actionText: String) {
        findViewById<TextView>(R.id.tv_title).let { tv ->
            tv.text = title
        }
        findViewById<TextView>(R.id.tv_action_text).let { tv ->
            tv.text = actionText
        }
    }

}
