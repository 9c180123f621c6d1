package co.renmeto.traction.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import co.renmeto.traction.R

class BasicTractionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {
    init {
        // The layout is attached as children of this card.
        inflate(context, R.layout.item_traction_basic_cardview, this)
    }
}
