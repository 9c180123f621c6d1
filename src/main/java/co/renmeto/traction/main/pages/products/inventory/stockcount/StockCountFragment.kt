/*
 * Lists all stock counts and sends a tapped count either back into counting, when it is paused, or
 * to its details page. onViewCreated hides the secondary toolbar, sets the empty-list
 * placeholders, starts loading all counts through StockCountListVM, and observes list rows into
 * update and operation states into stockCountOpsHandler. A floating button opens the new-count
 * screen, and the back icon passes the press to the activity.
 */
package co.renmeto.traction.main.pages.products.inventory.stockcount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionStockCount
import co.renmeto.domain.states.CountsFetched
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FetchingStockCounts
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.StockCountField
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.StockCountListVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import timber.log.Timber

class StockCountFragment : PagesFragment() {

    private var stockCountVM: StockCountListVM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.page_stock_count, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.stock_count)
        requireView().findViewById<View>(R.id.toolbar2).hide()
        setHomeCategoryPlaceHolders(
            R.string.count_your_stock,
            R.string.tap_on_the_blue_button_below_to_start_a_stock_count,
            R.drawable.ic_stock_count_empty
        )

        val vm = ViewModelProviders.of(this, ProductVMFactory).get(StockCountListVM::class.java)
        // The load starts before the observers are attached. LiveData hands its latest value to an
        // observer once that observer becomes active, so a result set in the meantime is still
        // delivered.
        vm.allStockCount()

        observe(this, vm.productsData, ::update)
        observe(this, vm.stockCountOps, ::stockCountOpsHandler)
        stockCountVM = vm
        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if (uiField is StockCountField) {
                    // The row's value is cast to TractionStockCount. A StockCountField holding any
                    // other type would throw a ClassCastException here.
                    val countData = uiField.value as TractionStockCount
                    countData.run {
                        // A paused count reopens the counting screen with its location, title and
                        // id. Any other count opens the details page, which receives only its id
                        // under "data", the key StockCountDetails reads.
                        if (isPaused) {
                            val bundle = Bundle().apply {
                                putString("location_name", countData.location)
                                putString("location_id", countData.locationId)
                                putString("COUNT_TITLE", countData.name)
                                putString("count_id", countData.id)
                            }
                            navigateWithArgsTo(actionId = R.id.action_stockCount_to_countingFragment, bundle = bundle)
                        } else {
                            val bundle = Bundle().apply {
                                putSerializable("data", countData.id)
                            }
                            navigateWithArgsTo(actionId = R.id.action_stockCount_to_stockCountDetails, bundle = bundle)
                        }
                    }
                }
            }
        })

        val fabCreateCount: FloatingActionButton = requireView().findViewById(R.id.fab_create)
        fabCreateCount.setOnClickListener {
            navigateTo(actionId = R.id.action_stockCount_to_newStockCountFragment)
        }

        val actionBack: ImageView = requireView().findViewById(R.id.action_back)
        actionBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun stockCountOpsHandler(dataStates: DataStates?) {
        // The progress indicator is dismissed on every emission, including null, and shown again
        // only for FetchingStockCounts. It therefore stays visible only while a fetch is in
        // progress.
        dismissProgress()
        if (dataStates != null) {
            // Any state other than the three named ones is cast to DataResponseError. Its cause
            // message, if present, is shown as an error alert. A state of any other type would
            // fail the cast.
            when (dataStates) {
                is CountsFetched -> {
                    Timber.e("Counts updated")
                }

                is FetchingStockCounts -> {
                    showProgress()
                }

                is FailedOperation -> {
                    context?.message(dataStates.message)
                }

                else -> {
                    (dataStates as DataResponseError).cause?.message?.let { context?.showErrorAlert(it) }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this fragment from both observed streams when it is destroyed.
        stockCountVM?.productsData?.removeObservers(this)
        stockCountVM?.stockCountOps?.removeObservers(this)
    }
}
