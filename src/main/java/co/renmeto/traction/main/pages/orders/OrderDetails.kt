/*
 * Shows the details of one order and lets the user act on it. The string argument under "data"
 * goes to the order view model. Its field list, current order and operation results are observed
 * to fill the list, cache the order and report outcomes. Clicks on the field list and on a
 * three-button card lead to a status picker, an add-fee dialog, contact or payment option sheets,
 * or navigation to recording a payment. Sheet and dialog results return through onActivityResult,
 * keyed by request code. Order actions quietly do nothing until the order observer has cached a
 * non-null order.
 */
package co.renmeto.traction.main.pages.orders

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionCommerce
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.OfflineOrderUpdated
import co.renmeto.domain.states.OrderFeeUpdated
import co.renmeto.domain.states.OrderPaymentRequested
import co.renmeto.domain.states.OrderStatusUpdated
import co.renmeto.traction.R
import co.renmeto.traction.customviews.CardedThreeIconTextButton
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.AdditemField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.main.pages.orders.vms.OrdersVM
import co.renmeto.traction.main.pages.orders.vms.OrdersVMFactory
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.Utils
import java.io.Serializable

class OrderDetails : PagesFragment() {

    /**
     * Stays null when the "data" argument is missing, so every later orderVM?. call is then
     * skipped.
     */
    var orderVM: OrdersVM? = null

    /**
     * Holds the latest non-null order from the view model; a null emission keeps the previous
     * order.
     */
    private var orderData: TractionCommerce? = null

    // Request codes for the option sheets and the add-fee dialog
    private val CONTACT_OPTIONS_MENU = 105
    private val PAYMENT_METHOD_OPTIONS_MENU = 106
    private val ADD_FEE_TO_ORDER_ACTION_MENU = 107

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_order_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.order_details)

        // The view model is created, built and observed only when the argument is present.
        arguments?.getString("data")?.let {
            val vm = ViewModelProviders.of(this, OrdersVMFactory).get(OrdersVM::class.java)
            vm.buildOrderDetails(it)
            observe(vm.uiFields) { items -> update(items) }
            observe(vm.orderOps) { state -> observeOrderOps(state) }
            observe(vm.tractionCommerce) { order -> orderObserver(order) }

            orderVM = vm
        }

        setClickListeners()
    }

    private fun orderObserver(tractionCommerce: TractionCommerce?) {
        tractionCommerce?.let {
            orderData = it
        }
    }

    private fun setClickListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                // The amount picked in the fee dialog comes back in onActivityResult under
                // ADD_FEE_TO_ORDER_ACTION_MENU.
                if (uiField is AdditemField) showOrdersAddFeeDialog(ADD_FEE_TO_ORDER_ACTION_MENU)
                else if (uiField is ContainedButtonField) {
                    val order = orderData ?: return
                    showSelectOnlineStatus(order.status) { status ->
                        if (status.isNotEmpty() && order.status != status) {
                            showProgress()
                            orderVM?.updateOrderStatus(status, order)
                        }
                    }
                }
            }
        })

        // The non-null assertion relies on this running from onViewCreated, after onCreateView has
        // supplied the view.
        view?.findViewById<CardedThreeIconTextButton>(R.id.cdThreeIconText)!!
            .setOnIconTextClick {
                // The clicked view is matched against each button looked up by id; a view matching
                // none of them is ignored.
                when (it) {
                    view?.findViewById<View>(R.id.btnOne) -> {
                        showSingleOptionsBottomSheet(
                            Utils.tractionContactOptions(),
                            CONTACT_OPTIONS_MENU
                        )
                    }

                    view?.findViewById<View>(R.id.btnTwo) -> {
                        // Without a view model or payment options, the click does nothing.
                        val data = orderVM?.getBusinessPaymentOptions() ?: return@setOnIconTextClick
                        showSingleOptionsBottomSheet(data, PAYMENT_METHOD_OPTIONS_MENU)
                    }
                    view?.findViewById<View>(R.id.btnThree) -> {
                        val bundle = Bundle()
                        // A null order is passed through the cast as null; a non-null order must
                        // be Serializable at runtime.
                        bundle.putSerializable("data", orderData as Serializable?)
                        navigateWithArgsTo(R.id.action_orderDetails_to_orderRecordPayment, bundle)
                    }
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each request code has its own check, so at most one block below handles a given result.
        if (requestCode == CONTACT_OPTIONS_MENU && resultCode == RESULT_OK && data != null) {
            data.getStringExtra("data")?.let { contactBuyer(it) }
        }
        if (requestCode == ADD_FEE_TO_ORDER_ACTION_MENU && resultCode == RESULT_OK && data != null) {
            // Returning here is safe because the remaining block handles a different request code.
            val amount = data.getStringExtra("data") ?: return
            val order = orderData ?: return
            showProgress()
            orderVM?.updateOrderFee(amount, order)
        }

        if (requestCode == PAYMENT_METHOD_OPTIONS_MENU && resultCode == RESULT_OK && data != null) {
            data.getStringExtra("data")?.let {
                // requestPayment runs only if checkAccountAndRequestPayment invokes the callback,
                // and it receives the chosen option's title.
                checkAccountAndRequestPayment(it) { method -> requestPayment(method) }
            }
        }
    }

    private fun requestPayment(paymentMethod: String) {
        val order = orderData ?: return
        val paymentObject = try {
            // Options are matched by title, not key. A title matching no entry makes first throw,
            // which becomes null, so the method returns before showing progress.
            PaymentOptionEnums.values().first { it.title == paymentMethod }
        } catch (e: Exception) {
            null
        } ?: return

        showProgress()

        // The matching enum entry's key, not its title, is sent along with the order id.
        orderVM?.requestOrderPayment(order.orderId, paymentObject.key) ?: return
    }

    private fun contactBuyer(contactMethod: String) {
        orderData?.let {
            makeContactAction(contactMethod, it.phone, it.email, true)
        }
    }

    private fun observeOrderOps(dataState: DataStates?) {

        // Progress is cleared before the null check, so even a null state ends the spinner started
        // by any of the requests above.
        dismissProgress()

        val state = dataState ?: return

        when (state) {
            is OrderStatusUpdated -> context?.message(state.message)
            is OrderFeeUpdated -> context?.message(state.message)

            is OfflineOrderUpdated -> context?.message(state.message)

            is OrderPaymentRequested -> context?.message(state.message)

            is FailedOperation -> context?.message(state.message)
            is DataResponseError -> {
                // For a response error, a message is shown only when the cause carries one.
                state.cause?.message?.let { context?.message(it) }
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the uiFields observers registered with this fragment as owner are removed here.
        orderVM?.uiFields?.removeObservers(this)
    }
}
