/*
 * Shows the screen that follows a finished point-of-sale sale and offers email, share and print
 * actions for that sale and its card payment slip. onViewCreated reads the business and sale from
 * the arguments and builds the form through POSCompleteVM. It then runs, in order, the offline
 * notice, the print prompt, the click listeners, ticket cleanup and the tour.
 * checkDeviceToPrintReceipt chooses an Accelerex, Aisino or Bluetooth print path, and
 * onActivityResult resumes work when the email sheet, the Accelerex print or the printer
 * connection returns. A Bluetooth state receiver lives from view creation to onDestroyView, and
 * both the close path and the back callback set the POS-complete intent flag before navigating
 * away.
 */
package co.renmeto.traction.main.pages.pos

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.PosReceiptSent
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.loadBitmapWithGlide
import co.renmeto.traction.exts.longMessage
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showSingleChoiceAlert
import co.renmeto.traction.exts.showTourCompleteAlert
import co.renmeto.traction.exts.showWarningAlert
import co.renmeto.traction.exts.toFriendlyDateWithTime
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.POSThreeColumnImageTextField
import co.renmeto.traction.factory.receipt.SalesReceiptFactory
import co.renmeto.traction.factory.receipt.TransactionReceiptFactory
import co.renmeto.traction.main.pages.pos.vms.POSCompleteVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.pages.settings.enums.BluetoothDeviceType
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.main.pages.settings.enums.PrintOptionEnum
import co.renmeto.traction.main.pages.settings.enums.ReceiptCopyEnum
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.aisino.AisinoHelper
import co.renmeto.traction.utils.printing.PrinterUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class POSCompleteFragment: PagesFragment()  {
    /**
     * Assigned in onViewCreated from the "saleKey" argument, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSale: TractionSales
    lateinit var business: TractionBusiness
    /**
     * True when salesMode equals "offline". It blocks emailing a receipt and triggers the
     * synced-later notice.
     */
    private var isOfflineSales: Boolean = false
    /**
     * Stays null until onViewCreated, so the safe calls in ticket deletion and onActivityResult do
     * nothing before then.
     */
    private var posvm: POSCompleteVM? = null
    private var isPOSTour = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.page_pos_complete, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.empty_string)
        // The toolbar back action is hidden, and back navigation goes through the dispatcher
        // callback registered at the end of onViewCreated.
        requireView().findViewById<View>(R.id.action_back).hide()
        // Register for broadcasts when Bluetooth state changes
        val state = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // This is paired with the unregister call in onDestroyView. The receiver only reacts to
        // Bluetooth turning off.
        context?.registerReceiver(mReceiver, state)

        // Both casts are to non-null types, so a missing argument makes the cast throw instead of
        // leaving the field null.
        business = arguments?.getSerializable("biz_key") as TractionBusiness
        mSale = arguments?.getSerializable("saleKey") as TractionSales
        isOfflineSales = mSale.salesMode == "offline"
        val vm = ViewModelProviders.of(this, POSVMFactory).get(POSCompleteVM::class.java)
        // The built fields arrive asynchronously through vm.uiFields, which the next line routes
        // to update.
        vm.buildPOSCompleteForm(mSale.balance, mSale.receiptNumber)
        observe(viewLifecycleOwner, vm.uiFields, ::update)
        // Results of operations such as sending the email receipt go to receiptSent, which hides
        // the progress shown in onActivityResult.
        observe(viewLifecycleOwner, vm.posOperations, ::receiptSent)

        posvm = vm
        // handleOfflineSales may close the screen for a ticket-saved sale, but the calls below
        // still run afterward in the same pass.
        handleOfflineSales()
        printExtraReceiptPrompt()
        clickListeners()
        deleteTicketForCompletedSale()
        posCompleteTour()
        // The callback is bound to viewLifecycleOwner, so it stops intercepting back presses when
        // the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    companion object {
        /**
         * Request code for the email bottom sheet, matched in onActivityResult to send the
         * receipt.
         */
        private const val SEND_EMAIL_REQUEST = 33
    }

    private fun printExtraReceiptPrompt() {
        // This is null when there are no arguments and false when the key is absent, and both
        // cases skip the prompt.
        val shouldPrintReceipt = arguments?.getBoolean("show_print_receipt")
        if (shouldPrintReceipt == true) {
            // On Aisino devices the customer copy prints at once and the merchant copy is offered
            // afterward. Other devices ask before printing anything.
            if (AisinoHelper.isAisinoPOSDevice()) {
                printAisinoTransactionReceipt(ReceiptCopyEnum.CUSTOMER.text)
                context?.showWarningAlert(
                        msgTitle = getString(R.string.print_transaction_receipt),
                        message = getString(R.string.prompt_would_you_like_to_print_merchant_copy),
                        confirmCallback = {
                            printAisinoTransactionReceipt(ReceiptCopyEnum.MERCHANT.text)
                        },
                        confirm = getString(R.string.yes),
                        cancel = getString(R.string.no)
                )
            } else {
                context?.showWarningAlert(
                        msgTitle = getString(R.string.print_transaction_receipt),
                        message = getString(R.string.prompt_transaction_receipt_is_ready),
                        confirmCallback = {
                            checkDeviceToPrintReceipt()
                        },
                        confirm = getString(R.string.yes),
                        cancel = getString(R.string.no)
                )
            }
        }
    }

    private fun handleOfflineSales() {
        // Offline is checked first, so an offline sale never reaches the ticketStatus check.
        if (isOfflineSales) {
            context?.longMessage(getString(R.string.sales_created_offline_and_will_be_synced))
        } else if (mSale.ticketStatus == 2) {
            context?.longMessage(getString(R.string.transaction_added_successfully_to_your_ticket_for_later))
            closeFragment()
        }
    }

    private fun posCompleteTour() {
        // The tour is looked up by its enum name here, but finishPOSTour completes it by menuKey.
        isPOSTour = TourGuideMap.isKeyedTourActive(TourGuideEnum.POS_TOUR.name)
        if (isPOSTour) {
            showPosCompleteTour()
        }
    }

    private fun showPosCompleteTour() {
        context?.showTourCompleteAlert(R.string.pos_tour_complete) {
            finishPOSTour()
        }
    }

    internal fun finishPOSTour() {
        TourGuideMap.completeTourByKey(key = TourGuideEnum.POS_TOUR.menuKey)
    }

    private fun deleteTicketForCompletedSale() {
        // Only ticketStatus 0 deletes the ticket with this ticketId. Any other status, including
        // 2, keeps it.
        if (mSale.ticketStatus == 0) posvm?.deleteCompletedSalesTicket(mSale.ticketId)
    }

    private fun clickListeners() {
        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {

            override fun onItemClicked(uiField: UIField, params: Any) {
                when (uiField) {
                    is POSThreeColumnImageTextField -> {
                        // params holds the view id of the tapped column. A non-Int value would
                        // make this cast throw.
                        when (params as Int) {
                            R.id.tvImage1 -> {
                                // Offline sales cannot be emailed. Otherwise the sheet is
                                // prefilled with the customer email, and its result comes back as
                                // SEND_EMAIL_REQUEST.
                                if (isOfflineSales) context?.message(getString(R.string.cannot_send_receipt_for_sales_created_offline))
                                else showSingleInputBottomSheet(
                                    requestCode = SEND_EMAIL_REQUEST,
                                    dialogTitle = getString(R.string.email_receipt),
                                    formHint = getString(R.string.enter_email),
                                    placeHolderText = mSale.customerEmail,
                                    buttonLabel = getString(R.string.send),
                                    inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                                )
                            }
                            R.id.tvImage2 -> {
                                val text = getString(R.string.share_message_sales_receipt)
                                // The placeholders are filled in this order: business name,
                                // friendly creation date, then the sale link.
                                val sharableText = String.format(
                                    text,
                                    business.name,
                                    mSale.createdAt.toFriendlyDateWithTime(),
                                    mSale.link
                                )
                                shareTextIntent(sharableText)
                            }
                            R.id.tvImage3 -> {
                                checkDeviceToPrintReceipt()
                            }
                        }
                    }
                    is ContainedButtonField -> {
                        // The contained button is the done action and leaves the screen just as a
                        // ticket-saved sale does.
                        closeFragment()
                    }
                }
            }
        })
    }

    /**
     * The business logo is loaded first. The callback then switches to the main dispatcher, builds
     * the receipt factory and picks a printer, checking Accelerex first, then Aisino, then a
     * connected Bluetooth printer. If none matches, it falls back to connectPrinter(false), whose
     * success returns as CONNECT_PRINTER.
     */
    internal fun checkDeviceToPrintReceipt() {
        requireContext().loadBitmapWithGlide(business.image) {
            launch(Dispatchers.Main) {
                val factory = SalesReceiptFactory(
                    sales = mSale,
                    business = business,
                    logo = it
                )
                when {
                    isAccelerexPOSDevice() ->  printWithAccelerexSDK(factory)
                    AisinoHelper.isAisinoPOSDevice() -> printWithAisinoSDK(factory)
                    isDeviceConnected(BluetoothDeviceType.PRINTER) -> printReceiptWithBluetoothPrinter(factory)
                    else -> connectPrinter(false)
                }
            }
        }
    }

    // Bluetooth related methods
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing action ends the handler without doing anything.
            val action: String = intent?.action ?: return
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                // Only STATE_TURNING_OFF closes the printer socket, so it is dropped while the
                // adapter is shutting down. Other states are ignored.
                if (state == BluetoothAdapter.STATE_TURNING_OFF)
                    PrinterUtil.disconnectSocket()
            }
        }
    }

    internal fun printWithAisinoSDK(salesReceiptFactory: SalesReceiptFactory) {
        // For POS payments the user picks between the sale receipt and the customer or merchant
        // payslip. Any option other than the first two prints the merchant copy. Other payment
        // methods print the sale receipt directly.
        if (mSale.paymentMethod == PaymentOptionEnums.POS.key) {
            requireContext().showSingleChoiceAlert(
                alertTitle = getString(R.string.select),
                options = PrintOptionEnum.values().map { it.type }.toMutableList()
            ) { selectedType ->
                when (selectedType) {
                    PrintOptionEnum.RECEIPT.type -> salesReceiptFactory.printWithAisinoDevice()
                    PrintOptionEnum.PAYSLIP_CUSTOMER.type -> printAisinoTransactionReceipt(ReceiptCopyEnum.CUSTOMER.text)
                    else -> printAisinoTransactionReceipt(ReceiptCopyEnum.MERCHANT.text)
                }
            }
        } else salesReceiptFactory.printWithAisinoDevice()
    }

    internal fun printAisinoTransactionReceipt(copyType: String) {
        // Runs on the IO dispatcher. A null posPaymentDetail prints nothing and gives no message.
        lifecycleScope.launch(Dispatchers.IO) {
            val posPaymentDetail = mSale.posPaymentDetail

            posPaymentDetail?.let {
                // An empty bank logo skips image loading and builds the slip without a logo.
                // Otherwise the logo is loaded with the size argument 200 before the factory is
                // created.
                if (posPaymentDetail.bankLogo.isNotEmpty()) {
                    requireContext().loadBitmapWithGlide(posPaymentDetail.bankLogo, 200) {
                        TransactionReceiptFactory(
                            tractionBusiness = business,
                            paymentDetail = posPaymentDetail,
                            copyType = copyType,
                            logo = it,
                        ).printWithAisinoDevice()
                    }
                } else {
                    TransactionReceiptFactory(
                        tractionBusiness = business,
                        paymentDetail = posPaymentDetail,
                        copyType = copyType,
                    ).printWithAisinoDevice()
                }
            }
        }
    }

    /**
     * Follows the same flow as printAisinoTransactionReceipt but sends the slip to the Bluetooth
     * printer.
     */
    internal fun printTransactionReceiptViaBluetooth(copyType: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val posPaymentDetail = mSale.posPaymentDetail

            posPaymentDetail?.let {
                if (posPaymentDetail.bankLogo.isNotEmpty()) {
                    requireContext().loadBitmapWithGlide(posPaymentDetail.bankLogo, 200) {
                        TransactionReceiptFactory(
                            tractionBusiness = business,
                            paymentDetail = posPaymentDetail,
                            copyType = copyType,
                            logo = it
                        ).printWithBluetooth()
                    }
                } else {
                    TransactionReceiptFactory(
                        tractionBusiness = business,
                        paymentDetail = posPaymentDetail,
                        copyType = copyType
                    ).printWithBluetooth()
                }
            }
        }
    }

    internal fun printWithAccelerexSDK(salesReceiptFactory: SalesReceiptFactory) {
        val printer = salesReceiptFactory.printWithAccelerexDevice()
        // The print data from the factory is turned into JSON with Gson and passed on. Success
        // returns as ACCELEREX_PRINT_REQUEST in onActivityResult.
        printAccelerexReceipt(Gson().toJson(printer))
    }

    internal fun printReceiptWithBluetoothPrinter(salesReceiptFactory: SalesReceiptFactory) {
        // Unlike the Aisino path, the payslip choice here also requires paymentChannel to be
        // "traction_mpos". For example, a POS payment on another channel prints only the sale
        // receipt.
        if (mSale.paymentMethod == PaymentOptionEnums.POS.key && mSale.paymentChannel == "traction_mpos") {
            requireContext().showSingleChoiceAlert(
                alertTitle = getString(R.string.select),
                options = PrintOptionEnum.values().map { it.type }.toMutableList()
            ) { selectedType ->
                when (selectedType) {
                    PrintOptionEnum.RECEIPT.type -> salesReceiptFactory.printWithBluetooth()
                    PrintOptionEnum.PAYSLIP_CUSTOMER.type -> printTransactionReceiptViaBluetooth(ReceiptCopyEnum.CUSTOMER.text)
                    else -> printTransactionReceiptViaBluetooth(ReceiptCopyEnum.MERCHANT.text)
                }
            }
        } else salesReceiptFactory.printWithBluetooth()
    }

    internal fun receiptSent(dataStates: DataStates) {
        // Progress is hidden for every state, but a message is shown only for PosReceiptSent.
        dismissProgress()
        if (dataStates is PosReceiptSent) {
            context?.message(dataStates.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the sheet returns no "data" extra, no progress is shown and no receipt is sent.
        if (requestCode == SEND_EMAIL_REQUEST && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("data")?.let { email ->
                showProgress()
                posvm?.sendCustomerReceipt(mSale.id, email, mSale.receiptNumber)
            }
        }
        if (requestCode == ACCELEREX_PRINT_REQUEST && resultCode == Activity.RESULT_OK) {
            context?.message(getString(R.string.now_printing_receipt))
        }

        if (requestCode == CONNECT_PRINTER && resultCode == Activity.RESULT_OK) {
            // After a printer connects, the factory is rebuilt with the logo and goes straight to
            // Bluetooth printing, skipping the device checks in checkDeviceToPrintReceipt.
            requireContext().loadBitmapWithGlide(business.image) {
                val factory = SalesReceiptFactory(
                    sales = mSale,
                    business = business,
                    logo = it
                )
                printReceiptWithBluetoothPrinter(factory)
            }
        }
    }

    private fun closeFragment() {
        // The flag is set before popping so that it is in place when the previous screen resumes.
        setPOSCompleteIntent(true)
        findNavController().popBackStack()
    }

    /**
     * Created enabled, so while the view is alive every back press sets the flag and navigates up
     * instead of running default back handling.
     */
    private var callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setPOSCompleteIntent(true)
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback here makes sure it stops handling back presses once the view is
        // gone.
        callback.remove()
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // the call is wrapped and any exception is ignored.
            context?.unregisterReceiver(mReceiver)
        } catch (e: Exception) { }
    }
}
