/*
 * Shows two radio tabs above one RecyclerView and swaps the adapter's list between two stored
 * field lists as the checked tab changes. setupViews stores both lists, titles the tabs, checks
 * the first tab, attaches the adapter and loads the first list. The radio listener from
 * setupClicks then reports the new tab to tabClickListener and reloads the matching list. Row
 * clicks pass from UIFactoryAdapter through the anonymous FactoryEventsAdapter to
 * rowItemClickListener.
 */
package co.renmeto.traction.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.withStyledAttributes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import com.google.android.material.radiobutton.MaterialRadioButton

class TabbedSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Reads rowItemClickListener at click time, so a listener set after construction still
     * receives clicks.
     */
    private var adapter =
        UIFactoryAdapter(mutableListOf(), object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                rowItemClickListener?.invoke(uiField, params)
            }
        })

    /**
     * Replaced on every setupViews call; the radio listener reads them each time the tab changes.
     */
    private var tabAList: List<UIField> = mutableListOf()
    private var tabBList: List<UIField> = mutableListOf()

    // Callers set it as rowItemClickListener = ... or through setRowItemClickListener { }.
    @set:JvmName("assignRowItemClickListener") var rowItemClickListener: ((uiField: UIField, data: Any) -> Unit)? = null
    /**
     * The property setter has a renamed JVM name so it does not clash with this function, whose
     * JVM signature would otherwise be the same.
     */
    fun setRowItemClickListener(listener: (uiField: UIField, data: Any) -> Unit) {
        rowItemClickListener = listener
    }
    // Callers set it as tabClickListener = ... or through setTabClickListener { }.
    @set:JvmName("assignTabClickListener") var tabClickListener: ((buttonId: Int) -> Unit)? = null
    fun setTabClickListener(listener: (buttonId: Int) -> Unit) {
        tabClickListener = listener
    }

    init {
        inflate(context, R.layout.item_tabbed_radio_group, this)
        // Without attributes, nothing titles the tabs or attaches the adapter until a caller runs
        // setupViews.
        attrs?.let {
            context.withStyledAttributes(it, R.styleable.TabbedSimpleView, 0, 0) {
                // A missing title becomes an empty string.
                val firstTabTitle = getString(0) ?: ""
                val secondTabTitle = getString(1) ?: ""
                setupViews(
                    Pair(firstTabTitle, secondTabTitle),
                    Pair(mutableListOf(), mutableListOf())
                )
                setupClicks()
            }
        }
        this.setupClicks()
    }

    fun setupViews(titlePair: Pair<String, String>, listPair: Pair<List<UIField>, List<UIField>>) {
        val (firstTabTitle, secondTabTitle) = titlePair
        tabAList = listPair.first
        tabBList = listPair.second
        findViewById<MaterialRadioButton>(R.id.first_tab).apply {
            text = firstTabTitle
        }
        // Both lists are stored before this check, so if the radio listener is already set and the
        // checked tab changes here, it loads the new tabAList.
        findViewById<RadioGroup>(R.id.rg_tab).check(R.id.first_tab)
        findViewById<MaterialRadioButton>(R.id.second_tab).apply {
            text = secondTabTitle
        }
        initRecyclerView()
        addListToAdapter(tabAList)
    }

    private fun initRecyclerView() {
        // Skips setup when the inflated layout has no factory_recycler.
        if (findViewById<RecyclerView>(R.id.factory_recycler) != null) {
            findViewById<RecyclerView>(R.id.factory_recycler).layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.factory_recycler).setHasFixedSize(false)
            findViewById<RecyclerView>(R.id.factory_recycler).adapter = adapter
        }
    }

    fun addListToAdapter(fields: List<UIField>) {
        adapter.updateList(fields)
    }

    private fun setupClicks() {
        findViewById<RadioGroup>(R.id.rg_tab).setOnCheckedChangeListener { _, checkedId ->
            tabClickListener?.invoke(checkedId)
            // Any id other than first_tab, including -1 when the group is cleared, shows tabBList.
            if (checkedId == R.id.first_tab) {
                addListToAdapter(tabAList)
            } else {
                addListToAdapter(tabBList)
            }
        }
    }
}
