/*
 * Drives one stock count on screen. StockCountVM builds either a new count from the chosen
 * categories and location or a stored count by id, and its productsData fills the list. Plus and
 * minus taps and typed quantities go to the view model together with the adapter. A scanned
 * barcode resolves to a product, whose row is incremented and moved up. Save sends the count; on
 * CountCreated or CountUpdated, opsHandler swaps this screen for the result screen, passing title,
 * location, id, balance and items. Back stores an unsent count as paused before leaving.
 */
package co.renmeto.traction.main.pages.products.inventory.stockcount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.room.objects.TractionStockCount
import co.renmeto.domain.states.CountCreated
import co.renmeto.domain.states.CountUpdated
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.StockCountVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.Utils
import java.io.Serializable

/**
 * Counting screen of a stock count. A new count ("data": the chosen categories, "location_id",
 * "location_name", "COUNT_TITLE") lists the products to count; "count_id" reopens a stored count.
 * Save sends the count and opens its result; back keeps an unsent count as a paused one.
 */
class StockCountingFragment : PagesFragment() {

    private var stockCountVM: StockCountVM? = null
    /**
     * Set only by tractionStockCountLiveData. While it is null, back saves under a fresh UUID and
     * the result screen takes its id from CountCreated.
     */
    private var stockCount: TractionStockCount? = null
    /**
     * Title and location start from the arguments; the stored count fills in only the ones the
     * arguments left null.
     */
    private var countTitle: String? = null
    private var locationName: String? = null
    private var locationId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_stock_counting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This layout names its list factoryRecycler, so the list is attached here.
        view.findViewById<RecyclerView>(R.id.factoryRecycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = factoryItemsAdapter
        }
        countTitle = arguments?.getString("COUNT_TITLE")
        locationName = arguments?.getString("location_name")
        locationId = arguments?.getString("location_id")
        view.findViewById<TextView>(R.id.toolbar_create_title).text = countTitle
        stockCountVM = ViewModelProviders.of(this, ProductVMFactory)[StockCountVM::class.java].apply {
            // The observers are tied to viewLifecycleOwner, so a recreated view does not keep
            // callbacks from the old one.
            observe(viewLifecycleOwner, productsData, ::update)
            observe(viewLifecycleOwner, stockCountOps, ::opsHandler)
            // barcodeProduct is the product countByBarcode found; its row is increased and moved
            // up by id.
            observe(viewLifecycleOwner, barcodeProduct) { increaseAndMoveUp(factoryItemsAdapter, it.id) }
            observe(viewLifecycleOwner, tractionStockCountLiveData) { count ->
                stockCount = count
                // The elvis keeps a title already given, so an argument always wins over the
                // stored count's name.
                countTitle = countTitle ?: count?.name
                locationName = locationName ?: count?.location
                locationId = locationId ?: count?.locationId
                view.findViewById<TextView>(R.id.toolbar_create_title).text = countTitle
            }
            // count_id selects editing a stored count; otherwise "data" is read as the chosen
            // categories, and it falls back to an empty list when missing or of another type.
            val countId = arguments?.getString("count_id")
            if (countId != null) {
                buildEditCountForm(countId)
            } else {
                @Suppress("UNCHECKED_CAST")
                countStockForm(arguments?.getSerializable("data") as? List<String> ?: listOf(), locationId ?: "", 0)
            }
        }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                // params carries the id of the button tapped inside the row; any other id is
                // ignored.
                when (params) {
                    R.id.ib_increase_qty -> stockCountVM?.incrementQty(factoryItemsAdapter, uiField)
                    R.id.ib_reduce_qty -> stockCountVM?.decrementQty(factoryItemsAdapter, uiField)
                }
            }

            // A typed quantity arrives only as the field key; updateCountQty gets the adapter to
            // read the row itself.
            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                stockCountVM?.updateCountQty(factoryItemsAdapter, uiFieldKey)
            }
        })

        view.findViewById<View>(R.id.action_save).setOnClickListener {
            showProgress()
            // A missing title or location is sent as an empty string; progress stays up until
            // opsHandler receives a state.
            stockCountVM?.finishStockCount(stockCount, factoryItemsAdapter, countTitle ?: "", locationName ?: "")
        }
        view.findViewById<View>(R.id.action_back).setOnClickListener {
            // An unsent count stays in the list as a paused one, to be continued later.
            if (stockCount?.isPaused != false) {
                // The check above passes when there is no stored count or it is paused. The stored
                // id is reused, and a count never stored gets a new formatted UUID.
                stockCountVM?.saveStockCount(factoryItemsAdapter, countTitle ?: "", locationName, locationId,
                    stockCount?.id ?: Utils.getFormattedUUID())
            }
            activity?.onBackPressed()
        }
        view.findViewById<View>(R.id.btnEnableCamera).setOnClickListener { scanBarcode() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scanned code comes back in the "data" extra, which ScanBarcodeFragment sets when it
        // runs on its own in an activity.
        if (requestCode == SCAN_BARCODE && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("data")?.let { stockCountVM?.countByBarcode(it) }
        }
    }

    private fun opsHandler(dataStates: DataStates?) {
        dismissProgress()
        when (dataStates) {
            is CountCreated, is CountUpdated -> {
                val adapter = factoryItemsAdapter
                val bundle = Bundle().apply {
                    putString("COUNT_TITLE", countTitle)
                    putString("location_name", locationName)
                    putString("location_id", locationId)
                    // A new count's id comes from CountCreated; CountUpdated falls back to the
                    // stored count's id.
                    putString("count_id", (dataStates as? CountCreated)?.data ?: stockCount?.id)
                    putString("count_count", stockCount?.link)
                    // With no view model, the count is treated as balanced.
                    putBoolean("is_count_balanced", stockCountVM?.isCountBalanced(adapter) ?: true)
                    // getCountItems is copied into a MutableList so it can go into the bundle as
                    // Serializable.
                    putSerializable("data", stockCountVM?.getCountItems(adapter)?.toMutableList() as Serializable?)
                }
                // Popping first takes this counting screen off the stack, so back from the result
                // skips it.
                findNavController().popBackStack()
                findNavController().navigate(R.id.countResultFragment, bundle)
            }
            is FailedOperation -> context?.message(dataStates.message)
            is DataResponseError -> dataStates.cause?.message?.let { context?.message(it) }
            else -> {}
        }
    }
}
