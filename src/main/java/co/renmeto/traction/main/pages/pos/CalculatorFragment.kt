/*
 * Runs a calculator keypad for quick sales and turns the typed amount into a sale. onCreate
 * resolves the store and payment method from the fragment arguments or the host intent, and
 * whether a store was found picks one of two modes. In one mode the sale goes to payment; in the
 * other the charge is returned to the calling activity. Key presses append to totalTextInput and
 * are handed to CalculatorVM, whose LiveData calls updateLabelText and updateChargeButton, and
 * those two set the typed text and chargeAmount. Register loads and ticket saves reply through
 * opsHandler, which also dismisses the progress indicator. A digit key needs updateLabelText to
 * have run once, because totalTextInput is lateinit.
 */
package co.renmeto.traction.main.pages.pos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.data.room.objects.TractionSaleRegister
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.TicketSaved
import co.renmeto.domain.states.registerLoaded
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toDouble
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CalculatorField
import co.renmeto.traction.main.pages.pos.enums.CalculatorLabelEnum
import co.renmeto.traction.main.pages.pos.enums.PosTypeEnum
import co.renmeto.traction.main.pages.pos.vms.CalculatorVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideManager
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.utils.ItemOffsetDecoration
import com.google.android.material.button.MaterialButton
import it.sephiroth.android.library.xtooltip.Tooltip
import java.util.ArrayList

class CalculatorFragment : POSPagedFragment() {

    private var paymentMethod: String? = null
    /**
     * True exactly when readBundle resolved a store, and it picks the layout and charge flow: go
     * to payment when true, return the charge to the caller when false.
     */
    private var isQuickSaleOnly = false
    private var isRegisterEnabled = false
    private var activeRegister: TractionSaleRegister? = null
    /**
     * Stays false until the first "plus" key, is passed to the view model on every later key, and
     * is cleared only by resetFields.
     */
    private var isPlusActivated = false
    /**
     * The amount last pushed through updateChargeButton; both charge buttons refuse to proceed
     * unless it is above 0.0.
     */
    var chargeAmount = 0.0
    /**
     * Raw typed text; digit keys append to it in place, and updateLabelText replaces it whole with
     * the view model's version.
     */
    lateinit var totalTextInput: StringBuilder

    private var tractionSale: TractionSales? = null
    private var business: TractionBusiness? = null
    private var activeStore: TractionBusinessStore? = null
    private lateinit var calculatorVM: CalculatorVM
    private var isPOSTour: Boolean = false
    /**
     * Basket lines gathered so far; replaced by quickSaleBasket, by a reloaded ticket, or emptied
     * by resetFields.
     */
    private var saleItems: MutableList<TractionSaleItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs here so the mode flags and store exist before onViewCreated reads them.
        readBundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_pos_calculator, container, false)
    }

    private fun readBundle() {
        // The fragment argument wins; the host activity's intent extra is only a fallback.
        paymentMethod = arguments?.getString("payment_method_extra")
            ?: activity?.intent?.getStringExtra("payment_method_extra")
        activeStore = (arguments?.getSerializable("data") as? TractionBusinessStore)
            ?: activity?.intent?.getSerializableExtra("stores_extra") as? TractionBusinessStore
        // Writes the resolved store back into the arguments, when they exist, so a later
        // readBundle finds it under "data" first.
        arguments?.putSerializable("data", activeStore)
        isRegisterEnabled = activeStore?.has_register ?: false
        isQuickSaleOnly = activeStore != null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three columns lay the keypad out as a grid.
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).layoutManager =
            GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                R.dimen.recycler_offset
            )
        )
        setActivityToolbarTitle(R.string.quick_sales)
        setFragmentToolbarTitle(R.string.quick_sales)
        // Starting at 0.0 shows the plain "Charge" label and, in quick-sale mode, the open-ticket
        // button.
        updateChargeButton(0.0)
        requireView().findViewById<TextView>(R.id.action_save).text = getString(R.string.clear_sale)
        requireView().findViewById<View>(R.id.save_invoice_grp).show()

        val vm = ViewModelProviders.of(this, POSVMFactory).get(CalculatorVM::class.java)
        vm.buildCalculatorView()
        vm.initCalculatorLabel()
        observe(vm.uiFields, ::update)
        observe(vm.calculatorLabelData, ::updateLabelText)
        observe(vm.calculatorButtonData, ::updateChargeButton)
        observe(vm.posOperations, ::opsHandler)
        observe(vm.quickSalesItemLiveData, ::quickSaleBasket)
        // Assigned before checkAndLoadRegister, which calls the view model through this field.
        calculatorVM = vm

        checkAndLoadRegister()
        switchChargeViews()
        clickListeners()
        isPOSTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.POS_TOUR.name)
        if (isPOSTour) recyclerAdapterListener()
    }

    /**
     * Global layout callbacks fire on every layout pass, so the tooltip is offered on each pass.
     * The listener removes itself only once the adapter holds at least one CalculatorField.
     */
    private fun recyclerAdapterListener() {
        // set up listener for adapter
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // when the recycler has been populated with its items, remove this listener
                    showCalculatorTour()
                    val calculatorFields: List<CalculatorField> = factoryItemsAdapter.items()
                        .filterIsInstance<CalculatorField>()
                    val lastItem = calculatorFields.lastOrNull()
                    lastItem?.let {
                        requireView().findViewById<RecyclerView>(R.id.factory_recycler).viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }

                }
            })
    }


    private fun showCalculatorTour() {
        // Targets the view of the "two" key; if that field has no bound view yet, no tooltip is
        // shown on this pass.
        val targetView = factoryItemsAdapter.fieldWithKey(CalculatorLabelEnum.TWO.tag)
            ?.fieldItemView()
        targetView?.let {
            showToolTip(it, R.string.tap_on_the_digit_to_enter_amount_to_charge)
        }
    }

    fun quickSaleBasket(items: List<TractionSaleItem>?) {
        // A null emission leaves the current basket untouched.
        items?.let { saleItems = it.toMutableList() }
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the stored amount, because the labels may have been re-created while the
        // fragment was away.
        updateChargeButton(chargeAmount)
        // The host intent carries "complete" = true when the sale should be cleared on return; a
        // missing extra reads as false and keeps the entry.
        val activityResult = activity?.intent?.getBooleanExtra("complete", false)

        // Null only when there is no activity or intent, which is treated the same as false.
        if (activityResult != null) {
            if (activityResult) {
                resetFields()
            }
        }
    }

    private fun clickListeners() {
        this@CalculatorFragment.calculatorButtonClicks()
        onlyQuickSaleNavigation()
        quickSaleWithBasketNavigation()
        // clear all values
        requireView().findViewById<TextView>(R.id.action_save).setOnClickListener {
            resetFields()
        }

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }

    }


    /**
     * Sole charges for quick sale in an attached carded environment. The
     * calculated item is returned to the calling activity.
     * **/
    private fun quickSaleWithBasketNavigation() {
        // Carded mode returns the amount to the calling activity instead of building a sale. With
        // a positive amount it turns the basket and amount into a product, sets RESULT_OK with
        // "calculator_charge" and finishes the host activity.
        requireView().findViewById<MaterialButton>(R.id.btn_charge_only).setOnClickListener {
            if (chargeAmount > 0.0) {
                tooltip?.dismiss()
                tooltip = null
                val posProduct = calculatorVM.posProductFromCalculator(saleItems, chargeAmount)
                activity?.apply {
                    setResult(Activity.RESULT_OK, Intent().putExtra("calculator_charge", posProduct))
                    finish()
                }
            } else {
                context?.message("Enter a valid amount")
            }
        }
    }

    /****Sole quick sales*/
    private fun onlyQuickSaleNavigation() {
        // save ticket
        requireView().findViewById<MaterialButton>(R.id.btn_save_ticket).setOnClickListener {
            // The sheet replies through onActivityResult with SAVE_POS_TICKET. It is prefilled
            // with the loaded ticket's name, or empty when no ticket is loaded.
            showSingleInputBottomSheet(
                SAVE_POS_TICKET, getString(R.string.new_ticket),
                getString(R.string.ticket_name), tractionSale?.ticketName ?: "",
                getString(R.string.save)
            )
        }

        // open ticket
        requireView().findViewById<MaterialButton>(R.id.btn_open_ticket).setOnClickListener {
            // Either id may be null, for example when no register was loaded.
            navigateToTicket(activeStore?._id, activeRegister?.id)
        }

        // proceed to the next step
        requireView().findViewById<LinearLayoutCompat>(R.id.btn_charge).setOnClickListener {
            if (chargeAmount > 0.0) {
                // dismiss any visible tooltip
                tooltip?.dismiss()
                tooltip = null
                val posProduct = calculatorVM.posProductFromCalculator(saleItems, chargeAmount)
                // The sale is built and sent to payment only when a store exists; otherwise the
                // click just dismisses the tooltip.
                activeStore?.let { store ->
                    val sales = calculatorVM.buildCreateSale(
                        tractionSale, posProduct.saleItems, 0,
                        PosTypeEnum.QUICK_SALES.key, activeRegister, store
                    )
                    resolveNavigationToPayment(paymentMethod, sales)
                }
            } else {
                context?.message("Enter a valid amount")
            }
        }
    }


    /**
     * Handles calculator key presses
     * **/
    private fun calculatorButtonClicks() {
        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                // The cast assumes every clicked field is a CalculatorField; any other field type
                // throws ClassCastException here.
                val calculatorKey = uiField as CalculatorField
                tooltip?.dismiss()
                tooltip = null
                // The "plus" and "delete" keys go to the view model; every other key appends its
                // label as typed text.
                when (calculatorKey.key) {
                    "plus" -> {
                        // The flag is passed before it is set, so the first "plus" press reaches
                        // the view model with false and later presses with true.
                        calculatorVM.performCalculatorAddition(
                            saleItems,
                            totalTextInput, chargeAmount, isPlusActivated
                        )
                        isPlusActivated = true
                    }
                    "delete" -> {
                        calculatorVM.performCalculatorDeletion(totalTextInput, isPlusActivated)
                    }
                    else -> {
                        // Mutates the builder in place, then lets the view model work out the
                        // label and amount. For example, text "12" plus key "5" sends "125", and
                        // the result comes back through the observers.
                        val input = totalTextInput.append(calculatorKey.label).toString()
                        calculatorVM.updateCalculatorLabelAndButtonData(input, isPlusActivated)
                        if (isPOSTour) {
                            showChargeButtonTip()
                        }
                    }
                }
            }
        })
    }

    private fun showChargeButtonTip() {
        getView()?.let {
            // The tour points at whichever charge button the current mode shows.
            val buttonId = if (isQuickSaleOnly)
                R.id.btn_charge
            else
                R.id.btn_charge_only
            val targetView: View? = it.findViewById(buttonId)
            targetView?.let{
                tooltip = null
                tooltip?.dismiss()
                tooltip = TourGuideManager.createTourBuilder(
                    targetView,
                    requireActivity(),
                    "Click to proceed"
                )
                tooltip?.show(targetView, Tooltip.Gravity.TOP)
            }
        }
    }

    /**
     * Shows exactly one of the two charge containers, matching isQuickSaleOnly.
     */
    private fun switchChargeViews() {
        if (isQuickSaleOnly) {
            requireView().findViewById<View>(R.id.cl_pos_charge_button).show()
            requireView().findViewById<View>(R.id.cl_carded_button).hide()
        } else {
            requireView().findViewById<View>(R.id.cl_pos_charge_button).hide()
            requireView().findViewById<View>(R.id.cl_carded_button).show()
        }
    }

    /**
     * A register is fetched only in quick-sale mode with registers enabled on the store. The
     * result arrives as registerLoaded in opsHandler, which clears the progress indicator shown
     * here.
     */
    private fun checkAndLoadRegister() {
        // only quick sales loads a register
        if (isQuickSaleOnly) {
            if (isRegisterEnabled) {
                showProgress()
                // activeStore is non-null here, because isQuickSaleOnly is true only when
                // readBundle resolved a store.
                calculatorVM.fetchActiveRegister(AppPref.userId, activeStore!!._id)
            } else {
                hideRegisterViews()
            }
        }
    }

    fun updateChargeButton(amount: Double?) {
        requireView().findViewById<TextView>(R.id.tv_qty_label).hide()
        // A null amount leaves chargeAmount unchanged, but the qty label is still hidden.
        amount?.let {
            chargeAmount = amount
            // An amount of 0.0 or below gives plain "Charge"; 12.5 gives "Charge  " followed by
            // 12.5 in currency format.
            val buttonLabel = if (amount <= 0.0)
                "Charge"
            else
                "Charge  ${amount.toCurrencyAmount()}"
            if (isQuickSaleOnly) {
                requireView().findViewById<TextView>(R.id.tv_total_price).text = buttonLabel
                // The ticket button swap happens only in quick-sale mode, since the carded layout
                // has no ticket buttons.
                switchTicketButton()
            } else {
                requireView().findViewById<MaterialButton>(R.id.btn_charge_only).text = buttonLabel
            }

        }
    }

    fun updateLabelText(input: String?) {
        // A null input throws here. Replacing the builder means later digits append to the text
        // the view model produced.
        totalTextInput = StringBuilder(input!!)
        requireView().findViewById<TextView>(R.id.tv_total).text = input.toDouble().toCurrencyAmount()
    }

    private fun switchTicketButton() {
        // With no amount the button opens an existing ticket; with a positive amount it saves the
        // current sale as one.
        if (chargeAmount <= 0.0) {
            showOpenTicket()
        } else {
            showSaveTicket()
        }

    }


    private fun showSaveTicket() {
        requireView().findViewById<MaterialButton>(R.id.btn_open_ticket).hide()
        requireView().findViewById<MaterialButton>(R.id.btn_save_ticket).show()
    }

    private fun showOpenTicket() {
        requireView().findViewById<MaterialButton>(R.id.btn_open_ticket).show()
        requireView().findViewById<MaterialButton>(R.id.btn_save_ticket).hide()
    }

    /**
     * This and hideRegisterViews both hide the same closed-register view.
     */
    private fun enablePOSButton() {
        requireView().findViewById<View>(R.id.btn_register_closed).hide()
    }

    private fun hideRegisterViews() {
        requireView().findViewById<View>(R.id.btn_register_closed).hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The bottom sheet returns the chosen ticket name under "data". A missing name skips the
        // save.
        if (requestCode == SAVE_POS_TICKET && resultCode == Activity.RESULT_OK && data != null) {
            val ticketName = data.getStringExtra("data")
            ticketName?.let {
                val posProduct = calculatorVM.posProductFromCalculator(saleItems, chargeAmount)
                val sales = calculatorVM.buildCreateSale(
                    tractionSale, posProduct.saleItems,
                    0, PosTypeEnum.QUICK_SALES.key, activeRegister, activeStore
                )

                // opsHandler dismisses this progress indicator when TicketSaved or FailedOperation
                // arrives.
                showProgress()
                calculatorVM.addUnCompletedSaleToTicket(1, ticketName, sales)
            }
        }

        // pos ticket callback check
        if (requestCode == ACTION_POS_TICKET && resultCode == Activity.RESULT_OK) {
            val sales = data?.getSerializableExtra("data") as? TractionSales
            sales?.let {
                // A sale with ticketStatus 2 goes straight to bank payments; any other status is
                // loaded back into the calculator.
                if (sales.ticketStatus == 2) {
                    val bundle = Bundle()
                    bundle.putSerializable("data", sales)
                    navigateWithArgsTo(
                        action = R.id.action_paymentCollection_to_bankPayments,
                        args = bundle
                    )
                } else {
                    // Keeping the sale means the next buildCreateSale receives this existing sale
                    // rather than null.
                    tractionSale = sales
                    saleItems = sales.items
                    updateChargeButton(sales.totalPrice)
                }
            }

        }
    }

    /**
     * Clears the amount, the typed text, the basket, the loaded ticket and the plus mode together,
     * so the next digit starts a fresh entry.
     */
    private fun resetFields() {
        chargeAmount = 0.0
        updateChargeButton(0.0)
        updateLabelText("0")
        saleItems = ArrayList()
        tractionSale = null
        isPlusActivated = false
    }

    fun opsHandler(dataState: DataStates?) {
        // Dismissed on every emission, including null and the states this method ignores.
        dismissProgress()
        dataState?.apply {
            when (this) {
                is registerLoaded -> {
                    // A value that is not a TractionSaleRegister leaves activeRegister null, yet
                    // the closed-register view is still hidden.
                    activeRegister = registers as? TractionSaleRegister
                    enablePOSButton()
                }
                is TicketSaved -> {
                    context?.message("Ticket saved successfully")

                    // The saved ticket is cleared from the calculator so a new sale can begin.
                    resetFields()
                }
                is FailedOperation -> {
                    context?.message(message)
                }
                else -> {}
            }

        }

    }


    /**
     * Request code shared by the save-ticket sheet and the check in onActivityResult.
     */
    private val SAVE_POS_TICKET = 210
}
