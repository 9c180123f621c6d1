/*
 * Hosts the inventory management screen as a set of tabs: Stock Adjustment, Inventory Transfer,
 * Stock Count and Print Label. onCreate records the screen view and starts observing the stock
 * count view model's product data. onViewCreated then prepares the shared list and button, builds
 * the tabs, and optionally jumps to a tab given in the arguments. A product picked for printing
 * comes back through onActivityResult and is forwarded to the print label screen.
 */
package co.renmeto.traction.main.pages.products.inventory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.adapter.TabNameFragment
import co.renmeto.traction.main.pages.products.inventory.inventorytransfer.InventoryTransfer
import co.renmeto.traction.main.pages.products.inventory.printlabel.PrintLabelListFragment
import co.renmeto.traction.main.pages.products.inventory.stockadjustment.StockAdjustmentFragment
import co.renmeto.traction.main.pages.products.inventory.stockcount.StockCountFragment
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.StockCountVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class InventoryControlFragment : PagesFragment() {

    /**
     * Created in onCreate; each productsData emission is pushed to update while this fragment
     * observes it.
     */
    private lateinit var stockCountVM: StockCountVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.page_home_stockcount,
            container, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val screenName = this::class.java.simpleName
        recordScreenView("InventoryControl", screenName)

        // Observes with the fragment itself as owner, so updates follow the fragment lifecycle
        // rather than the view's.
        stockCountVM =
            ViewModelProviders.of(this, ProductVMFactory)[StockCountVM::class.java].apply {
                observe(this@InventoryControlFragment, productsData) {
                    update(
                        it
                    )
                }
            }
    }

    /**
     * The list order is the order in which the tabs are handed to addTabToView, so a page index of
     * 0 means Stock Adjustment and 3 means Print Label.
     */
    private fun ui() {
        setFragmentToolbarTitle(R.string.inventory_management)
        arrayListOf<TabNameFragment>().apply {
            this.add(TabNameFragment("Stock Adjustment", StockAdjustmentFragment.newInstance()))
            this.add(TabNameFragment("Inventory Transfer", InventoryTransfer.newInstance()))
            this.add(TabNameFragment("Stock Count", StockCountFragment()))
            this.add(TabNameFragment("Print Label", PrintLabelListFragment()))
            addTabToView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.factory_recycler)
            .addItemDecoration(
                DividerItemDecoration(
                    activity,
                    DividerItemDecoration.VERTICAL
                )
            )

        // The shared layout carries a create button that this screen does not use.
        requireView().findViewById<FloatingActionButton>(R.id.fab_create).hide()

        // Tabs are added before the pageNumber jump below, so setCurrentItem has pages to select.
        ui()

        // With no arguments, or no "pageNumber" key, the pager stays on its current page. For
        // example, pageNumber 2 selects the third tab, Stock Count.
        arguments?.let {
            if (it.containsKey("pageNumber")) {
                val pageNumber = it.getInt("pageNumber")
                viewPager.setCurrentItem(pageNumber, true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful PICK_PRODUCT result is handled; other request codes and cancelled
        // results are left to the superclass call above.
        if (requestCode == PICK_PRODUCT && resultCode == Activity.RESULT_OK) {
            val productItem = data?.getSerializableExtra("data") as TractionProducts

            // The picked product is passed on under the same "data" key it arrived with.
            val bundle = Bundle().apply {
                this.putSerializable("data", productItem)
            }
            navigateWithArgsTo(0, R.id.action_inventoryControl_to_printLabelFragment, bundle)
        }
    }
}
