/*
 * Shows the details of one payment, chosen by a sales id in the activity's intent or a "data"
 * fragment argument, and prints its receipt on request. The view model fills the list from
 * uiFields and also emits the business and payment pair, which paymentObs caches. Tapping the left
 * text of a two-label field prints from that cached pair through the first available route:
 * Accelerex SDK, Aisino SDK, a connected Bluetooth printer, or else a printer-connect flow that
 * prints on return. The back handler is registered only after a payment id is found.
 */
package co.renmeto.traction.main.pages.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.TwoLabelTextClickableField
import co.renmeto.traction.factory.receipt.BankTransferReceiptFactory
import co.renmeto.traction.main.pages.payments.vms.PaymentDetailsVM
import co.renmeto.traction.main.pages.payments.vms.PaymentVMFactory
import co.renmeto.traction.main.pages.settings.enums.BluetoothDeviceType
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.aisino.AisinoHelper
import com.google.gson.Gson

class PaymentDetailsFragment : PagesFragment() {

    /**
     * Kept so onDestroyView can detach the uiFields observers. It stays null when no payment id
     * was supplied.
     */
    private var paymentVM: PaymentDetailsVM? = null

    /**
     * Latest emission of businessWithPaymentLiveData. It is null until the first emission, and its
     * payment half may be null; either case makes every print path do nothing.
     */
    private var businessAndPayment: Pair<TractionBusiness, TractionPayment?>? = null

    // Opened with a sales id: close the activity; otherwise hand the arguments back and pop.
    private var callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // With no activity intent, back does nothing at all.
            val intent = activity?.intent
            intent?.let {
                if (it.hasExtra("sales_id")) {
                    activity?.finish()
                } else {
                    // This replaces the activity's whole intent, so any earlier extras are gone
                    // and the arguments travel under "bundle_key" only.
                    val intent = Intent()
                    intent.putExtra("bundle_key", arguments)
                    activity?.intent = intent
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.details)

        // The activity's "sales_id" extra wins over the "data" argument. If neither is present,
        // nothing is observed and no back callback is added.
        val paymentId = activity?.intent?.getStringExtra("sales_id") ?: arguments?.getString("data")
        paymentId?.let {
            val vm = ViewModelProviders.of(this, PaymentVMFactory)[PaymentDetailsVM::class.java]
            vm.paymentDetails(it)
            observe(vm.uiFields, ::update)
            observe(vm.businessWithPaymentLiveData, ::paymentObs)

            paymentVM = vm

            clickListeners()

            // Tied to viewLifecycleOwner, so it is also removed automatically when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }
    }

    private fun paymentObs(businessPaymentPair: Pair<TractionBusiness, TractionPayment?>?) {
        businessAndPayment = businessPaymentPair
    }

    private fun clickListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if (uiField is TwoLabelTextClickableField) {
                    // The click params are expected to be the clicked view's Int id; any other
                    // type throws here.
                    if (params as Int == R.id.tvLeftText) {
                        checkDeviceToPrintReceipt()
                    }
                }
            }
        })
    }

    /**
     * The checks run in a fixed priority, so a POS terminal uses its built-in printer even when a
     * Bluetooth printer is also connected.
     */
    private fun checkDeviceToPrintReceipt() {
        val receiptFactory = provideBankTransferReceiptFactory()
        if (isAccelerexPOSDevice()) {
            printWithAccelerexSDK(receiptFactory)
        } else if (AisinoHelper.isAisinoPOSDevice()) {
            printWithAisinoSDK(receiptFactory)
        } else if (isDeviceConnected(BluetoothDeviceType.PRINTER)) {
            printReceiptWithBluetoothPrinter(receiptFactory)
        } else {
            // Printing resumes in onActivityResult once the connect screen returns RESULT_OK.
            connectPrinter(false)
        }
    }

    /**
     * Returns null unless both the pair and its payment are present, so tapping before the data
     * loads prints nothing.
     */
    private fun provideBankTransferReceiptFactory(): BankTransferReceiptFactory? {
        return businessAndPayment?.let {
            it.second?.let { payment -> BankTransferReceiptFactory(it.first, payment) }
        }
    }

    private fun printReceiptWithBluetoothPrinter(receiptFactory: BankTransferReceiptFactory?) {
        receiptFactory?.printWithBluetooth()
    }

    private fun printWithAccelerexSDK(receiptFactory: BankTransferReceiptFactory?) {
        receiptFactory?.let {
            // The Accelerex print call takes the receipt as a JSON string, so the factory's result
            // is serialized with Gson first.
            val printData = Gson().toJson(it.printWithAccelerexDevice())
            printAccelerexReceipt(printData)
        }
    }

    private fun printWithAisinoSDK(receiptFactory: BankTransferReceiptFactory?) {
        receiptFactory?.printWithAisinoDevice()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancelled connect, leaves the receipt unprinted.
        if (requestCode == CONNECT_PRINTER && resultCode == Activity.RESULT_OK) {
            val receiptFactory = provideBankTransferReceiptFactory()
            printReceiptWithBluetoothPrinter(receiptFactory)
        }
    }

    override fun onDestroyView() {
        // Removing the callback here too stops a later back press from reaching this fragment once
        // its view is gone.
        callback.remove()
        paymentVM?.uiFields?.removeObservers(this)
        super.onDestroyView()
    }
}
