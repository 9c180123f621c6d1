/*
 * Shows the home page's grid of extra services, sends each tapped service to its screen, and runs
 * a guided tour over the service cards. In onViewCreated the view model is asked to build the
 * service fields from permissionMap, and two observed streams feed the adapter and the product and
 * store state. A global-layout listener on the list waits until the cards are laid out. It then
 * either walks through every card as a showcase chain (runFirstRunTutorial, then dismissAction
 * repeatedly) or points a tooltip at the service for the active tour. The click handler reads
 * businessHasProduct, userStores and isTour, which the observers and arguments fill in first.
 */
package co.renmeto.traction.main.pages.home

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.IconTextRowField
import co.renmeto.traction.factory.models.uiFields.ServicesCardField
import co.renmeto.traction.main.pages.home.enums.MoreServicesEnum
import co.renmeto.traction.main.pages.home.vms.HomeVMFactory
import co.renmeto.traction.main.pages.home.vms.MoreServicesVM
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideManager
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import it.sephiroth.android.library.xtooltip.Tooltip

class MoreServicesFragment : BaseHomeActionFragment() {

    /**
     * Kept after setup in onViewCreated; null before the view is created.
     */
    private var moreServicesVM: MoreServicesVM? = null

    /**
     * Stays false and userStores stays null until the view model emits a non-null pair, so a POS
     * tap before then resolves with these defaults.
     */
    private var businessHasProduct: Boolean = false
    private var userStores: List<TractionBusinessStore>? = null
    private var isTour = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.page_home_more_services, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vm = ViewModelProviders.of(this, HomeVMFactory).get(MoreServicesVM::class.java)

        vm.observeBusinessProducts()
        vm.moreServices(permissionMap)

        observe(vm.uiFields, ::update)
        observe(vm.hasProductStoresPair, ::productStorePairOps)

        moreServicesVM = vm
        // isTour is read here, before the layout listener is registered, so the listener's first
        // callback already sees the value newInstance stored under "tour_key".
        isTour = arguments?.getBoolean("tour_key", false) ?: false
        clickListeners()
        recyclerAdapterListener()
    }


    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private fun recyclerAdapterListener() {
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs on every layout pass until the removal check below succeeds, so the
                // tutorial or tooltip call can repeat while the list is still filling.
                val isAllFeaturesTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.ALL_FEATURES_TOUR.name)

                // Outside a single-service tour, or during the all-features tour, the full
                // showcase chain runs; otherwise only the active tour's service gets a tooltip.
                if (!isTour || isAllFeaturesTour){
                    runFirstRunTutorial(isAllFeaturesTour)
                } else {
                    TourGuideMap.getActiveTourKey()?.let { showTooltipOnTourService(it) }
                }
                // Stop listening once the services list has been laid out
                if (factoryItemsAdapter.fieldIndexWithKey("RetailStoreKey") != -1) {
                    view?.findViewById<RecyclerView>(R.id.factory_recycler)
                        ?.viewTreeObserver
                        ?.removeOnGlobalLayoutListener(this)
                }
            }
        }
        layoutListener = listener
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onDestroyView() {
        layoutListener?.let {
            // The view has left the window by now, so the listener comes off the window's observer.
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        super.onDestroyView()
    }

    private var handler: Handler? = null
    fun runFirstRunTutorial(isAllFeaturesTour: Boolean) {
        // Runs only on the first visit to this page or during the all-features tour. The handler
        // created here is what dismissAction uses for its delayed steps.
        if (AppPref.isMoreServicesFirstLaunch || isAllFeaturesTour) {
            handler = Handler()
            // Flattens every card's items into one ordered list, so tour steps follow the
            // on-screen order across cards. With no items, nothing is shown and the tour is not
            // marked complete.
            val fields = factoryItemsAdapter.items()
                .filterIsInstance<ServicesCardField>().flatMap { it.items }
            if (fields.isNotEmpty())
                showCaseService(fields[0]) { dismissAction(fields.toMutableList(), 1) }
        }
    }

    private fun showCaseService(serviceField: UIField, onDismiss: (() -> Unit)? = null) {
        // If the field has no bound item view, no showcase appears and onDismiss never runs, so
        // the chain stops at this step.
        serviceField.fieldItemView()?.let {
            TourGuideManager.showCaseView(
                it,
                getString(serviceField.dataSource as Int),
                requireActivity(),
                onDismiss
            )
        }
    }


    // Shows the next service showcase, scrolling the list before steps 6 and 8;
    // after the last one the tour is marked as completed.
    fun dismissAction(fields: List<UIField>, currentIndex: Int) {
        // currentIndex is the next field to show. Example with 3 fields: fields[0] is shown first,
        // then dismissAction(1) shows fields[1], dismissAction(2) shows fields[2], and
        // dismissAction(3) equals the size and ends the tour.
        if (currentIndex != fields.size) {
            val index = currentIndex + 1
            when (index) {
                // index 6 means fields[5] is next. The list first scrolls to position 1 so that
                // item is on screen, and the showcase waits 50 ms for the scroll.
                6 -> {
                    requireView().findViewById<RecyclerView>(R.id.factory_recycler)
                        .smoothScrollToPosition(1)
                    handler?.postDelayed({
                        showCaseService(fields[currentIndex]) {
                            dismissAction(
                                fields,
                                index
                            )
                        }
                    }, 50)
                }
                // index 8 means fields[7] is next. The list scrolls to position 2, with a 100 ms
                // wait before the showcase.
                8 -> {
                    requireView().findViewById<RecyclerView>(R.id.factory_recycler)
                        .smoothScrollToPosition(2)
                    handler?.postDelayed({
                        showCaseService(fields[currentIndex]) {
                            dismissAction(
                                fields,
                                index
                            )
                        }
                    }, 100)
                }
                else -> {
                    showCaseService(fields[currentIndex]) { dismissAction(fields, index) }
                }
            }
        } else {
            // Clearing the first-launch flag keeps runFirstRunTutorial from starting the tour
            // again outside the all-features tour.
            AppPref.isMoreServicesFirstLaunch = false
            handler = null
            TourGuideMap.completeTourByKey(TourGuideEnum.ALL_FEATURES_TOUR.menuKey)
        }
    }

    private fun showTooltipOnTourService(tourKey: String) {
        // The active tour key is matched against field keys. If no field matches, no tooltip is
        // shown.
        val serviceField = factoryItemsAdapter.items()
            .filterIsInstance<ServicesCardField>().flatMap { it.items }
            .firstOrNull { uiField -> uiField.key == tourKey }

        serviceField?.let { field ->
            val label = (field as IconTextRowField).label
            val labelText = String.format("Select %s", label)
            field.fieldItemView()?.let { showToolTip(it, labelText, Tooltip.Gravity.TOP) }
        }
    }


    fun productStorePairOps(hasProductStoresPair: Pair<Boolean, List<TractionBusinessStore>>?) {
        // A null emission is ignored and the previous values are kept.
        if (hasProductStoresPair != null) {
            businessHasProduct = hasProductStoresPair.first
            userStores = hasProductStoresPair.second
        }
    }

    private fun clickListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                // An open tour tooltip is dismissed before navigating, so it does not stay over
                // the next screen.
                tooltip?.dismiss()
                // Field keys are compared with the enum constant names, so a service's key must
                // equal its MoreServicesEnum name exactly.
                when (uiField.key) {
                    MoreServicesEnum.TRANSACTIONS.name -> payments()
                    MoreServicesEnum.INVOICES.name ->
                        invoices()
                    MoreServicesEnum.INSIGHTS.name -> insights()
                    MoreServicesEnum.WALLET.name -> wallets()
                    MoreServicesEnum.LOANS.name -> loanAccess()
                    MoreServicesEnum.CUSTOMERS.name -> selectCustomer(false)
                    MoreServicesEnum.SALES.name -> salesHistory()
                    MoreServicesEnum.TICKET_HISTORY.name -> ticketHistory()
                    MoreServicesEnum.POINT_OF_SALE.name ->
                        resolvePOSNavigation(businessHasProduct, userStores)
                    MoreServicesEnum.MY_PRODUCTS.name -> products(isTour)
                    MoreServicesEnum.INVENTORY_MGT.name -> inventoryManagement()
                    MoreServicesEnum.ONLINE_CATALOGUE.name -> onlineCatalog()
                    MoreServicesEnum.ONLINE_ORDERS.name -> {
                        // Online orders open only after the online catalog is enabled; otherwise a
                        // message is shown instead.
                        if (AppPref.hasOnlineCatalog) {
                            onlineOrders()
                        } else {
                            context?.message("Enable Online Catalog to use this service")
                        }
                    }
                    else -> context?.message("Coming soon..")
                }
            }
        })
    }

    companion object {

        /**
         * The flag is stored under "tour_key", which is the key onViewCreated reads.
         */
        fun newInstance(isTour: Boolean): MoreServicesFragment {
            val bundle = Bundle()
            bundle.putBoolean("tour_key", isTour)
            val fragment = MoreServicesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
