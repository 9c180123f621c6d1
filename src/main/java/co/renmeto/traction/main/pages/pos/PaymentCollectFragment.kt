/*
 * Offers the payment-method choices for a sale and sends the sale on to the screen for the chosen
 * method. The sale arrives either as the "data" argument or as a serializable extra on the hosting
 * activity's intent. The view model builds the list from the sale total and pushes fields back
 * through uiFields. Field clicks either pick a customer, whose name and id are copied onto the
 * sale before navigating, or choose a payment method. While the POS tour is active, back asks
 * whether to end the tour, and a tooltip points at the first payment option.
 */
package co.renmeto.traction.main.pages.pos

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showWarningAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.IconTextHorizontalField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.main.pages.pos.enums.PaymentTypeEnum
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.pages.pos.vms.PaymentCollectVM
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap

class PaymentCollectFragment : POSPagedFragment() {

    /**
     * Set once the view is created; onActivityResult reaches it through a safe call, so a result
     * arriving before then is not passed to the view model.
     */
    private var posVm: PaymentCollectVM? = null
    /**
     * Must be filled from arguments or the intent extra before buildPaymentCollectionView reads
     * totalPrice, or the lateinit access throws.
     */
    lateinit var sale: TractionSales
    /**
     * Stay empty until a customer is picked, and are copied onto the sale on every payment-method
     * click.
     */
    var customerName: String = ""
    var customerId: String = ""

    /**
     * Registered against viewLifecycleOwner, so it only intercepts back while this view exists.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isPOSTour) showEndTourWarning()
            else findNavController().popBackStack()
        }
    }

    private fun showEndTourWarning() {
        context?.showWarningAlert(
                "Do you want to End Tour ?",
                "You can visit Walk-through later in Support under Tour Guide",
                {
                    endTour()
                }, "End Tour", action2Text = "Continue Tour")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.payment_method)
        // The intent extra is only consulted when arguments carry no sale.
        arguments?.getSerializable("data")?.let { sale = it as TractionSales } ?: checkForBackIntentSale()

        //check the device type
        checkAndUpdateDeviceType()
        //create the viewmodel
        val vm = ViewModelProviders.of(this, POSVMFactory).get(PaymentCollectVM::class.java).apply {
            buildPaymentCollectionView(sale.totalPrice)
        }
        observe(vm.uiFields) { update(it) }
        this.posVm = vm
        //attach click listener to ui field items
        navigationListeners()

        //add callback to monitor on back click
        checkForBackIntentSale()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        paymentCollectionTour()
    }

    /**
     * Read by the back callback, and set from TourGuideMap only after the callback is registered.
     */
    private var isPOSTour = false

    private fun paymentCollectionTour() {
        isPOSTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.POS_TOUR.name)

        if (isPOSTour) {
            recyclerAdapterListener()
        }
    }

    private fun recyclerAdapterListener() {
        // The payment options are filled in asynchronously, so this runs on every layout pass. It
        // re-shows the tooltip each time until the options card holds at least one
        // IconTextHorizontalField, then unregisters itself.
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //pay with cash
                showPaymentCollectionTour()
                val paymentCollectionCard = factoryItemsAdapter.fieldWithKey("PaymentOptionsKey") as? RecyclerCardField
                val view = paymentCollectionCard?.adapter?.items()
                        ?.filterIsInstance<IconTextHorizontalField>()
                        ?.lastOrNull()
                // lastOrNull is non-null exactly when the card has one or more option rows, so the
                // listener keeps running while the card is missing or empty.
                if (view != null) requireView().findViewById<RecyclerView>(R.id.factory_recycler).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun showPaymentCollectionTour() {
        val paymentCollectionCard = factoryItemsAdapter.fieldWithKey("PaymentOptionsKey") as? RecyclerCardField
        // The first option row is used as the anchor. If the card or its rows are not there yet,
        // nothing is shown.
        paymentCollectionCard?.adapter?.items()?.filterIsInstance<IconTextHorizontalField>()?.firstOrNull()?.fieldItemView()?.let {
            showToolTip(it, R.string.select_cash_to_accept_cash_payment)
        }
    }

    private fun endTour() {
        TourGuideMap.completeTourByKey(TourGuideEnum.POS_TOUR.menuKey)
        findNavController().popBackStack()
    }

    private fun navigationListeners() {
        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {

                // Any OutlineInputField click is treated as a customer pick; any
                // IconTextHorizontalField click passes its key on as a payment-method name.
                when (uiField) {
                    is OutlineInputField -> {
                        selectCustomer()
                    }
                    is IconTextHorizontalField -> {
                        switchPaymentMethods(uiField.key)
                    }
                }
            }
        })
    }

    /**
     * paymentMethod must equal a PaymentOptionEnums name, or first throws NoSuchElementException.
     * The sale stores that enum's key, while the branch below matches on the name.
     */
    private fun switchPaymentMethods(paymentMethod: String) {
        sale.customerName = customerName
        sale.customerId = customerId
        sale.apply {
            this.paymentMethod = PaymentOptionEnums.values()
                    .first { it.name == paymentMethod }
                    .key
            when (paymentMethod) {
                PaymentOptionEnums.CASH.name -> navigatePOSCashPayments(sale)
                PaymentOptionEnums.POS.name -> resolvePOSDevicePayment(sale)
                PaymentOptionEnums.FIXED_ACCOUNT.name -> {
                    val args = Bundle().apply {
                        putSerializable("data", sale)
                        putSerializable("type", PaymentTypeEnum.FIXED_ACCOUNT)
                    }
                    navigateWithArgsTo(actionId = R.id.action_paymentCollection_to_posPayment, args = args)
                }
                PaymentOptionEnums.OWN_BANK_ACCOUNT.name -> {
                    // Without a settlement account, bank payment is not opened and a warning is
                    // shown instead.
                    if (AppPref.isAccountSet()) {
                        val args = Bundle().apply {
                            putSerializable("data", sale)
                        }
                        navigateWithArgsTo(actionId = R.id.action_paymentCollection_to_bankPayments, args = args)
                    } else showAddSettlementAccountWarning()
                }
                else -> navigateOnlineAndBankPaymentMethod(sale)
            }
        }
    }

    private fun checkForBackIntentSale() {
        activity?.intent?.getSerializableExtra("bank_sale_extra")
                .let {
                    if (it is TractionSales) {
                        sale = it
                        // Removing the extra stops a later view creation from picking up the same
                        // sale again.
                        activity?.intent?.removeExtra("bank_sale_extra")
                    }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requests that return an Intent are handled; the result code itself is not checked.
        data?.let {
            when (requestCode) {
                PICK_CUSTOMER -> {
                    val customer = data.getSerializableExtra("data") as TractionCustomer
                    customerName = customer.simpleName()
                    customerId = customer.id
                    posVm?.addCustomerToPayment(factoryItemsAdapter, customer)
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback.remove()
    }
}
