/*
 * Shows one transfer order and lets the user cancel it, hold it, or go on to receive its stock.
 * onViewCreated reads the order id from the "data" argument, asks InventoryTransferVM to load that
 * order, and observes three of its streams. The observed order is kept in transferOrder and drives
 * which buttons are visible. The action button opens a bottom sheet whose choice returns through
 * onActivityResult to a view model call, and actionOpsHandler then reports the outcome.
 * transferOrder is shared state: it is set only by the observer and read by every click and result
 * handler.
 */
package co.renmeto.traction.main.pages.products.inventory.inventorytransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProviders

import co.renmeto.data.room.objects.TractionTransferOrder
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.orderCanceled
import co.renmeto.domain.states.orderHeld
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.main.pages.products.inventory.enums.TransferOrderActionEnum
import co.renmeto.traction.main.pages.products.inventory.enums.TransferOrderStatusEnum
import co.renmeto.traction.main.pages.products.vms.InventoryTransferVM
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class TransferOrderDetail : PagesFragment() {
    private var inventoryTransferVM: InventoryTransferVM? = null
    private lateinit var transferOrder: TractionTransferOrder
    lateinit var menuHelper: MenuPopupHelper
    /**
     * Request code sent with the bottom sheet and matched in onActivityResult, so the chosen
     * action can be told apart from other results.
     */
    private val TRANSFER_ORDER_OPTIONS_MENU = 530

    /**
     * Builds the overflow popup on the given anchor and stores it in menuHelper, which is
     * lateinit. This must run before the menu button can be tapped. MenuPopupHelper forces the
     * item icons to show and aligns the popup to the end edge.
     */
    private fun buildPopupMenu(view: View) {
        val wrapper = ContextThemeWrapper(context, R.style.PopupMenu)
        val popup = PopupMenu(wrapper, view, R.style.PopupMenu)

        popup.menuInflater.inflate(R.menu.menu_transfer_order_detail, popup.menu)
        // Every item is consumed by returning true, and no item starts any further work.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_save_as_pdf, R.id.action_save_as_csv -> true
                else -> true
            }
        }
        menuHelper = MenuPopupHelper(wrapper, popup.menu as MenuBuilder, view)
        menuHelper.setForceShowIcon(true)
        menuHelper.gravity = Gravity.END
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_count_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // this.view is already set here because onCreateView returned the inflated layout.
        val moreMenu = this.view?.findViewById<View>(R.id.action_menu)!!
        buildPopupMenu(moreMenu)

        arguments?.let {

            it.getInt("transfer_order_extra")
            this.view?.findViewById<TextView>(R.id.toolbar_create_title)!!.text = resources.getString(R.string.order_details)

        }

        // Without a "data" string, no view model is created and no observers are registered. The
        // later calls through inventoryTransferVM are then skipped by the null-safe calls.
        arguments?.let { it ->
            it.getString("data")?.let { data ->
                val prodViewModelFactory =
                    ViewModelProviders.of(this, ProductVMFactory).get(InventoryTransferVM::class.java)

                // The load is requested before the observers are attached. The observed streams
                // then deliver its result.
                prodViewModelFactory.transferOrderDetail(data)

                observe(prodViewModelFactory.uiFields, ::update)
                // actionState is observed with this fragment as owner, and onDestroy removes these
                // observers.
                observe(this, prodViewModelFactory.actionState, ::actionOpsHandler)

                observe(prodViewModelFactory.transferOrder, ::observeTransferOrder)

                inventoryTransferVM = prodViewModelFactory
            }
        }

        setupClickListeners()

    }

    private fun setupClickListeners() {
        view?.findViewById<ImageView>(R.id.action_back)!!.setOnClickListener {
            activity?.onBackPressed()
        }

        view?.findViewById<ImageView>(R.id.action_menu)!!.setOnClickListener {
            menuHelper.show()
        }

        view?.findViewById<Button>(R.id.btn_action)!!.setOnClickListener {
            initAndShowActionDialog()
        }

        view?.findViewById<Button>(R.id.btn_receive_stock)!!.setOnClickListener {
            navigateToConfirmStock()
        }
    }

    /**
     * Passes the order's _id under "data", the same key this page reads its own argument from.
     */
    private fun navigateToConfirmStock() {
        val bundle = Bundle()
        bundle.putString("data", transferOrder._id)

        navigateWithArgsTo(
            action = R.id.action_transferDetails_to_confirmTransferOrder,
            bundle = bundle
        )
    }

    /**
     * A null value is ignored, so transferOrder and the buttons keep their last state.
     */
    internal fun observeTransferOrder(tractionTransferOrder: TractionTransferOrder?) {
        if (tractionTransferOrder != null) {
            transferOrder = tractionTransferOrder
            toggleButtonVisibility(transferOrder)
        }
    }

    /**
     * A transferred or cancelled order hides the whole action row. Otherwise the row is shown, and
     * an incoming order shows btn_receive_stock while an outgoing one shows btn_action. The button
     * that is not chosen keeps whatever visibility it already had.
     */
    private fun toggleButtonVisibility(transferOrder: TractionTransferOrder) {
        if (transferOrder.status == TransferOrderStatusEnum.TRANSFERRED.text
            || transferOrder.status == TransferOrderStatusEnum.CANCELLED.text
        ) {
            view?.findViewById<View>(R.id.ll_action_button)!!.hide()
        } else {
            view?.findViewById<View>(R.id.ll_action_button)!!.show()

            if (transferOrder.incoming)
                view?.findViewById<View>(R.id.btn_receive_stock)!!.show()
            else
                view?.findViewById<View>(R.id.btn_action)!!.show()
        }
    }

    /**
     * Each TransferOrderActionEnum entry becomes a (title, colour) pair, in declaration order. The
     * title is the text that comes back in the result.
     */
    private fun initAndShowActionDialog() {
        val displayedValues = ArrayList<Pair<String, Int>>()
        for (ordersType in TransferOrderActionEnum.values()) {
            displayedValues.add(Pair(ordersType.title, ordersType.titleColor))
        }

        showSingleOptionsBottomSheet(displayedValues, TRANSFER_ORDER_OPTIONS_MENU)
    }

    /**
     * Compares the returned "data" extra with the action titles. An unmatched title, or a result
     * other than RESULT_OK, does nothing. Both branches need transferOrder to have been set by
     * observeTransferOrder.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TRANSFER_ORDER_OPTIONS_MENU && resultCode == Activity.RESULT_OK) {
            when (data?.getStringExtra("data")) {
                TransferOrderActionEnum.CANCEL_ORDER.title -> {
                    showProgress()
                    inventoryTransferVM?.cancelTransferOrder(transferOrder)
                }
                TransferOrderActionEnum.HOLD_ORDER.title -> {
                    showProgress()
                    inventoryTransferVM?.holdTransferOrder(transferOrder)
                }
            }
        }
    }

    /**
     * Progress is dismissed for every state, including those that reach the empty else branch. On
     * success the page closes. On FailedOperation it stays open and shows the state's message.
     */
    internal fun actionOpsHandler(dataStates: DataStates) {
        dismissProgress()
        when (dataStates) {
            is orderCanceled, orderHeld -> {
                context?.message("Transfer order operation successful")
                activity?.onBackPressed()
            }
            is FailedOperation -> {
                context?.message(dataStates.message)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        inventoryTransferVM?.actionState?.removeObservers(this)
    }
}
