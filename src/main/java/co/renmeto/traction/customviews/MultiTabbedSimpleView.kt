/*
 * Shows a row of radio-button tabs above a vertical RecyclerView, where each tab carries a title
 * and its own list of UIField rows. setupViews must run first: it stores the tabs in tablist,
 * attaches the shared adapter to the recycler, rebuilds the buttons, and fills selectedTabList
 * with the fields of the chosen tab before handing that list to the adapter. Only after that does
 * it install the checked-change listener. When another tab is checked, the listener looks up that
 * tab's fields by its title, refills selectedTabList and pushes it to the adapter again. Row
 * clicks from the adapter go out through rowItemClickListener, and tab changes go out through
 * tabClickListener as a child index.
 */
package co.renmeto.traction.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.toDips
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import kotlin.Pair

class MultiTabbedSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Created once and reused by every setupViews call. The listener is read when a click happens,
     * so it can be assigned after the adapter exists.
     */
    private var adapter = UIFactoryAdapter(arrayListOf(), object : FactoryEventsAdapter() {
        override fun onItemClicked(uiField: UIField, params: Any) {
            rowItemClickListener?.invoke(uiField, params)
        }
    })
    // Callers set it as rowItemClickListener = ... or through setRowItemClickListener { }.
    @set:JvmName("assignRowItemClickListener") var rowItemClickListener: ((UIField, Any) -> Unit)? = null
    fun setRowItemClickListener(listener: (UIField, Any) -> Unit) {
        rowItemClickListener = listener
    }
    // Callers set it as tabClickListener = ... or through setTabClickListener { }.
    @set:JvmName("assignTabClickListener") var tabClickListener: ((Int) -> Unit)? = null
    fun setTabClickListener(listener: (Int) -> Unit) {
        tabClickListener = listener
    }
    /**
     * One list instance that is cleared, refilled and passed to the adapter by both setupViews and
     * the tab listener.
     */
    private var selectedTabList: MutableList<UIField> = arrayListOf()
    var tablist: MutableList<Pair<String, MutableList<UIField>>> = arrayListOf()

    init {
        // The inflated layout must contain rg_tab and factory_recycler; every lookup in this class
        // goes through those ids.
        inflate(context, R.layout.item_multi_tabbed_radio_group, this)
        // Only when attributes are present, as in XML inflation, does an empty setup run. That
        // attaches the recycler's layout manager and adapter before any tabs are supplied.
        attrs?.run {
            setupViews(arrayListOf())
        }
    }

    /**
     * Replaces tablist and rebuilds every radio button. The adapter starts with the fields of the
     * tab at selectedTabPosition, and that button ends up checked.
     */
    fun setupViews(tabs: MutableList<Pair<String, MutableList<UIField>>>, selectedTabPosition: Int = 0) {
        tablist.clear()
        tablist.addAll(tabs)
        initRecyclerView()
        findViewById<RadioGroup>(R.id.rg_tab)?.removeAllViews()
        for ((index, i) in tabs.withIndex()) {
            val tabButton = RadioButton(context)
            tabButton.text = i.first
            // The id equals the tab's position, so the first tab gets id 0. The listener later
            // turns the checked id back into a child index.
            tabButton.id = index
            tabButton.background =
                ContextCompat.getDrawable(tabButton.context, R.drawable.tabbed_radio_button_selector)
            tabButton.buttonDrawable =
                ContextCompat.getDrawable(tabButton.context, android.R.color.transparent)
            tabButton.gravity = Gravity.CENTER
            tabButton.textSize = 14f
            val typeface: Typeface? =
                Typeface.createFromAsset(tabButton.context.assets, "font/montserrat_bold.ttf")
            tabButton.width = 110f.toDips(tabButton.context).toInt()
            tabButton.typeface = typeface
            val iDips: Int = 15f.toDips(tabButton.context).toInt()
            tabButton.setPadding(iDips, iDips, iDips, iDips)
            tabButton.setTextColor(
                AppCompatResources.getColorStateList(
                    tabButton.context, R.drawable.tabbed_radio_button_text_selector
                )
            )
            // The first tab seeds selectedTabList, replaced by the tab at selectedTabPosition if it
            // exists; with an empty tabs list it keeps its previous contents.
            if (index == 0) {
                tabButton.isChecked = true
                selectedTabList.clear()
                selectedTabList.addAll(i.second)

            }
            // For example, with three tabs and selectedTabPosition 2, index 0 first loads tab 0's
            // fields and index 2 then replaces them with tab 2's. If the position is out of range,
            // such as 5, tab 0's fields stay.
            if (index == selectedTabPosition && index != 0) {
                selectedTabList.clear()
                selectedTabList.addAll(i.second)
            }
            findViewById<RadioGroup>(R.id.rg_tab)?.addView(tabButton)
            var params: ViewGroup.MarginLayoutParams
            // After addView the button carries the params RadioGroup generated for it. These are
            // re-applied unchanged.
            params = tabButton.layoutParams as ViewGroup.MarginLayoutParams
            // The check on the following line fires on every pass, but it only has an effect once
            // the child at selectedTabPosition exists. Checking it then makes RadioGroup uncheck
            // the first tab.
            findViewById<RadioGroup>(R.id.rg_tab)?.updateViewLayout(tabButton, params)

            (findViewById<RadioGroup>(R.id.rg_tab)?.getChildAt(selectedTabPosition) as? RadioButton)?.isChecked = true
        }
        // With an empty tabs list the loop never runs, so the adapter gets whatever
        // selectedTabList held from earlier.
        addListToAdapter(selectedTabList)
        // Installed after the buttons are built, and a new listener is installed on every call.
        setupClicks()
    }

    /**
     * Does nothing if the recycler is missing. Otherwise each call sets a fresh vertical
     * LinearLayoutManager.
     */
    private fun initRecyclerView() {
        if (findViewById<RecyclerView>(R.id.factory_recycler) != null) {
            findViewById<RecyclerView>(R.id.factory_recycler).layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false

                )
            findViewById<RecyclerView>(R.id.factory_recycler).setHasFixedSize(false)
            findViewById<RecyclerView>(R.id.factory_recycler).adapter = adapter
        }
    }

    private fun addListToAdapter(fields: MutableList<UIField>) {
        adapter.updateList(fields)
    }

    private fun setupClicks() {
        findViewById<RadioGroup>(R.id.rg_tab)?.setOnCheckedChangeListener { _, checkedId ->
            try {
                // Resolves the checked id to a child position. For example, checking the third tab
                // gives id 2, which gives tabIndex 2. The fallback to 0 applies only when the
                // RadioGroup itself is missing.
                val checkedView = findViewById<RadioGroup>(R.id.rg_tab)?.findViewById<View>(checkedId)
                val tabIndex = findViewById<RadioGroup>(R.id.rg_tab)?.indexOfChild(checkedView)
                tabClickListener?.invoke(tabIndex ?: 0)
                val selectedTitle =
                    (if (tabIndex != null) findViewById<RadioGroup>(R.id.rg_tab)?.getChildAt(tabIndex) else null)
                        as? RadioButton
                // The tab's fields are matched by title text, not by index. If two tabs share a
                // title, the first one in tablist wins.
                val tabTitle = selectedTitle?.text.toString()
                val selectedList = tablist.filter {
                    it.first == tabTitle
                }
                if (selectedList.isNotEmpty()) {
                    selectedTabList.clear()
                    selectedTabList.addAll(selectedList.first().second)
                    addListToAdapter(selectedTabList)
                } else {
                    // When no title matches, the adapter is given the previous selection again.
                    addListToAdapter(selectedTabList)
                }
            } catch (e: Exception) {
                // Any exception is printed and swallowed, which leaves the adapter showing its
                // last list.
                e.printStackTrace()
            }

        }

    }
}
