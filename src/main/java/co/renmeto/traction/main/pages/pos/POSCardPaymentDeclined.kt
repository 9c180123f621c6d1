/*
 * Shows the declined-card-payment screen, where the user can print a copy of the declined
 * payment's receipt or leave the screen. onViewCreated reads the business, TMS payment and payment
 * method from the arguments and has PaymentDeclinedVM build the UI fields from the terminal ID and
 * message. It also observes those fields and the bank logo. Taps on the factory-built fields lead
 * to navigation or printing. Printing uses the Aisino SDK on Aisino devices, otherwise a connected
 * Bluetooth printer, otherwise a printer-connection flow whose successful result resumes printing
 * in onActivityResult. The Bluetooth receiver and back-press blocker set up with the view are torn
 * down in onDestroyView.
 */
package co.renmeto.traction.main.pages.pos

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.renmeto.data.room.objects.ExternalPOSPayment
import co.renmeto.data.room.objects.TMSPayment
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.loadBitmapWithGlide
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showSingleChoiceAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.OutlinedButtonField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.factory.receipt.TransactionReceiptFactory
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.pages.pos.vms.PaymentDeclinedVM
import co.renmeto.traction.main.pages.settings.enums.BluetoothDeviceType
import co.renmeto.traction.main.pages.settings.enums.PrintOptionEnum
import co.renmeto.traction.main.pages.settings.enums.ReceiptCopyEnum
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.aisino.AisinoHelper
import co.renmeto.traction.utils.printing.PrinterUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class POSCardPaymentDeclined : PagesFragment() {
    /**
     * Decides the back-stack target in closeFragment: non-null pops one destination, null pops
     * through paymentCollection.
     */
    private var paymentMethod: String? = null
    lateinit var business: TractionBusiness
    private var tmsPayment: TMSPayment? = null
    /**
     * Filled by the view model's logo LiveData; while null or empty, receipts print without a logo
     * bitmap.
     */
    private var bankLogo: String? = null
    private var posVm: PaymentDeclinedVM? = null

    // Intercepting the back button presses to stay on this view
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        // The empty body swallows the press, so system back does nothing while this enabled
        // callback is attached.
        override fun handleOnBackPressed() {
        }
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.action){
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // ERROR is the fallback when the extra is missing, which matches no branch, so
                    // only a turning-off state closes the printer socket.
                    when(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)){
                        BluetoothAdapter.STATE_TURNING_OFF -> {
                            PrinterUtil.disconnectSocket()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.page_pos_complete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.empty_string)
        val backArrow = requireView().findViewById<View>(R.id.action_back)
        backArrow.hide() // Hide the top back arrow

        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Paired with unregisterReceiver in onDestroyView, so each created view registers once and
        // unregisters once.
        context?.registerReceiver(mReceiver, filter)

        paymentMethod = arguments?.getString("payment_method_extra")
        // These casts are non-nullable, so a missing business or payment argument throws here
        // instead of failing later.
        business = arguments?.getSerializable("biz_key") as TractionBusiness
        val payment = arguments?.getSerializable("tms_payment_key") as TMSPayment
        tmsPayment = payment

        // Scoped to this fragment through POSVMFactory, so the same view model survives view
        // recreation.
        val vm = ViewModelProviders.of(this, POSVMFactory).get(PaymentDeclinedVM::class.java)
        vm.paymentDeclinedUi(
            payment.terminalID,
            payment.message
        )

        // Bound to the view lifecycle, so UI and logo updates stop when the view is destroyed.
        observe(viewLifecycleOwner, vm.uiFields, ::update)
        observe(viewLifecycleOwner, vm.bankLogoLiveData, ::bankLogoObs)

        posVm = vm
        clickListeners()

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

    }

    private fun bankLogoObs(logo: String?){
        bankLogo = logo
    }

    // Button tap actions
    private fun clickListeners() {
        // The action depends only on the field type: any outlined button prints, only a title
        // keyed BackToPOSKey closes, and any contained button pops once.
        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                when (uiField) {
                    is OutlinedButtonField -> {
                        checkDeviceToPrintReceipt()
                    }
                    is TitleField -> {
                        if(uiField.key == "BackToPOSKey"){
                            closeFragment()
                        }
                    }
                    is ContainedButtonField -> {
                        // Unlike closeFragment, this pops a single destination without setting the
                        // POS-complete flag.
                        findNavController().popBackStack()
                    }
                }
            }
        })
    }

    private fun checkDeviceToPrintReceipt(){
        // The Aisino check comes first, so an Aisino device prints through the SDK even when a
        // Bluetooth printer is connected; if neither applies, connectPrinter(false) runs and
        // onActivityResult retries Bluetooth printing on success.
        when{
            AisinoHelper.isAisinoPOSDevice() -> {
                printWithAisinoSDK()
            }
            isDeviceConnected(BluetoothDeviceType.PRINTER) -> {
                printReceiptWithBluetoothPrinter()
            }
            else -> {
                connectPrinter(false)
            }
        }
    }

    private fun printWithAisinoSDK(){
        // With no payment, no dialog is shown and nothing prints.
        tmsPayment?.let { mPayment ->
            val printOptions = PrintOptionEnum.values().take(2).map { option ->
                //use first 2 print options
                option.type
            }.toMutableList()

            // Only the PAYSLIP_CUSTOMER type picks the customer copy; any other choice from the
            // two offered prints the merchant copy.
            showSingleChoiceAlert(requireContext(), getString(R.string.select), printOptions) { copy ->
                if (copy == PrintOptionEnum.PAYSLIP_CUSTOMER.type) {
                    printAisinoTransactionReceipt(mPayment.toExternalPOSPayment(), ReceiptCopyEnum.CUSTOMER.text)
                } else {
                    printAisinoTransactionReceipt(mPayment.toExternalPOSPayment(), ReceiptCopyEnum.MERCHANT.text)
                }
            }
        }
    }

    private fun printAisinoTransactionReceipt(payment: ExternalPOSPayment, copyType: String){
        // Runs on the IO dispatcher in the fragment's lifecycle scope, so the work is cancelled if
        // the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            if(!bankLogo.isNullOrEmpty()){
                // The !! is reached only after the check rules out null; the receipt is built
                // inside the callback, after the logo bitmap is loaded with size 200.
                loadBitmapWithGlide(requireContext(), bankLogo!!, 200) { logoBitmap ->
                    TransactionReceiptFactory(business, payment, copyType, logoBitmap)
                        .printWithAisinoDevice()
                }
            }else {
                // Without a logo URL, the receipt is built with no bitmap and printed at once.
                TransactionReceiptFactory(business, payment, copyType).printWithAisinoDevice()
            }
        }
    }

    // Printing receipt for POS transactions
    private fun printReceiptWithBluetoothPrinter(){
        // Same flow as the Aisino path, except that the chosen copy is sent to the Bluetooth
        // printer.
        tmsPayment?.let { mPayment ->
            val printOptions = PrintOptionEnum.values().take(2).map { option ->
                //use first 2 print options
                option.type
            }.toMutableList()

            showSingleChoiceAlert(requireContext(), getString(R.string.select), printOptions) { copy ->
                if (copy == PrintOptionEnum.PAYSLIP_CUSTOMER.type) {
                    printTransactionReceiptViaBluetooth(mPayment.toExternalPOSPayment(), ReceiptCopyEnum.CUSTOMER.text)
                } else {
                    printTransactionReceiptViaBluetooth(mPayment.toExternalPOSPayment(), ReceiptCopyEnum.MERCHANT.text)
                }
            }
        }
    }

    private fun printTransactionReceiptViaBluetooth(payment: ExternalPOSPayment, copyType: String){
        lifecycleScope.launch(Dispatchers.IO) {
            if(!bankLogo.isNullOrEmpty()){
                // As in the Aisino path, printing waits for the logo bitmap callback before
                // building the receipt.
                loadBitmapWithGlide(requireContext(), bankLogo!!, 200) { logoBitmap ->
                    TransactionReceiptFactory(business, payment, copyType, logoBitmap)
                        .printWithBluetooth()
                }
            }else {
                TransactionReceiptFactory(business, payment, copyType).printWithBluetooth()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            // Only a RESULT_OK for this request retries printing; cancelled or failed connections
            // leave the screen as it is.
            CONNECT_PRINTER -> {
                if(resultCode == Activity.RESULT_OK){
                    lifecycleScope.launch {
                        // Waits 500 ms after a successful connection before showing the copy
                        // dialog, on the main-thread lifecycle scope.
                        delay(500)
                        printReceiptWithBluetoothPrinter()
                    }
                }
            }
        }
    }

    private fun closeFragment(){
        // The POS-complete flag is set before either pop, so whichever screen is revealed can read
        // it.
        setPOSCompleteIntent(true)
        if (paymentMethod != null) {
            findNavController().popBackStack()
        } else {
            // The inclusive flag also removes paymentCollection itself, returning to the
            // destination below it.
            findNavController().popBackStack(R.id.paymentCollection, true)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the back blocker explicitly along with the view.
        callback.remove()
        try {
            // unregisterReceiver throws for a receiver that was never registered, for example when
            // the context was null at registration; swallowing the exception lets teardown
            // continue.
            context?.unregisterReceiver(mReceiver)
        } catch (e: Exception){
            // Receiver was not registered
        }
    }

}
