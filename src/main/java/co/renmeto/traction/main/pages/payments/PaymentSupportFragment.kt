/*
 * Shows a payment support form whose fields come from PaymentSupportVM, and sends what the user
 * enters as a support ticket. When the view is created, the fragment gets the VM and asks it to
 * build the form. It then observes the VM's field list into the page and the VM's operation
 * results into a handler. Pressing a contained button validates the form, shows progress and
 * submits it. Picking from a spinner lets the VM show the input field for the chosen transaction
 * type. A created ticket shows a success message and leaves the page, and a failed operation shows
 * an error alert.
 */
package co.renmeto.traction.main.pages.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.SupportTicketCreated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.main.pages.payments.vms.PaymentSupportVM
import co.renmeto.traction.main.pages.payments.vms.PaymentVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class PaymentSupportFragment : PagesFragment() {

    /**
     * Kept so the click handlers can reach the VM. It stays null until onViewCreated sets it, and
     * until then the ?. calls below do nothing.
     */
    private var paymentSupportVm: PaymentSupportVM? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_with_padding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.empty_string)

        val vm: PaymentSupportVM =
            ViewModelProviders.of(this, PaymentVMFactory).get(PaymentSupportVM::class.java)
        // The form is requested before the observers are attached, and the field list reaches the
        // page through the uiFields observer.
        vm.paymentSupportUi()

        // Both observers are bound to the view's lifecycle owner rather than to the fragment.
        observe(viewLifecycleOwner, vm.uiFields, ::update)
        observe(viewLifecycleOwner, vm.paymentSupportOps, ::paymentSupportHandler)
        paymentSupportVm = vm

        setClickListeners()
    }

    private fun paymentSupportHandler(dataStates: DataStates?) {
        // Progress is dismissed for every state, including the ones the when ignores, because
        // requestSupport shows progress before each submission.
        dismissProgress()
        when (dataStates) {
            is SupportTicketCreated -> {
                requireContext().message(getString(R.string.your_request_was_sent_successfully))
                requireActivity().onBackPressed()
            }
            is FailedOperation -> context?.showErrorAlert(dataStates.message)
            else -> {}
        }
    }

    private fun setClickListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField) {
                    is ContainedButtonField -> {
                        requestSupport()
                    }
                    is SpinnerField -> {
                        // The choice in the spinner decides which input field the VM shows next.
                        updateView()
                    }
                }
            }
        })
    }

    private fun requestSupport() {
        if (areInputsValid()) {
            // If the VM has not been set, nothing is shown or sent.
            paymentSupportVm?.let { vm ->
                showProgress()
                val supportMessageMap: Map<String, String?> =
                    vm.userInputData(factoryItemsAdapter)
                requestPaymentSupport(supportMessageMap, getString(R.string.input_title_and_data))
            }
        }
    }

    private fun updateView() {
        val type = paymentSupportVm?.obtainTransactionType(factoryItemsAdapter)
        paymentSupportVm?.displayInputField(type, factoryItemsAdapter)
    }

    private fun requestPaymentSupport(
        supportMessageMap: Map<String, String?>,
        stringFormat: String
    ) {
        // Null values become empty strings before the map is handed over, so a map of {"title" to
        // null} is sent as {"title" to ""}.
        paymentSupportVm?.createPaymentSupportTicket(
            supportMessageMap.mapValues { it.value.orEmpty() }.toMutableMap(), getString(R.string.missing_transaction_from_payment_log),
            stringFormat, getString(R.string.transaction_support_message_template)
        )
    }

    private fun areInputsValid(): Boolean {
        // When the form is invalid, the adapter's warning is shown and false is returned, so
        // requestSupport neither shows progress nor sends anything.
        return if (factoryItemsAdapter.isFormValid()) true
        else {
            context?.message(factoryItemsAdapter.formWarning())
            false
        }
    }
}
