package co.renmeto.traction.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import androidx.cardview.widget.CardView
import co.renmeto.traction.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavigationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {
    // Callers set it as onBottomMenuClicked = ... or through setOnBottomMenuClicked { }.
    @set:JvmName("assignOnBottomMenuClicked") var onBottomMenuClicked: ((MenuItem) -> Unit)? = null
    fun setOnBottomMenuClicked(listener: (MenuItem) -> Unit) {
        onBottomMenuClicked = listener
    }
    init {
        inflate(context, R.layout.item_carded_bottom_nav, this)
        // The menu and click forwarding are only set up when built from XML; with null attrs the
        // bar has no menu and no listener.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationCardView, 0, 0)
            // Falls back to the home menu when the attribute is absent.
            setBottomTabMenu(attributes.getResourceId(0, R.menu.menu_home_bottom_nav))
            setupMenuClicks()
            attributes.recycle()
        }
    }

    private fun setBottomTabMenu(menu: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_navigation)
            .inflateMenu(menu)
    }

    private fun setupMenuClicks() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation)
            .setOnNavigationItemSelectedListener {
                onBottomMenuClicked?.invoke(it)
                // Returns true so the tapped item shows as selected even when no callback is set.
                true
            }
    }

}
