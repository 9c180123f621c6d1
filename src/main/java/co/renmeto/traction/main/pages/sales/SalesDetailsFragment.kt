/*
 * Shows one sale's details in a recycler page and lets the user sync an offline sale or reissue a
 * payment's receipt, while the void and refund buttons only show a message. The sale id comes from
 * the host activity's "sales_id" extra or else the "data" argument, and SalesVM builds the page,
 * pushing UI fields, the sale, the business and operation results back through observers. Tapping
 * a payment's reissue label stores its receipt number in receiptNo; the later activity results use
 * it to find that payment and print or send its receipt. A Bluetooth state receiver is registered
 * when the view is created and unregistered in onDestroy, which also cancels any pending delayed
 * print.
 */
package co.renmeto.traction.main.pages.sales

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.data.room.objects.TractionSalesPayment
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.OfflineSalesSynced
import co.renmeto.domain.states.PosReceiptSent
import co.renmeto.traction.R
import co.renmeto.traction.exts.loadBitmapWithGlide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.accelerex.PrintData
import co.renmeto.traction.factory.models.uiFields.SalesDetailsPaymentField
import co.renmeto.traction.factory.models.uiFields.WideButtonField
import co.renmeto.traction.factory.pageFactory.SalesFactory
import co.renmeto.traction.factory.receipt.SalesReceiptFactory
import co.renmeto.traction.main.pages.sales.vms.SalesVM
import co.renmeto.traction.main.pages.sales.vms.SalesVMFactory
import co.renmeto.traction.main.pages.settings.enums.BluetoothDeviceType
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.aisino.AisinoHelper
import com.google.gson.Gson

class SalesDetailsFragment : PagesFragment() {

    /**
     * Filled only by the salesData and business observers, so a click or result that reads them
     * before the view model emits throws UninitializedPropertyAccessException.
     */
    lateinit var sales: TractionSales
    lateinit var customer: TractionCustomer
    lateinit var business: TractionBusiness

    private var salesVM: SalesVM? = null
    /**
     * Receipt number of the payment whose reissue label was tapped last; while it is null, the
     * print and send results below do nothing.
     */
    private var receiptNo: String? = null

    /**
     * Enabled from creation. If the activity was started with "sales_id", finishing it ends the
     * flow. Otherwise this fragment's arguments go into a new intent under "bundle_key" before
     * popping, so the previous destination can read them. Nothing happens if the activity or its
     * intent is null.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity?.intent?.apply {
                if (this.hasExtra("sales_id")) {
                    activity?.finish()
                } else {
                    val returnIntent = Intent().apply { putExtra("bundle_key", arguments) }
                    activity?.intent = returnIntent
                    findNavController().popBackStack()
                }
            }
        }
    }
    /**
     * Kept only so onDestroy can cancel the delayed Bluetooth print posted after a printer
     * connects.
     */
    private var handler: Handler? = null
    private val mReceiver = BluetoothStateReceiver()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Registered in onViewCreated but unregistered in onDestroy, so a recreated view registers
        // it again without a matching unregister in between.
        context?.registerReceiver(mReceiver, filter)
        // The activity extra wins over the argument. If both are null, no view model or observers
        // are set up and the page stays empty.
        val itemFromActivity = activity?.intent?.getStringExtra("sales_id")
            ?: arguments?.getString("data")
        itemFromActivity?.apply {
            setFragmentToolbarTitle(R.string.label_details)
            salesVM = ViewModelProviders.of(this@SalesDetailsFragment, SalesVMFactory)
                .get(SalesVM::class.java)
                .apply {
                    // Builds the page before the observers attach; the values it produces are
                    // delivered once they subscribe.
                    buildSalesItem(itemFromActivity)
                    observe(uiFields) { this@SalesDetailsFragment.update(it) }
                    observe(salesData) { this@SalesDetailsFragment.salesDataHandler(it) }
                    observe(opsState) { this@SalesDetailsFragment.salesOpsHandler(it) }
                    observe(business) { this@SalesDetailsFragment.businessHandler(it) }
                }
        }
        clickListeners()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    internal fun salesDataHandler(tractionSales: TractionSales?) {
        // Null emissions are ignored, so the last non-null sale stays in place.
        tractionSales?.apply { sales = this }
    }

    internal fun businessHandler(tractionBusiness: TractionBusiness?) {
        tractionBusiness?.apply { business = tractionBusiness }
    }

    private fun clickListeners() {
        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                if (uiField is WideButtonField) {
                    when (uiField.key) {
                        // These two keys only show a toast-style message; only the sync key
                        // reaches the view model.
                        SalesFactory.Keys.voidSaleKey -> context?.message("Void Sale")
                        SalesFactory.Keys.processRefundKey -> context?.message("Process Refund")
                        SalesFactory.Keys.syncSalesKey -> {
                            showProgress()
                            // The progress shown here is dismissed in salesOpsHandler when the
                            // sync result arrives.
                            salesVM?.syncOfflineSales(sales)
                        }
                    }
                } else if (uiField is SalesDetailsPaymentField) {
                    // For payment fields, params must be an Int view id, and only the reissue
                    // label acts. The field's data source is taken as that payment's receipt
                    // number.
                    if (params as Int == R.id.label_re_issue_receipt) {
                        receiptNo = uiField.dataSource as String
                        showReissueReceiptDialog(sales)
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three branches act only on RESULT_OK. A receipt number with no matching payment
        // passes null to the receipt factory.
        if (requestCode == REISSUE_PRINT_RECEIPT && resultCode == Activity.RESULT_OK) {
            // receiptNo holds the tapped payment's receipt number (its field's data source).
            receiptNo?.let { tractionId ->
                reIssueReceipt(sales.payments.find { it.receiptNumber == tractionId })
            }
        } else if (requestCode == CONNECT_PRINTER && resultCode == Activity.RESULT_OK) {
            receiptNo?.let { receiptId ->
                val receiptPayment = sales.payments.find { it.receiptNumber == receiptId }
                // Waits 500 ms on the main looper before loading the logo and printing. The
                // handler is stored so onDestroy can drop the callback if the fragment goes first.
                Handler(Looper.getMainLooper()).also { handlerM ->
                    handler = handlerM
                }.postDelayed({
                    requireContext().loadBitmapWithGlide(business.image) {
                        val factory = SalesReceiptFactory(sales, business,
                            receiptPayment, true, it)
                        printReceiptWithBluetoothPrinter(factory)
                    }
                }, 500)
            }
        } else if (requestCode == SEND_RECEIPT_TO_CUSTOMER && resultCode == Activity.RESULT_OK) {
            // The returned "data" string is sent together with the sale id, the stored receipt
            // number and the transaction type. With no receipt number, only "Invalid receipt" is
            // shown.
            data?.getStringExtra("data")?.apply {
                receiptNo?.let { tractionId ->
                    showProgress()
                    salesVM?.sendCustomerReceipt(sales.id, tractionId, this, sales.transactionType)
                } ?: run { context?.message("Invalid receipt") }
            }
        }
    }

    private fun reIssueReceipt(salesPayment: TractionSalesPayment?) {
        requireContext().loadBitmapWithGlide(business.image) {
            val factory = SalesReceiptFactory(sales, business, salesPayment, true, it)
            // Picks the first match in this order: Accelerex device, Aisino device, connected
            // Bluetooth printer. Otherwise it asks for a printer connection, and printing waits
            // for the CONNECT_PRINTER result.
            when {
                isAccelerexPOSDevice() -> printWithAccelerexSDK(factory)
                AisinoHelper.isAisinoPOSDevice() -> printWithAisinoSDK(factory)
                isDeviceConnected(BluetoothDeviceType.PRINTER) -> {
                    printReceiptWithBluetoothPrinter(factory)
                }
                else -> connectPrinter(false)
            }
        }
    }

    private fun printWithAisinoSDK(salesReceiptFactory: SalesReceiptFactory) {
        salesReceiptFactory.printWithAisinoDevice()
    }

    private fun printWithAccelerexSDK(salesReceiptFactory: SalesReceiptFactory) {
        val printObject: PrintData.PrintObject = salesReceiptFactory.printWithAccelerexDevice()
        // The Accelerex print object is serialised to JSON with Gson before it is handed to
        // printAccelerexReceipt.
        val printJson: String = Gson().toJson(printObject)
        printAccelerexReceipt(printJson)
    }

    internal fun printReceiptWithBluetoothPrinter(salesReceiptFactory: SalesReceiptFactory) {
        salesReceiptFactory.printWithBluetooth()
    }

    internal fun salesOpsHandler(dataStates: DataStates?) {
        // Progress is dismissed for every emission, including null.
        dismissProgress()
        dataStates?.apply {
            // Any state other than the three named ones is cast to DataResponseError, and a
            // message is shown only if it has a cause with a message.
            when(this) {
                is PosReceiptSent -> context?.message(this.message)
                is OfflineSalesSynced -> {
                    context?.message("Transaction successfully synced")
                    // Routes through the back callback above, so it either finishes the activity
                    // or pops back with the arguments.
                    activity?.onBackPressed()
                }
                is FailedOperation -> context?.message(this.message)
                else -> {
                    (this as DataResponseError).cause?.message?.apply { context?.message(this) }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the back callback with the view; onViewCreated adds it again if the view is
        // recreated.
        callback.remove()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The delayed print runnable is posted without a token, so clear everything
        handler?.removeCallbacksAndMessages(null)
        handler = null
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered, for example when context was null at registration, so the error is
            // caught and only logged.
            context?.unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
