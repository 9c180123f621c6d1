/*
 * Shows one stock count's results and lets the user record or view the reason for a count
 * imbalance, reopen the count for editing, or share its link. onViewCreated reads the count id
 * from the "data" argument, asks StockCountVM for that count's details and observes three streams:
 * result rows go to update, the count record is stored by stockCountObs, and reason-update
 * outcomes become messages in reasonUpdate. The popup menu and the error icons on result rows read
 * stockCount, so they need the count record to have arrived before the user taps them.
 */
package co.renmeto.traction.main.pages.products.inventory.stockcount

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionStockCount
import co.renmeto.domain.states.CountUpdated
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CountingResultField
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.pages.products.vms.StockCountVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.gson.Gson
import timber.log.Timber

class StockCountDetails : PagesFragment() {

    private var stockCountVM: StockCountVM? = null
    private var _stockCount: TractionStockCount? = null
    /**
     * Non-null view of _stockCount. It throws if read before stockCountObs has stored a record, so
     * every caller must run only after the count has loaded.
     */
    internal val stockCount get() = _stockCount!!

    /**
     * Assigned in buildPopupMenu during onViewCreated. This happens before the action-menu click
     * listener that calls show() is set.
     */
    lateinit var menuHelper: MenuPopupHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.page_count_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.stock_count_detail)
        buildPopupMenu(requireView().findViewById(R.id.action_menu))
        // StockCountFragment puts the count id under "data". Without this argument no view model
        // is created and stockCountVM stays null, so the null-safe calls on it below do nothing.
        val stringArgs = arguments?.getString("data")
        stringArgs?.let { uid ->
            val vm = ViewModelProviders.of(this, ProductVMFactory).get(StockCountVM::class.java)
            vm.stockCountDetail(uid)
            observe(this, vm.productsData, ::update)
            observe(this, vm.tractionStockCountLiveData, ::stockCountObs)
            observe(this, vm.stockCountOps, ::reasonUpdate)
            stockCountVM = vm
        }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                // params carries the id of the tapped action on the result row
                if (uiField is CountingResultField)
                    // params is cast to Int and matched against the tapped icon's view id. Any
                    // other id falls through without an action.
                    when (params as Int) {
                        R.id.iv_count_error -> {
                            // The dialog hands back the chosen reason as it. That reason goes to
                            // the view model together with the adapter, the tapped row and the
                            // count's id, name, location and link.
                            showSelectReasonForImbalanceDialog {
                                stockCountVM?.updateImbalanceReason(
                                    factoryItemsAdapter, stockCount.id, uiField, it,
                                    stockCount.name, stockCount.location, stockCount.link
                                )
                            }
                        }
                        R.id.iv_count_error_fixed ->
                            showReasonForImbalance(uiField.reasonForImbalance)
                    }
            }
        })

        // This is the same view used as the popup's anchor in buildPopupMenu, so the menu opens
        // from the icon that was tapped.
        val actionMenu: ImageView = requireView().findViewById(R.id.action_menu)
        actionMenu.setOnClickListener {
            menuHelper.show()
        }
    }

    private fun buildPopupMenu(view: View) {
        // Wraps the context in R.style.PopupMenu so the popup's items are drawn with that theme.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.PopupMenu)
        // initialize menu
        val popupMenu = PopupMenu(contextThemeWrapper, view, R.style.PopupMenu)
        popupMenu.menuInflater.inflate(R.menu.menu_stock_count_detail, popupMenu.menu)
        // The listener returns true for every item, so each click counts as handled, including ids
        // matched by neither branch.
        popupMenu.setOnMenuItemClickListener {
            // The edit action sends the same location, title and count-id keys that
            // StockCountFragment sends when it resumes a paused count.
            if (it.itemId == R.id.action_edit_count) {
                val bundle = Bundle().apply {
                    putString("location_name", stockCount.location)
                    putString("COUNT_TITLE", stockCount.name)
                    putString("location_id", stockCount.locationId)
                    putSerializable("count_id", stockCount.id)
                }
                navigateWithArgsTo(actionId = R.id.action_stockCountDetail_to_countingFragment, bundle = bundle)
            }
            else if(it.itemId == R.id.action_send_via) {
                // A null or blank link shows an error message instead of opening the share sheet.
                if (stockCount.link.isNullOrBlank()) {
                    context?.message("An error occurred, count cannot be shared")
                }
                else {
                    val message = "Hi, This is a Stock count shared with you from Traction.\n" +
                            "Click the link below to view the count\n" +
                            stockCount.link
                    shareTextIntent(message)
                }
            }
            true
        }

        // displaying
        menuHelper = MenuPopupHelper(contextThemeWrapper, popupMenu.menu as MenuBuilder, view)
        // MenuPopupHelper can force item icons to show and can align the popup to the anchor's end
        // edge, which PopupMenu alone does not expose. This needs the popup's menu to be a
        // MenuBuilder for the cast above.
        menuHelper.setForceShowIcon(true)
        menuHelper.gravity = Gravity.END
    }

    /**
     * Null emissions are ignored, so the last stored count stays in place.
     */
    private fun stockCountObs(tractionStockCount: TractionStockCount?) {
        if (tractionStockCount != null) {
            Timber.e("count == ${Gson().toJson(tractionStockCount)}")
            _stockCount = tractionStockCount
        }
    }

    /**
     * Only CountUpdated and FailedOperation produce a message. Every other state, and null, is
     * ignored.
     */
    private fun reasonUpdate(dataState: DataStates?) {
        if (dataState is CountUpdated) {
            context?.message("Reason successfully updated")
        }
        else if (dataState is FailedOperation) {
            context?.message(dataState.message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stockCountVM?.productsData?.removeObservers(this)
    }
}
