/*
 * Displays the store's online catalog settings page as a list of UI fields built by OrdersVM.
 * onViewCreated gets the view model, asks it to build the catalog, and subscribes to its field
 * list and its operation results; swipe-to-refresh rebuilds the catalog the same way. Field clicks
 * either go back to the view model (the catalog toggle and checkbox state) or navigate, open a
 * link or share it. Each operation result lands in observeOrderOps, which clears the spinners,
 * patches the adapter or rebuilds the catalog, and then shows a message.
 */
package co.renmeto.traction.main.pages.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import co.renmeto.domain.states.CatalogOperation
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.StoreShippingDisabled
import co.renmeto.domain.states.StoreShippingUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.TextWithArrowField
import co.renmeto.traction.factory.models.uiFields.TopCenteredLabelField
import co.renmeto.traction.main.pages.orders.vms.OrdersVM
import co.renmeto.traction.main.pages.orders.vms.OrdersVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class OnlineCatalog : PagesFragment() {

    /**
     * Kept so that the click handlers and observeOrderOps can reach the view model after
     * onViewCreated; it is null before that.
     */
    private var ordersVM: OrdersVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.page_home_online_catalog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.online_catalog)

        // The view model comes from OrdersVMFactory and is scoped to this fragment; the catalog is
        // rebuilt each time the view is created.
        val ordersVM = ViewModelProviders.of(this, OrdersVMFactory)
            .get(OrdersVM::class.java).apply {
                buildOnlineCatalog()
                observe(viewLifecycleOwner, uiFields, ::update)
                observe(viewLifecycleOwner, orderOps, ::observeOrderOps)
            }
        this@OnlineCatalog.ordersVM = ordersVM

        swipeToRefreshView {
            this.ordersVM?.buildOnlineCatalog()
        }

        fieldClickListeners()
    }

    private fun fieldClickListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                // Only the catalog toggle shows a progress spinner; it is cleared when the next
                // result reaches observeOrderOps.
                if (uiFieldKey == "OnlineCatalogKey") {
                    showProgress()
                    ordersVM?.toggleOnlineCatalog()
                } else {
                    // Any other action field only updates its checked state in the adapter.
                    ordersVM?.updateStatesChecked(
                        this@OnlineCatalog.factoryItemsAdapter,
                        uiFieldKey, checked
                    )
                }
            }

            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField) {
                    is TextWithArrowField -> {
                        when (uiField.key) {
                            "ShippingCard" -> {
                                navigateTo(actionId = R.id.action_onlineCatalog_to_catalogShipping)
                            }
                            "OrderCard" -> {
                                navigateTo(actionId = R.id.action_onlineCatalog_to_onlineOrders)
                            }
                        }
                    }
                    is TopCenteredLabelField -> {
                        // For this field params must be a Bundle; the cast throws otherwise.
                        val bundle = params as Bundle
                        // openCatalog is tested first, so a bundle holding both keys opens the
                        // link and never shares it; a null value does nothing.
                        when {
                            bundle.containsKey("openCatalog") -> {
                                bundle.getString("openCatalog")?.let {
                                    openLink(it)
                                }
                            }
                            bundle.containsKey("shareCatalog") -> {
                                bundle.getString("shareCatalog")?.let {
                                    shareTextIntent(it)
                                }
                            }
                        }
                    }
                }
            }

        })
    }

    internal fun observeOrderOps(dataStates: DataStates?) {
        // Both spinners are cleared for every state, including null and any state not matched
        // below.
        dismissSwipeRefresh()
        dismissProgress()

        when (dataStates) {
            is CatalogOperation -> {
                ordersVM?.updateCatalogAdapter(
                    this@OnlineCatalog.factoryItemsAdapter,
                    dataStates.onlineCatalogDetail
                )
                dataStates.message?.let { text -> context?.let { message(it, text) } }
            }
            is StoreShippingUpdated -> {
                // An update rebuilds the whole catalog from the returned detail, while disabling
                // only patches the shipping part of the adapter.
                ordersVM?.rebuildCatalog(dataStates.onlineCatalogDetail)
                context?.let { message(it, "Shipping rates updated") }
            }
            is StoreShippingDisabled -> {
                ordersVM?.updateCatalogAdapterWithShipping(
                    this@OnlineCatalog.factoryItemsAdapter,
                    false
                )
                context?.let { message(it, "Shipping rates disabled successfully") }
            }
            is FailedOperation -> context?.let { message(it, dataStates.message) }
            is DataResponseError -> dataStates.cause?.message?.run {
                context?.let {
                    message(
                        it,
                        this
                    )
                }
            }
            else -> {}
        }

    }
}
