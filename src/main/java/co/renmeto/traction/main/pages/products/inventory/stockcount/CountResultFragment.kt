/*
 * Shows the result of a stock count passed in through the fragment arguments and lets the user
 * accept, reject or recount it from a popup menu. onViewCreated builds the menu, reads the
 * arguments, gets StockCountVM, hands it the count items and observes its productsData and
 * stockCountOps streams, which feed update and stockCountState. Clicks on count rows open
 * imbalance-reason dialogs that report back to the view model. The menu has to exist before
 * clickListeners runs, since the action icon's click calls show on menuHelper. onDestroy drops the
 * observers and the back callback.
 */
package co.renmeto.traction.main.pages.products.inventory.stockcount

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.domain.states.CountUpdated
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.ProductCreated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CountingResultField
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.StockCountVM
import co.renmeto.traction.main.sharedScreens.PagesFragment

class CountResultFragment : PagesFragment() {

    /**
     * Set in buildPopupMenu and shown by the action icon's click listener.
     */
    lateinit var menuHelper: MenuPopupHelper
    /**
     * Set only when arguments are present; the accept action reads it.
     */
    private lateinit var countItems: List<SharedResponse.CountItem>
    private var countLocationId: String? = null
    var stockCountVM: StockCountVM? = null
    var countId: String? = ""
    var countTitle: String? = ""
    var countLocationName: String? = ""
    var countLink: String? = ""

    /**
     * Enabled from the start, so back presses navigate up the nav graph instead of taking the
     * default behaviour.
     */
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            NavHostFragment.findNavController(this@CountResultFragment).navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_count_result, container, false)
    }

    private fun buildPopupMenu(view: View) {

        // The themed context styles the popup and is reused for MenuPopupHelper, so both draw with
        // the PopupMenu style.
        val wrapper = ContextThemeWrapper(context, R.style.PopupMenu)

        val menu = PopupMenu(wrapper, view, R.style.PopupMenu)
        menu.menuInflater.inflate(R.menu.menu_stock_count_result, menu.menu)

        menu.setOnMenuItemClickListener { item ->

            if (item.itemId == R.id.action_accept_count) {

                showProgress()

                // countLocationId!! throws if the arguments had no location_id. The progress shown
                // above is dismissed in stockCountState once the view model emits a state.
                val itemsToUpdate = stockCountVM?.fetchProductsForUpdate(countItems, countLocationId!!)
                stockCountVM?.acceptCountResultUpdateStocks(
                    itemsToUpdate
                )
            } else if (item.itemId == R.id.action_reject_count) {

                // Rejecting goes through the activity's back handling, which reaches the callback
                // above and navigates up.
                activity?.onBackPressed()

            } else if (item.itemId == R.id.action_recount) {

                val bundle = Bundle()
                bundle.putString("count_id", countId)
                // The result screen is popped first so the counting screen replaces it instead of
                // stacking on top of it.
                findNavController().popBackStack()
                navigateWithArgsTo(actionId = R.id.action_countResult_to_countingFragment, bundle = bundle)

            } else if (item.itemId == R.id.action_cancel) {

                menu.dismiss()
            }

            // Every item click is reported as handled.
            true
        }

        //implement the menu helper
        menuHelper = MenuPopupHelper(
            wrapper, menu.menu as MenuBuilder,
            view
        )

        // The helper shows the same inflated menu, with icons forced visible and anchored to the
        // end of the view.
        menuHelper.setForceShowIcon(true)
        menuHelper.setGravity(Gravity.END)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // !! throws if the layout has no action_menu view.
        buildPopupMenu(this.view?.findViewById<View>(R.id.action_menu)!!)

        // Without arguments, nothing below runs: no view model, no observers, no back callback and
        // no click listeners.
        arguments?.let {
            countTitle = it.getString("COUNT_TITLE")
            countLocationName = it.getString("location_name")
            countLocationId = it.getString("location_id")
            countId = it.getString("count_id")
            countLink = it.getString("count_count")
            val isCountBalanced = it.getBoolean("is_count_balanced")
            // If "data" is missing, casting null to a non-null list throws.
            countItems = it.getSerializable("data") as MutableList<SharedResponse.CountItem>
            setFragmentToolbarTitle(countTitle?.capitalize() ?: "")
            // This local shadows the field and is copied into it once both observers are
            // registered.
            val stockCountVM = ViewModelProviders.of(this, ProductVMFactory)[StockCountVM::class.java]
            stockCountVM.countResult(isCountBalanced, countItems)
            observe(stockCountVM.productsData, this::update)
            observe(stockCountVM.stockCountOps, this::stockCountState)
            this.stockCountVM = stockCountVM
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, callback
            )

            clickListeners()
        }
    }

    private fun clickListeners() {
        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                if (uiField is CountingResultField) {

                    // params carries the view id of the icon that was tapped inside the row.
                    when (params as Int) {
                        R.id.iv_count_error_fixed -> {
                            showReasonForImbalance(uiField.reasonForImbalance)
                        }
                        R.id.iv_count_error -> {
                            // The chosen reason goes to updateImbalanceReason with the count's id,
                            // title, location and link; countId!! throws if the arguments had no
                            // count_id.
                            showSelectReasonForImbalanceDialog {
                                stockCountVM?.updateImbalanceReason(factoryItemsAdapter, countId!!, uiField, it, countTitle, countLocationName, countLink)
                            }
                        }
                    }
                }
            }
        })

        (view?.findViewById<View>(R.id.action_menu) as ImageView).setOnClickListener {
            menuHelper.show()
        }
    }


    /**
     * Dismisses progress on every emission, null included. ProductCreated means the accept
     * succeeded and returns to the stock count list. Any state not matched by name is treated as a
     * DataResponseError.
     */
    fun stockCountState(dataStates: DataStates?) {
        dismissProgress()
        dataStates?.let {
            when (it) {
                is ProductCreated -> {
                    context?.message("Stock count accepted and inventory updated")
                    navigateTo(actionId = R.id.action_countResult_to_stockCountFragment)
                }

                is CountUpdated -> {
                    context?.message("Count successfully updated")
                }

                is FailedOperation -> {
                    context?.message(it.message)
                }

                else -> {
                    (it as DataResponseError).cause?.message?.let { message ->
                        context?.showErrorAlert(message)
                    }
                }
            }
        }
    }

    /**
     * Removes the observers registered against the fragment, and the back callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        stockCountVM?.productsData?.removeObservers(this)
        stockCountVM?.stockCountOps?.removeObservers(this)
        callback.remove()
    }

}
