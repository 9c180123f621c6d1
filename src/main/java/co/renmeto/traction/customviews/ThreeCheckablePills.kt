/*
 * Shows labelled chips in a ChipGroup inflated into a RadioGroup and reports the checked chip's id
 * to onPillButtonChecked. init sets the texts, the ChipGroup's gravity and the check listener only
 * from XML attributes, so a view built without attributes gets none of them. updatePillText labels
 * and checks an extra chip, and chipOne to chipThree hand the first three chips to callers.
 */
package co.renmeto.traction.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.withStyledAttributes
import co.renmeto.traction.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class ThreeCheckablePills @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RadioGroup(context, attrs) {

    // Callers set it as onPillButtonChecked = ... or through setOnPillButtonChecked { }.
    @set:JvmName("assignOnPillButtonChecked") var onPillButtonChecked: ((checkId: Int) -> Unit)? = null
    fun setOnPillButtonChecked(listener: (checkId: Int) -> Unit) {
        onPillButtonChecked = listener
    }

    init {
        inflate(context, R.layout.item_three_checkable_pills, this)
        attrs?.let {
            context.withStyledAttributes(it, R.styleable.ThreeCheckablePills, 0, 0) {
                // Styleable indices 1, 3 and 2 feed the first, second and third chip; missing
                // texts fall back to fixed labels, and gravity defaults to CENTER.
                val firstButtonText = getString(1) ?: "buttonOne"
                val secondButtonText = getString(3) ?: "buttonTwo"
                val thirdButtonText = getString(2) ?: "buttonThree"
                val gravity = getInteger(0, Gravity.CENTER)

                updateView(firstButtonText, secondButtonText, thirdButtonText, gravity)
                setupCheckListener()
            }
        }
    }

    private fun setupCheckListener() {
        findViewById<ChipGroup>(R.id.cgThreePills).setOnCheckedChangeListener { _, checkedId ->
            onPillButtonChecked?.invoke(checkedId)
        }
    }

    private fun updateView(
        firstButtonText: String,
        secondButtonText: String,
        thirdButtonText: String,
        gravity: Int
    ) {
        findViewById<Chip>(R.id.rb_one).text = firstButtonText
        findViewById<Chip>(R.id.rb_two).text = secondButtonText
        findViewById<Chip>(R.id.rb_three).text = thirdButtonText
        // RadioGroup is a LinearLayout, so this gravity places the ChipGroup inside this view; for
        // example, Gravity.CENTER centres it.
        val params = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.gravity = gravity

        findViewById<ChipGroup>(R.id.cgThreePills).layoutParams = params
    }

    fun updatePillText(text: String) {
        val pill = (findViewById<ChipGroup>(R.id.cgThreePills).findViewById<Chip>(R.id.rb_extra))
        // The text change is posted to run later, while isChecked is set at once, so the chip is
        // checked before its new text shows.
        pill.post {
            pill.text = text
        }
        pill.isChecked = true
    }

    /**
     * Each chip is returned typed as View, so chip-specific members need a cast.
     */
    fun chipOne(): View = findViewById(R.id.rb_one)
    fun chipTwo(): View = findViewById(R.id.rb_two)
    fun chipThree(): View = findViewById(R.id.rb_three)
}
