/*
 * Runs the point-of-sale picking screen, with one tab per product category plus a leading "all"
 * tab, a running basket total, and ticket save and open actions. POSVM supplies categories, basket
 * updates and operation results through three observed streams, and each one has its own handler
 * here. Swiping between tabs rewires the search, scanner and basket callbacks to the visible
 * NewPOSFragment, so product picks flow back through the view model into posProductBasket. Results
 * from the calculator, basket, verification, ticket-name and ticket screens come back through
 * onActivityResult, which updates the basket, the current sale or the navigation.
 */
package co.renmeto.traction.main.pages.pos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionProductCategory
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.data.room.objects.TractionSaleRegister
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.TicketSaved
import co.renmeto.domain.states.registerLoaded
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.adapter.TabNameFragment
import co.renmeto.traction.factory.interfaces.SearchableListener
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.main.Constants
import co.renmeto.traction.main.pages.pos.enums.PosTypeEnum
import co.renmeto.traction.main.pages.pos.vms.POSVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.sharedScreens.ResultActivity
import com.google.android.material.button.MaterialButton
import it.sephiroth.android.library.xtooltip.Tooltip

class POSTabbedMain : POSPagedFragment() {

    /**
     * Replaced wholesale by updateProductBasket with a copy of each list the view model emits, so
     * the list held here is never the emitted instance.
     */
    var posProductBasket: MutableList<TractionSaleItem> = ArrayList()
    /**
     * Current sale, set when an open ticket is loaded and cleared by resetFields; its discount
     * feeds the charge total and its ticket name prefills the save dialog.
     */
    private var tractionSale: TractionSales? = null
    private var activeStore: TractionBusinessStore? = null
    private var activeRegister: TractionSaleRegister? = null
    /**
     * Index 0 is always the "all" tab once populated; clearChildFragmentFields and the open-ticket
     * result rely on that position.
     */
    private val tabList = ArrayList<TabNameFragment>()
    private var paymentMethod: String? = null
    private var menuHelper: MenuPopupHelper? = null
    /**
     * Kept so posTabs can unregister the previous callback before adding a new one, which avoids
     * stacking callbacks each time categories are re-emitted.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var isRegisterEnabled = false
    private var showScannerListener: ShowScannerListener? = null
    private var searchListener: SearchableListener? = null
    internal var posVM: POSVM? = null
    private var isPOSTour = false

    /**
     * Builds the overflow menu once per view; setupNavigation shows it from the menu button, and
     * its only handled item clears the sale.
     */
    private fun buildPopupMenu(view: View) {
        val wrapper = ContextThemeWrapper(context, R.style.PopupMenu)
        val popupMenu = PopupMenu(wrapper, view, R.style.PopupMenu)
        popupMenu.menuInflater.inflate(R.menu.menu_pos_tabbed_main, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_clear_sale -> {
                    resetFields()
                }
            }
            true
        }
        // MenuPopupHelper is used instead of PopupMenu.show() so that item icons can be forced
        // visible and the popup can be anchored to the end edge.
        menuHelper = MenuPopupHelper(wrapper, popupMenu.menu as MenuBuilder, view).apply {
            setForceShowIcon(true)
        }
        menuHelper?.gravity = Gravity.END
    }

    /**
     * Arguments are read here, before onViewCreated, so the store and payment method are already
     * set when the view wiring and register check run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readBundle()
    }

    /**
     * Payment method falls back from fragment arguments to the hosting activity's intent; the
     * store is taken from the "data" argument first, then "stores_extra".
     */
    private fun readBundle() {
        paymentMethod = arguments?.getString("payment_method_extra")
            ?: activity?.intent?.getStringExtra("payment_method_extra")
        activeStore = arguments?.getSerializable("data") as? TractionBusinessStore
            ?: arguments?.getSerializable("stores_extra") as? TractionBusinessStore

        isRegisterEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_pos_tabbed_main, container, false)
    }

    /**
     * Order matters: observers are attached before the view model is stored, and
     * checkAndLoadRegister must run after posVM is assigned because it reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.toolbar_create_title).text = getString(R.string.pick_items)
        buildPopupMenu(requireView().findViewById(R.id.action_pos_menu))
        val posViewModels = ViewModelProviders.of(this, POSVMFactory).get(POSVM::class.java)

        posViewModels.productCategories()
        // Seeds the basket stream with the current (empty) basket and no products, so the charge
        // button and ticket buttons get an initial state.
        posViewModels.bulkUpdateBasketProduct(posProductBasket, posProducts = ArrayList())
        observe(viewLifecycleOwner, posViewModels.categories, ::posTabs)
        observe(viewLifecycleOwner, posViewModels.updatedBasketProducts, ::updateProductBasket)
        observe(viewLifecycleOwner, posViewModels.posOperations, ::opsHandler)

        posVM = posViewModels
        checkAndLoadRegister()
        setupNavigation()
        setupPOSSearch()
    }

    /**
     * Called after a calculator item is added; shows a tooltip on the charge button only while the
     * POS tour is active.
     */
    private fun onActivityResultPOSTour() {
        isPOSTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.POS_TOUR.name)
        if (isPOSTour) {
            (view?.findViewById(R.id.btn_charge) as? LinearLayoutCompat)?.let {
                showToolTip(
                    it,
                    R.string.click_here_to_proceed,
                    Tooltip.Gravity.TOP
                )
            }
        }
    }

    /**
     * Every text change hands the search field to whichever tab registered itself as
     * searchListener; before the first page callback fires, the listener is null and typing does
     * nothing.
     */
    private fun setupPOSSearch() {
        requireView().findViewById<EditText>(R.id.etSearchPos)
            .addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    searchListener?.onSearchFieldActive(
                        requireView().findViewById(
                            R.id.etSearchPos
                        )
                    )
                }
            })
    }

    /**
     * When the register flag is set, shows progress and asks the view model for the user's active
     * register, whose result arrives in opsHandler; otherwise the closed-register view is hidden.
     */
    private fun checkAndLoadRegister() {
        val fnVM = posVM
        if (isRegisterEnabled) {
            showProgress()
            fnVM?.fetchActiveRegister(
                AppPref.userId,
                activeStore!!._id
            )
        } else
            hideRegisterViews()
    }

    /**
     * Tabs are built only on the first non-null emission; later emissions reuse tabList and just
     * rebind the pager. Example: categories named "Drinks", "" and "Food" give tabs all, Drinks,
     * Food, because blank names are filtered out and "all" is inserted at 0.
     */
    internal fun posTabs(categories: List<TractionProductCategory>?) {
        if (categories != null) {
            if (tabList.isEmpty()) {
                for (category in categories.filter { it.name.isNotEmpty() }) {
                    tabList.add(
                        TabNameFragment(
                            title = category.name,
                            fragment = NewPOSFragment.newInstance(buildBundle(category.name))
                        )
                    )
                }
                tabList.add(
                    0,
                    TabNameFragment(
                        title = "all",
                        fragment = NewPOSFragment.newInstance(buildBundle("all"))
                    )
                )
            }
            addTabToView(tabList)
            val viewPager = requireView().findViewById<ViewPager2>(R.id.view_pager)
            pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            viewPager
                .registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        // onPageScrolled fires while dragging and when a page settles, so the
                        // listeners always point at the tab under the current position.
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(
                                position,
                                positionOffset,
                                positionOffsetPixels
                            )
                            // Every tab is built as a NewPOSFragment, so this cast holds for
                            // every entry in tabList.
                            val fragment = tabList[position].fragment as NewPOSFragment
                            updateSearchHint(tabList[position].title)
                            showScannerListener = fragment
                            searchListener = fragment
                            // The lambda reads posProductBasket when a product is picked, not when
                            // the callback was registered, so it always sends the latest basket.
                            fragment.basketListener = { product ->
                                posVM?.bulkUpdateBasketProduct(
                                    posProductBasket, product
                                )
                            }
                        }
                    }.also { pageChangeCallback = it }
                )
        }
    }

    /**
     * The tab title is capitalized and inserted into the search hint's format string, so the "all"
     * tab is shown as "All".
     */
    private fun updateSearchHint(title: String) {
        requireView().findViewById<EditText>(R.id.etSearchPos).hint =
            String.format(getString(R.string.search_product_in_category), capitalize(title))
    }


    /**
     * A "complete" flag on the activity intent means the sale finished elsewhere and the screen is
     * reset; otherwise the current basket is re-posted so the observer redraws totals and ticket
     * buttons.
     */
    override fun onResume() {
        super.onResume()
        activity?.intent?.let {
            if (it.getBooleanExtra("complete", false)) {
                resetFields()
            } else {
                posVM?.updatedBasketProducts?.postValue(posProductBasket)
            }
        }
    }

    /**
     * Each tab gets its own clone of the fragment arguments with the tab name under CONSTANT_ID,
     * so tabs do not share or overwrite one Bundle.
     */
    private fun buildBundle(tabName: String): Bundle =
        (arguments?.clone() as Bundle).apply {
            putString(Constants.CONSTANT_ID, tabName)
        }


    private fun setupNavigation() {
        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<ImageView>(R.id.action_pos_menu).setOnClickListener {
            menuHelper?.show()
        }
        requireView().findViewById<ImageView>(R.id.action_pos_scan).setOnClickListener {
            showScannerListener?.onShowScannerClicked()
        }
        // The calculator is blocked only when the register flag is set and no active register has
        // been loaded.
        requireView().findViewById<ImageView>(R.id.action_pos_calculator).setOnClickListener {
            if (isRegisterEnabled && activeRegister == null)
                showRegisterError()
            else
                startCalculator()
        }
        // The sale is rebuilt from the current basket and the loaded ticket's discount each time,
        // then passed to the basket screen; an empty basket only shows a message.
        requireView().findViewById<LinearLayoutCompat>(R.id.btn_charge).setOnClickListener {
            if (posProductBasket.isNotEmpty()) {
                val tracSale = posVM?.buildCreateSale(
                    tractionSales = tractionSale,
                    saleItems = posProductBasket,
                    discount = tractionSale?.discount ?: 0,
                    saleType = PosTypeEnum.REGULAR.key,
                    activeRegister = activeRegister,
                    activeStore = activeStore
                )
                tracSale?.let { navigateToBasket(it) }
            } else {
                context?.message(getString(R.string.add_one_or_more_items_to_basket_to_proceed))
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btn_open_ticket).setOnClickListener {
            navigateToTicket(
                storeId = activeStore?._id,
                registerId = activeRegister?.id
            )
        }

        // The entered ticket name comes back through onActivityResult under SAVE_POS_TICKET.
        requireView().findViewById<MaterialButton>(R.id.btn_save_ticket).setOnClickListener {
            showSingleInputBottomSheet(
                requestCode = SAVE_POS_TICKET,
                dialogTitle = getString(R.string.new_ticket),
                formHint = getString(R.string.ticket_name),
                placeHolderText = tractionSale?.ticketName ?: "",
                buttonLabel = getString(R.string.save)
            )
        }
    }

    /**
     * A null emission is ignored, leaving the previous basket and UI untouched.
     */
    internal fun updateProductBasket(baskets: List<TractionSaleItem>?) {
        if (baskets != null) {
            posProductBasket = baskets.toMutableList()
            updateUI()
        }
    }

    private fun updateUI() {
        updateChargeButton()
        switchTicketButton()
    }

    /**
     * An empty basket offers opening a saved ticket, and a non-empty basket offers saving it, so
     * exactly one of the two buttons is visible.
     */
    private fun switchTicketButton() {
        if (posProductBasket.isEmpty())
            showOpenTicket()
        else
            showSaveTicket()
    }

    private fun showSaveTicket() {
        requireView().findViewById<View>(R.id.btn_open_ticket).hide()
        requireView().findViewById<View>(R.id.btn_save_ticket).show()
    }

    private fun showOpenTicket() {
        requireView().findViewById<View>(R.id.btn_open_ticket).show()
        requireView().findViewById<View>(R.id.btn_save_ticket).hide()
    }

    private fun showRegisterError() {
        context?.message(getString(R.string.operation_not_possible_no_active_register_found))
    }

    private fun enablePOSButton() {
        requireView().findViewById<View>(R.id.btn_register_closed).hide()
    }

    private fun hideRegisterViews() {
        requireView().findViewById<View>(R.id.btn_register_closed).hide()
    }

    /**
     * Quantity and price are summed separately, and the discount is taken off the summed prices.
     * Example: items priced 5.0 (qty 2) and 3.0 (qty 1) with a discount of 1 show 7.0 and "3 x
     * item(s)".
     */
    private fun updateChargeButton() {
        var totalCount = 0
        for (item in posProductBasket) {
            totalCount += item.quantity
        }

        val discount = tractionSale?.discount ?: 0

        var totalPrice = 0.0
        for (item in posProductBasket) {
            totalPrice += item.price
        }
        requireView().findViewById<TextView>(R.id.tv_total_price).text =
            (totalPrice - discount).toCurrencyAmount()
        requireView().findViewById<TextView>(R.id.tv_qty_label).text =
            "%d x item(s)".format(totalCount)
    }

    /**
     * The destination action id travels in "data" and the sale in "basket_products"; the
     * POS_BASKET request code routes the reply back to onActivityResult.
     */
    private fun navigateToBasket(tractionSale: TractionSales) {
        startActivityForResult(
            Intent(context, ResultActivity::class.java)
                .putExtra("data", R.id.action_sharedFragment_to_posBasket)
                .putExtra("basket_products", tractionSale), POS_BASKET
        )
    }

    /**
     * Each branch matches a request code paired with RESULT_OK, and cancelled results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == POS_QUICK_SALES && resultCode == Activity.RESULT_OK) {
            val item =
                data?.getSerializableExtra("calculator_charge") as TractionSaleItem
            addItemToBasket(item)
            onActivityResultPOSTour()
        }

        // A basket returned with no items clears the sale. Otherwise the sale is rebuilt with the
        // returned discount and sent on to payment with the method read in readBundle.
        if (requestCode == POS_BASKET && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("data") as? TractionSales)?.let { tractionSale ->
                val discount = data.getIntExtra("discount_value", 0)
                if (tractionSale.items.isEmpty())
                    resetFields()
                else {
                    posVM?.buildCreateSale(
                        tractionSales = tractionSale,
                        saleItems = tractionSale.items,
                        discount = discount,
                        saleType = PosTypeEnum.REGULAR.key,
                        activeRegister = activeRegister,
                        activeStore = activeStore
                    )?.let {
                        resolveNavigationToPayment(paymentMethod, it)
                    }
                }
            }
        }

        // After the user is verified, the register screen opens with the loaded register, which
        // may be null.
        if (requestCode == VERIFY_USER && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val isVerified = data.getBooleanExtra("data", false)
                if (isVerified) {
                    bundleOf("data" to activeRegister)
                        .also {
                            navigateWithArgsTo(
                                actionRes = R.id.action_mainFragment_to_POSRegister,
                                bundle = it
                            )
                        }
                }
            }
        }

        // Saving a ticket uses a zero discount and ticket status 1. The view model answers on
        // posOperations with TicketSaved, and opsHandler then resets the screen and dismisses the
        // progress.
        if (requestCode == SAVE_POS_TICKET && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("data")?.let { ticketName ->
                val cachedSale = posVM?.buildCreateSale(
                    tractionSales = tractionSale,
                    saleItems = posProductBasket,
                    discount = 0,
                    saleType = PosTypeEnum.REGULAR.key,
                    activeRegister = activeRegister,
                    activeStore = activeStore
                )
                showProgress()
                cachedSale?.let {
                    posVM?.addUnCompletedSaleToTicket(
                        ticketStatus = 1,
                        ticketTitle = ticketName,
                        sale = it
                    )
                }
            }
        }

        // A returned ticket with status 2 goes straight to bank payments. Any other status becomes
        // the current sale, and its items are loaded into the "all" tab.
        if (requestCode == ACTION_POS_TICKET && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("data") as? TractionSales)?.let {
                if (it.ticketStatus == 2) {
                    bundleOf("data" to it).also {
                        navigateWithArgsTo(
                            actionRes = R.id.action_paymentCollection_to_bankPayments,
                            bundle = it
                        )
                    }
                } else {
                    tractionSale = it
                    (tabList[0].fragment as NewPOSFragment).updateProductsViaIntent(it.items)
                }
            }
        }
    }

    private fun addItemToBasket(posProduct: TractionSaleItem) {
        posVM?.updateBulkBasketProduct(posProductBasket, posProduct)
    }

    /**
     * The basket is replaced with a new list rather than cleared, so earlier references to the old
     * list are not changed. The UI, the completion flag and the first tab are reset to match.
     */
    private fun resetFields() {
        posProductBasket = ArrayList()
        tractionSale = null
        this.updateUI()
        this.setPOSCompleteIntent(false)
        this.clearChildFragmentFields()
    }

    /**
     * Only the first ("all") tab is cleared, and the guard skips this before the categories have
     * produced any tabs.
     */
    private fun clearChildFragmentFields() {
        if (tabList.isNotEmpty()) {
            (tabList[0].fragment as NewPOSFragment).resetFields()
        }
    }


    /**
     * Progress is dismissed for every emission, including null and unhandled states, so each
     * request that showed progress ends here.
     */
    internal fun opsHandler(dataStates: DataStates?) {
        dismissProgress()
        if (dataStates != null) {
            when (dataStates) {
                is registerLoaded -> {
                    // Loading a register hides the closed-register view; the register is later
                    // used for sale building and the calculator check.
                    this.activeRegister = dataStates.registers as TractionSaleRegister?
                    enablePOSButton()
                }
                is TicketSaved -> {
                    context?.message(getString(R.string.ticket_saved_successfully))
                    resetFields()
                }
                is FailedOperation -> {
                    context?.message(dataStates.message)
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Request code for the ticket-name bottom sheet, used to tell its result apart from the
         * other screens in onActivityResult.
         */
        private const val SAVE_POS_TICKET = 210
    }

    /**
     * Implemented by the tab fragment that the page callback assigns; the toolbar scan button
     * delegates to the visible tab through it.
     */
    interface ShowScannerListener {
        fun onShowScannerClicked()
    }
}
