/*
 * Hosts the inventory transfer screen: a toolbar with title and back button, plus a row of radio
 * buttons acting as tabs over two pages, Outgoing and Incoming. onViewCreated wires the view model
 * and back button, then builds one radio button per label and registers the page fragments with
 * the inherited addTabToView. A checked radio button selects the tab at the same index, and
 * onResume sets the checked button from the selected tab position, so button ids must equal tab
 * positions. The label list and the fragments list share one order.
 */
package co.renmeto.traction.main.pages.products.inventory.inventorytransfer

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.toDips
import co.renmeto.traction.factory.adapter.TabNameFragment
import co.renmeto.traction.main.pages.products.vms.InventoryTransferVM
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class InventoryTransfer : PagesFragment() {

    private var inventoryTransferVM: InventoryTransferVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_inventory_transfer, container, false)
    }

    companion object {
        fun newInstance(): InventoryTransfer {
            return InventoryTransfer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView()?.findViewById<TextView>(R.id.toolbar_create_title)!!
            .setText(getString(R.string.inventory_transfer))

        val viewModel = ViewModelProviders.of(this, ProductVMFactory)
            .get(InventoryTransferVM::class.java)

        observe(viewModel.uiFields) { update(it) }
        inventoryTransferVM = viewModel


        getView()?.findViewById<ImageView>(R.id.action_back)!!.setOnClickListener {
            activity?.onBackPressed()
        }
        initInventoryTransferTabs()

    }

    /**
     * Built when the fragment is constructed; index 0 is Outgoing and index 1 is Incoming,
     * matching the label order in initInventoryTransferTabs.
     */
    private val fragments = arrayListOf(
        TabNameFragment("Outgoing", OutgoingTransfer()),
        TabNameFragment("Incoming", IncomingTransfer())
    )

    fun initInventoryTransferTabs() {
        val inventoryTransfer = mutableListOf<String>(
            "Outgoing",
            "Incoming"
        )
        setupInventoryTransferTabs(inventoryTransfer)
    }

    override fun onResume() {
        super.onResume()

        // Forwards the resume to the page currently shown in the pager, so that page can refresh,
        // e.g. IncomingTransfer reloading orders for its stored store.
        val currentItem = getView()?.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem
        fragments[currentItem].fragment.onResume()
        // Works because each radio button's id equals its tab index.
        getView()?.findViewById<RadioGroup>(R.id.inventoryTransferRG)!!
            .check(tabLayout.selectedTabPosition)

    }

    private fun setupInventoryTransferTabs(mutableList: MutableList<String>?) {
        // Clears earlier buttons so repeated setup does not add duplicates.
        getView()?.findViewById<RadioGroup>(R.id.inventoryTransferRG)!!.removeAllViews()
        mutableList?.forEachIndexed { x, businessType ->
            RadioButton(context).also { radioButton ->

                radioButton.text = businessType
                // The id is the list index, e.g. "Incoming" gets id 1, which the checked-change
                // listener passes straight to getTabAt.
                radioButton.id = x

                radioButton.background =
                    ContextCompat.getDrawable(radioButton.context, R.drawable.bg_discount)
                radioButton.buttonDrawable =
                    ContextCompat.getDrawable(radioButton.context, android.R.color.transparent)
                radioButton.gravity = Gravity.CENTER
                radioButton.typeface = Typeface.createFromAsset(
                    requireActivity().assets,
                    "font/montserrat_bold.ttf"
                )

                radioButton.textSize = 9F
                // Padding values are raw pixels and are not scaled by density.
                radioButton.setPadding(32, 8, 32, 8)
                radioButton.setTextColor(
                    AppCompatResources.getColorStateList(
                        radioButton.context,
                        R.color.discount_text_selector
                    )
                )

                getView()?.findViewById<RadioGroup>(R.id.inventoryTransferRG)!!
                    .addView(radioButton)
                (radioButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    val extraSpace = 20f.toDips(requireContext())
                    this.setMargins(0, 0, extraSpace.toInt(), 0)

                    getView()?.findViewById<RadioGroup>(R.id.inventoryTransferRG)!!
                        .updateViewLayout(radioButton, this)

                }
            }
        }
        addTabToView(fragments)

        // Captured into a local so the listener below uses this TabLayout instance.
        val tabLayout = tabLayout

        getView()?.findViewById<RadioGroup>(R.id.inventoryTransferRG)!!
            .setOnCheckedChangeListener { group, checkedId ->
                tabLayout.getTabAt(checkedId)?.select()
            }
    }

}
