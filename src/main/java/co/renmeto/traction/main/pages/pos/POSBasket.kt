/*
 * Shows the point-of-sale basket passed in by the hosting activity and lets the user adjust
 * quantities, prices and discounts before charging, saving a ticket or clearing the sale. The sale
 * arrives as an intent extra, is handed to POSVM to build the rows, and the fragment observes the
 * view-model's LiveData to refresh the count, total, discount chips and operation results.
 * Discount state (activeDiscount, isBasketDiscountInAmount, discountedRowKey, checkedIndex) is
 * shared by the click handlers, the radio group and onActivityResult, and is passed to every POSVM
 * recalculation. Every exit path builds a TractionSales, sets it as the activity result and
 * finishes the activity.
 */
package co.renmeto.traction.main.pages.pos

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.TicketSaved
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showWarningAlert
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.interfaces.FactoryEventListener
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.POSAdjustmentField
import co.renmeto.traction.main.pages.pos.vms.POSVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.DividerItemDecoration

import com.google.android.material.button.MaterialButton

import it.sephiroth.android.library.xtooltip.Tooltip

class POSBasket : PagesFragment() {

    /**
     * Backing field for tractionSales. It stays null until onViewCreated reads the intent extra.
     */
    private var _posProducts : TractionSales? = null
    /**
     * Throws NullPointerException if read before onViewCreated, or if the intent carried no
     * TractionSales.
     */
    private val tractionSales get() = _posProducts!!
    lateinit var  posVM : POSVM
    /**
     * True means activeDiscount is a currency amount; false means it is a percentage.
     */
    private var isBasketDiscountInAmount : Boolean = false
    private var activeDiscount : Int = 0
    private var discountValue : Int = 0
    /**
     * When non-null, the next discount dialog result applies only to the row with this key instead
     * of the whole basket.
     */
    private var discountedRowKey : String? = null
    private  var exisingDiscountList : List<String> = mutableListOf()
    /**
     * Index of the checked discount chip; -1 means none has been picked yet.
     */
    private var checkedIndex : Int = -1
    private var isPOSTour : Boolean = false
    private var originalMode : Int? = null

    /**
     * Request code for the ticket-name bottom sheet, matched in onActivityResult.
     */
    private val BASKET_TICKET_DIALOG = 256

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_pos_basket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.basket)
        changeSoftInputMode()
        // hide this button
        requireView().findViewById<View>(R.id.btn_open_ticket).hide()

        requireView().findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            DividerItemDecoration(requireContext(), RecyclerView.VERTICAL, false)
        )
        // The launching activity must put a TractionSales under "basket_products", or
        // tractionSales throws on the next line.
        _posProducts = activity?.intent?.getSerializableExtra("basket_products") as? TractionSales
        activeDiscount = tractionSales.discount
        // A positive discount on an incoming sale is treated as an amount, not a percentage.
        if (tractionSales.discount > 0) {
            isBasketDiscountInAmount = true
        }
        showActiveDiscount(activeDiscount.toCurrencyAmount())

        // Sums the item quantities, so items with quantities 2 and 3 give a badge count of 5.
        var totalQty = 0
        tractionSales.items.forEach { totalQty += it.quantity }

        updateBasketQty(totalQty)
        setButtonText(tractionSales.totalPrice)

        posVM = ViewModelProviders.of(this, POSVMFactory).get(POSVM::class.java)
        posVM.posBasketView(tractionSales.items)
        posVM.initDiscountList()
        observe(posVM.uiFields, ::update)
        observe(posVM.discountAmount, ::discountObserver)
        observe(posVM.discountLabelList, ::updateDiscounts)
        observe(posVM.priceQtyPair, ::updateBasketInfo)
        observe(posVM.posOperations, ::opsHandler)

        // The swipe callback receives the adapter position, and deletion happens only after the
        // user confirms the alert.
        swipeToDeleteItem(
            "Confirm Delete Basket item",
            "Item will be removed from list, Do you want to continue ?") {
            deleteBasketItem(it)
        }

        setupClickListeners()
        posBasketTour()
    }

    /**
     * The new adjust-pan mode stays in force until onDestroyView puts the saved mode back.
     */
    private fun changeSoftInputMode(){
        // remember the current mode so onDestroyView can restore it
        originalMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun posBasketTour() {
        isPOSTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.POS_TOUR.name)
        if (isPOSTour) {
            recyclerAdapterListener()
        }
    }

    /**
     * onGlobalLayout fires on every layout pass, so the tour is tried each pass until an
     * adjustment row exists. The listener removes itself only after a pass where one was present.
     */
    private fun recyclerAdapterListener(){
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    showPOSBasketTour()
                    if (factoryItemsAdapter.items().filterIsInstance<POSAdjustmentField>().lastOrNull() != null) {
                        requireView().findViewById<RecyclerView>(R.id.factory_recycler)
                            .viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
    }

    private fun showPOSBasketTour() {
        // Only the first adjustment row is used. If there are no rows yet, no tooltip is shown.
        val uiField = factoryItemsAdapter.items().filterIsInstance<POSAdjustmentField>().firstOrNull()
        if (uiField != null) {
            // Regular rows get the price or discount hint on the row itself; quick-sale rows skip
            // that and point straight at the charge button.
            if (!uiField.isQuickSale){
                uiField.fieldItemView()?.let { view ->
                    showToolTip(view, R.string.tap_item_to_adjust_price_or_include_discount)
                }
            } else {
                showBasketChargeTour()
            }
        }
    }

    private fun setupClickListeners() {
        // Clearing returns an empty item list with a zero discount through the same result path as
        // charging.
        requireView().findViewById<TextView>(R.id.tvClearSale).setOnClickListener {
            context?.showWarningAlert(
                "Confirm Clear all items",
                "Are you sure you want to clear this sale ? \nThis removes all added products",
                { returnBasketResult(mutableListOf(), 0) }
            )
        }

        requireView().findViewById<MaterialButton>(R.id.btn_save_ticket).setOnClickListener {
            // The field is pre-filled with the sale's current ticket name, and the entered name
            // comes back to onActivityResult under BASKET_TICKET_DIALOG.
            showSingleInputBottomSheet(
                BASKET_TICKET_DIALOG,
                getString(R.string.new_ticket),
                getString(R.string.ticket_name),
                tractionSales.ticketName,
                getString(R.string.save)
            )
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.btn_charge)
            .setOnClickListener {
                // Dismisses any tour tooltip before the activity finishes.
                tooltip?.dismiss()
                returnBasketResult(
                    posVM.adjustedBasketProducts(factoryItemsAdapter),
                    posVM.obtainBasketDiscount(
                        factoryItemsAdapter,activeDiscount,isBasketDiscountInAmount
                    )
                )
            }

        setAdapterEvent(object : FactoryEventsAdapter(), FactoryEventListener {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField){
                    is POSAdjustmentField -> when(params as Int){
                        R.id.root_view -> {
                            // Clearing the row key makes a later discount dialog result apply to
                            // the whole basket unless tvAddDiscount sets a row again.
                            discountedRowKey = null
                            posVM.showControlLayout(factoryItemsAdapter,uiField.key)
                            if (isPOSTour) showBasketChargeTour()
                        }
                        R.id.fsImgIncrement -> posVM.incrementDecrementCustomPriceQty(factoryItemsAdapter,
                            uiField.key,true,activeDiscount,isBasketDiscountInAmount)
                        R.id.fsImgDecrement -> posVM.incrementDecrementCustomPriceQty(factoryItemsAdapter,
                            uiField.key,false,activeDiscount,isBasketDiscountInAmount)
                        R.id.tvAddDiscount -> {
                            showCreateDiscountDialog() // apply for each product price alone
                            // The key is set after the dialog is opened, but it is only read when
                            // the dialog result reaches onActivityResult.
                            discountedRowKey = uiField.key
                        }
                        R.id.ibRemove -> posVM.removeBasketItem(factoryItemsAdapter,uiField.key,
                            activeDiscount,isBasketDiscountInAmount)
                        else -> { }
                    }
                    else -> { }
                }
            }

            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                // Every recalculation gets the current basket discount and its type, so totals
                // include the basket-wide discount.
                posVM.updateCustomBasketQuantityPrice(factoryItemsAdapter,uiFieldKey,activeDiscount,isBasketDiscountInAmount)
            }
        })
    }

    private fun showBasketChargeTour() {
        // Skips the tooltip when the activity is finishing or the fragment has no view.
        activity?.let { mActivity ->
            if (!mActivity.isFinishing) {
                view?.findViewById<LinearLayoutCompat>(
                    R.id.btn_charge
                )?.let { view ->
                    showToolTip(view, R.string.click_here_to_proceed, Tooltip.Gravity.TOP)
                }
            }
        }
    }

    private fun deleteBasketItem(position: Int) {
        posVM.deleteBasketProduct(factoryItemsAdapter,position,activeDiscount,isBasketDiscountInAmount)
    }

    /**
     * Puts the built sale under "data" and the discount under "discount_value". If the fragment is
     * detached, nothing is returned.
     */
    private fun returnBasketResult(basketProducts: List<TractionSaleItem>,discountValue : Int) {
        posVM.buildBasketSale(tractionSales, basketProducts,discountValue).let { productSale ->
            activity?.let { mActivity ->
                mActivity.setResult(
                    Activity.RESULT_OK, Intent()
                        .putExtra("data", productSale)
                        .putExtra("discount_value", discountValue)
                )
                mActivity.finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateBasketQty(qtyInBasket: Int)  {
        // Pads to two digits: 7 shows "( 07 )", while 123 shows "( 123 )".
        requireView().findViewById<TextView>(R.id.tvBasketCount).text =
            String.format("( %02d )", qtyInBasket)
    }

    @SuppressLint("SetTextI18n")
    private fun setButtonText(totalPrice: Double)  {
        requireView().findViewById<TextView>(R.id.tv_qty_label).text = getString(R.string.proceed_to_pay)
        requireView().findViewById<TextView>(R.id.tv_total_price).text = totalPrice.toCurrencyAmount()
    }

    /**
     * A null pair leaves the count and total as they were, but the discount label is still
     * recomputed.
     */
    fun updateBasketInfo(qtyPrice: Pair<Int, Double>?) {
        qtyPrice?.let {
            updateBasketQty(it.first)
            setButtonText(it.second)
        }
        showActiveDiscount(posVM.obtainBasketDiscount(
            factoryItemsAdapter,activeDiscount,isBasketDiscountInAmount).toCurrencyAmount())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CREATE_POS_DISCOUNT && resultCode == Activity.RESULT_OK){
            // CreateDiscountDialog hands on whole numbers only.
            val discountAmt = data?.getStringExtra("data")!!.toInt()
            val discountIsAmount = data.getBooleanExtra("discount_is_amount",false)
            // A row-targeted discount leaves the basket-wide discount untouched and clears the key
            // so later results target the basket.
            discountedRowKey?.let { rowKey ->
                posVM.applyDiscountToBasketItem(factoryItemsAdapter,rowKey,discountAmt,discountIsAmount,
                    activeDiscount,isBasketDiscountInAmount)
                discountedRowKey = null
            }?: kotlin.run {
                activeDiscount = discountAmt
                isBasketDiscountInAmount = discountIsAmount
                posVM.notifyPriceQtyChanges(factoryItemsAdapter,discountAmt,discountIsAmount)
                // Only percentage discounts are added to the chip list. checkedIndex is set to the
                // second-to-last position of the list as it stood before the update; for example,
                // a size of 4 gives index 2.
                if (!discountIsAmount) {
                    checkedIndex = exisingDiscountList.size - 2
                    posVM.updateDiscountList(exisingDiscountList,activeDiscount.toString())
                }
            }
        }

        if (requestCode == BASKET_TICKET_DIALOG && resultCode == Activity.RESULT_OK) {
            data?.let { intent ->
                intent.getStringExtra("data")?.let { ticketName ->
                    val basketProducts = posVM.adjustedBasketProducts(factoryItemsAdapter)
                    val discount = posVM.obtainBasketDiscount(factoryItemsAdapter,activeDiscount,isBasketDiscountInAmount)
                    val saleOrder = posVM.buildBasketSale(tractionSales, basketProducts, discount)
                    // The progress indicator is dismissed by opsHandler when posOperations emits.
                    showProgress()
                    posVM.addUnCompletedSaleToTicket(1, ticketName, saleOrder)
                }
            }
        }
    }

    fun updateDiscounts(discountValueList: List<String>?) {
        // Throws on a null list. The list is kept so onActivityResult can size checkedIndex
        // against it.
        exisingDiscountList = discountValueList!!
        // The group is rebuilt on every emission, and removing the old chips first prevents
        // duplicates.
        requireView().findViewById<RadioGroup>(R.id.rg_discount).removeAllViews()
        discountValueList.forEachIndexed { index, s ->
            val radio = RadioButton(context)
            var value = s
            // Every entry except the last gets a percent sign, so "5" and "10" show as "5%" and
            // "10%" while the last entry is shown as it is.
            if (index != discountValueList.lastIndex) value = String.format("%s%%", s)
            radio.text = value
            // The view id equals the list index, so the checked id in the listener indexes
            // discountValueList directly.
            radio.id = index
            radio.background =
                ContextCompat.getDrawable(
                    radio.context,
                    R.drawable.background_discount_selector
                )
            radio.buttonDrawable =
                ContextCompat.getDrawable(radio.context, android.R.color.transparent)
            radio.gravity = Gravity.CENTER
            radio.textSize = 14f
            radio.setPadding(10, 5, 10, 5)
            radio.setTextColor(
                AppCompatResources.getColorStateList(
                    radio.context,
                    R.color.discount_text_selector
                )
            )
            // The chip must be added first because its layout params are assigned by the
            // RadioGroup during addView, and the cast below relies on them.
            requireView().findViewById<RadioGroup>(R.id.rg_discount).addView(radio)
            val margins = radio.layoutParams as ViewGroup.MarginLayoutParams
            // Sets a 10-pixel left margin; the value is in raw pixels, not dp.
            margins.setMargins(10, margins.topMargin, margins.rightMargin, margins.bottomMargin)
            requireView().findViewById<RadioGroup>(R.id.rg_discount)
                .updateViewLayout(radio, margins)
        }

        requireView().findViewById<RadioGroup>(R.id.rg_discount)
            .setOnCheckedChangeListener { _, id ->
                if (id == -1) return@setOnCheckedChangeListener
                // Preset chips apply their percentage directly, and the totals and label are
                // refreshed at once.
                if (id != discountValueList.lastIndex) {
                    isBasketDiscountInAmount = false
                    activeDiscount = discountValueList[id].toInt()
                    checkedIndex = id
                    broadcastUpdateChargeButton()
                    checkedRadioButtonClick(
                        requireView().findViewById<RadioGroup>(R.id.rg_discount)
                            .getChildAt(checkedIndex) as RadioButton
                    )
                    return@setOnCheckedChangeListener
                }
                // The last chip opens the custom discount dialog. The discount is reset to 0 until
                // the dialog returns a value.
                if (EmployeePermissions().canManageDiscount())  {
                    isBasketDiscountInAmount = false
                    activeDiscount = 0
                    checkedIndex = id
                    showCreateDiscountDialog()
                    checkedRadioButtonClick(
                        requireView().findViewById<RadioGroup>(R.id.rg_discount)
                            .getChildAt(checkedIndex) as RadioButton)
                }
                else {
                    context?.message("You are not authorized to perform this action")
                }
            }
        // Re-checks the chosen percentage chip after a rebuild. This relies on checkedIndex
        // pointing at an existing child, and check() runs the listener above again.
        if (isBasketDiscountInAmount.not() && (activeDiscount) > 0) {
            requireView().findViewById<RadioGroup>(R.id.rg_discount).check(
                requireView().findViewById<RadioGroup>(R.id.rg_discount)
                    .getChildAt(checkedIndex).id
            )
        }
        // Users who cannot apply discounts do not see the discount card at all.
        if (!EmployeePermissions().canApplyDiscount()) requireView().findViewById<View>(R.id.cvDiscount).hide()
    }

    /**
     * The first click on a checked chip only installs the clearing listener. A later click clears
     * the group and removes the basket discount.
     */
    private fun checkedRadioButtonClick(radioButton: RadioButton){
        radioButton.setOnClickListener {oldRadioBtn ->
            oldRadioBtn.setOnClickListener {
                requireView().findViewById<RadioGroup>(R.id.rg_discount).clearCheck()
                activeDiscount = 0
                isBasketDiscountInAmount = false
                broadcastUpdateChargeButton()
            }
        }
    }

    fun opsHandler(operation: DataStates?) {
        // Progress is dismissed for every emission, including null and states not handled below.
        dismissProgress()
        when (operation) {
            is TicketSaved -> {
                context?.message("Ticket saved successfully")
                // A saved ticket closes the basket with an empty item list and zero discount.
                returnBasketResult(mutableListOf(), 0)
            }
            is FailedOperation -> { context?.message(operation.message) }
            else -> Unit
            }
    }

    fun discountObserver(discount: Int?) {
        // Throws NullPointerException if the LiveData emits null.
        discountValue = discount!!
    }

    @SuppressLint("SetTextI18n")
    private fun showActiveDiscount(discountText : String) {
        // Shows the discount as a deduction, with "- " put in front of the currency text.
        requireView().findViewById<TextView>(R.id.tv_active_discount).text = String.format("- %s",discountText)
    }

    /**
     * The label is refreshed first, then POSVM is asked to recompute price and quantity, which
     * reach updateBasketInfo through priceQtyPair.
     */
    private fun broadcastUpdateChargeButton() {
        showActiveDiscount(posVM.obtainBasketDiscount(
            factoryItemsAdapter,activeDiscount,isBasketDiscountInAmount).toCurrencyAmount())
        posVM.notifyPriceQtyChanges(factoryItemsAdapter,activeDiscount,isBasketDiscountInAmount)
    }

    override fun onDestroyView() {
        // Restores the soft-input mode saved by changeSoftInputMode before the view is torn down.
        originalMode?.let { activity?.window?.setSoftInputMode(it) }
        super.onDestroyView()
    }

}
