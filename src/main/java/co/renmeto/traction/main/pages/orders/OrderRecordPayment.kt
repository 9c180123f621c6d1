/*
 * Shows a payment form for one order and submits it through OrdersVM. It reuses the
 * customer-create layout under a different title and button label. The order arrives as a
 * serialized TractionCommerce in the arguments; the view model builds the form fields, and the
 * adapter validates them before recordOrderPayment runs. Outcomes arrive through orderOps as
 * messages, and success leaves the order's detail screen.
 */
package co.renmeto.traction.main.pages.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import co.renmeto.data.room.objects.TractionCommerce
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.InvalidPaymentAmount
import co.renmeto.domain.states.OrderPaymentAdded
import co.renmeto.domain.states.PaymentFailed
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.orders.vms.OrdersVM
import co.renmeto.traction.main.pages.orders.vms.OrdersVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class OrderRecordPayment : PagesFragment() {

    private var orderVM: OrdersVM? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_customer_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.toolbar_create_title).text = getString(R.string.record_payment)
        requireView().findViewById<TextView>(R.id.action_save).text = getString(R.string.confirm)

        // With a missing or non-TractionCommerce argument the method returns here, so no view
        // model is built and the confirm button gets no listener.
        val commerce = arguments?.getSerializable("data") as? TractionCommerce
        commerce ?: return

        val vm = ViewModelProviders.of(this, OrdersVMFactory)
            .get(OrdersVM::class.java)

        // The fields are built before observing, and the observer then delivers them to update.
        vm.buildOrderRecordPayment(commerce)

        observe(vm.uiFields, ::update)
        observe(vm.orderOps, ::orderOpsHandler)

        orderVM = vm

        requireView().findViewById<TextView>(R.id.action_save)
            .setOnClickListener {
                // An invalid form shows the adapter's warning and sends nothing; progress is shown
                // only when a request is actually made.
                if (factoryItemsAdapter.isFormValid()) {
                    showProgress()
                    orderVM?.recordOrderPayment(factoryItemsAdapter, commerce.orderId)
                }
                else context?.let { message(it, factoryItemsAdapter.formWarning()) }
            }

        requireView().findViewById<ImageView>(R.id.action_back)
            .setOnClickListener { activity?.onBackPressed() }
    }

    private fun orderOpsHandler(dataState: DataStates?) {
        // Progress is dismissed for every state, including ones the when ignores.
        dismissProgress()

        when(dataState) {
            is DataResponseError -> context?.let {
                message(
                    it, dataState.cause?.message ?:
                    getString(R.string.internal_server_error)
                )
            }
            is OrderPaymentAdded -> {
                context?.let { message(it, getString(R.string.payment_recorded)) }
                // Passing true also pops the onlineOrderDetail destination itself, so the user
                // lands on the screen beneath the order details.
                findNavController().popBackStack(R.id.onlineOrderDetail, true)
            }
            is InvalidPaymentAmount -> context?.let { message(it, dataState.message) }
            is PaymentFailed -> context?.let { message(it, getString(R.string.unable_to_log_payment)) }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both streams are observed with the fragment as owner, so both are detached when its view
        // is destroyed.
        orderVM?.orderOps?.removeObservers(this)
        orderVM?.uiFields?.removeObservers(this)
    }
}
