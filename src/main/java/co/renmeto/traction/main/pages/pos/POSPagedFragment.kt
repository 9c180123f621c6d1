/*
 * Takes a sale through point-of-sale checkout. resolveNavigationToPayment uses the quick payment
 * option to open the cash, bank or online pages, or to send the total to an integrated terminal or
 * a paired card reader. Terminal replies come back through onActivityResult, where each request
 * code stamps the held sale mSale with a reference and channel and passes it to
 * makeTractionPayment. The view model's business and sale-operation streams finish the flow: a
 * business must be known before a sale is created, and the outcome opens the completion page or
 * retries a failed terminal payment offline.
 */
package co.renmeto.traction.main.pages.pos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.cache.AppPref
import co.renmeto.data.exts.success
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.TMSPayment
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.PosCreated
import co.renmeto.domain.states.SalesPMUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.exts.showSingleChoiceAlert
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.pos.enums.CardAccountTypeEnum
import co.renmeto.traction.main.pages.pos.enums.PaymentTypeEnum
import co.renmeto.traction.main.pages.pos.vms.POSPagedVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.pages.settings.enums.QuickPaymentOptionEnums
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.main.sharedScreens.ResultActivity
import co.renmeto.traction.utils.InfiniteRecyclerViewScrollListener
import co.renmeto.traction.utils.NetPOSHelper
import co.renmeto.traction.utils.Utils
import co.renmeto.traction.utils.aisino.AisinoHelper
import com.google.gson.Gson
import com.mf.mpos.pub.Controler
import org.apache.commons.lang.UnhandledException
import timber.log.Timber

open class POSPagedFragment : PagesFragment() {

    /**
     * Set to true whenever a terminal approval is passed to makeTractionPayment.
     * cacheFailedCitiServeTransaction reads it to decide whether a failed save is retried offline,
     * and clears it right after issuing that retry. gotoPOSPaymentComplete also reads it to decide
     * whether to offer receipt printing.
     */
    private var isExternalPOSTxn: Boolean = false
    private var pagesViewModel: POSPagedVM? = null
    /**
     * Must be assigned before a terminal result is handled, because every onActivityResult branch
     * reads it. Reading a lateinit property before assignment throws. It is kept in the saved
     * state, so a page rebuilt while the terminal is open still has it when the result arrives.
     */
    lateinit var mSale: TractionSales
    private var business: TractionBusiness? = null
    // A sale paid before the business arrived, with its saveOffline flag; businessObs sends it.
    private var pendingSale: Pair<TractionSales, Boolean>? = null
    /**
     * Request code for the Accelerex terminal app. It is matched in the same when as the other
     * terminal codes, so it must differ from all of them or one branch can never be reached.
     */
    protected val ACCELEREX_REQUEST = 301
    /**
     * The last option name given to resolveNavigationToPayment, which is null when none was
     * chosen. It is forwarded to the declined page under "payment_method_extra".
     */
    private var paymentMethod: String? = null
    private var loadMoreFunction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState?.getSerializable("pos_sale") as? TractionSales)?.let { mSale = it }
        // Both observers are attached once here, so business updates and sale outcomes reach this
        // page for its whole lifetime. The reference is kept for paging checks and sale creation.
        val vm = ViewModelProviders.of(this, POSVMFactory).get(POSPagedVM::class.java)
        observe(vm.businessLiveData, ::businessObs)
        observe(vm.posOperations, ::posCreationUpdate)
        pagesViewModel = vm
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skipped when no sale was ever held, because reading an unassigned lateinit property
        // throws.
        if (::mSale.isInitialized) outState.putSerializable("pos_sale", mSale)
    }

    override fun updatePaged(uiModels: List<UIField>?) {
        dismissProgress()
        dismissSwipeRefresh()
        // A null list adds nothing but still refreshes visibility. For example, if the first page
        // returns an empty list, the adapter stays empty and the recycler is hidden.
        uiModels?.let { data ->
            factoryItemsAdapter.addToList(data, activePage)
        }
        val isEmpty = factoryItemsAdapter.items().isEmpty()
        if (isEmpty) {
            view?.findViewById<View>(R.id.factory_recycler)!!.hide()
        } else {
            view?.findViewById<View>(R.id.factory_recycler)!!.show()
        }
    }

    /**
     * Until this observer has delivered a business, makeTractionPayment keeps its sale in
     * pendingSale, sent from here, and the decline and completion screens are not opened.
     */
    private fun businessObs(tractionBusiness: TractionBusiness?) {
        this@POSPagedFragment.business = tractionBusiness
        // pendingSale is cleared before the sale is resent. If tractionBusiness is null,
        // makeTractionPayment stores the sale again, so it is kept rather than dropped.
        pendingSale?.also { pendingSale = null; makeTractionPayment(it.first, it.second) }
    }

    override fun setupPagedScrollListener(layoutManager: LinearLayoutManager, loadMoreFunction: () -> Unit) {
        this.loadMoreFunction = loadMoreFunction
        recyclerScrollListener = object : InfiniteRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                // A null view model counts as having no more pages, because null == false is
                // false.
                if (pagesViewModel?.isLastPage == false) {
                    loadMoreFunction.invoke()
                }
            }
        }

        recyclerScrollListener?.let {
            // Must run after the view exists; otherwise the !! on the missing recycler throws.
            view?.findViewById<RecyclerView>(R.id.factory_recycler)!!.addOnScrollListener(it)
        }
    }

    protected fun navigateToTicket(storeId: String?, registerId: String?) {
        // ResultActivity opens the ticket destination given by the "data" action id. Its reply
        // uses ACTION_POS_TICKET, which is not one of the codes matched in onActivityResult below.
        startActivityForResult(
            Intent(context, ResultActivity::class.java)
                .putExtra("store_id", storeId)
                .putExtra("register_id", registerId)
                .putExtra("data", R.id.action_sharedFragment_to_posTicket),
            ACTION_POS_TICKET
        )
    }

    protected fun navigateOnlineAndBankPaymentMethod(sale: TractionSales) {
        // A settlement account is checked first. Without one, the warning is shown and the online
        // checks never run.
        if (!AppPref.isAccountSet()) {
            showAddSettlementAccountWarning()
        } else {
            if (AppPref.isOnline()) {
                val bundle = Bundle().apply {
                    putSerializable("data", sale)
                }
                navigateWithArgsTo(actionId = R.id.action_paymentCollection_to_bankPayments, bundle = bundle)
            } else if (AppPref.isOnline() == false) {
                context?.message("Payment method not available in offline mode, enable online or check Internet connection to proceed")
            }
        }
    }

    protected fun navigatePOSCashPayments(sale: TractionSales) {
        // The sale and the CASH type are sent under the "data" and "type" keys.
        val bundle = Bundle().apply {
            putSerializable("data", sale)
            putSerializable("type", PaymentTypeEnum.CASH)
        }
        navigateWithArgsTo(actionId = R.id.action_paymentCollection_to_posPayment, bundle = bundle)
    }

    protected fun resolvePOSDevicePayment(sale: TractionSales) {
        // Stored before branching because the terminal and reader replies arrive later in
        // onActivityResult and act on mSale. The connect branch also reads its total after
        // connecting.
        mSale = sale
        // The order is: an integrated terminal first, then an already connected reader (account
        // type chosen, then payment), and otherwise the connection flow, whose CONNECT_MPOS_DEVICE
        // reply resumes the payment.
        if (AppPref.isPOSDevice()) {
            makePOSDevicePayment(sale)
        } else if (Controler.posConnected()) {
            obtainAccountTypeNavigateToPayment { cardAccountType ->
                gotoPOSPayment(sale.totalPrice, cardAccountType)
            }
        } else {
            connectMPOSDevice()
        }
    }

    private fun makePOSDevicePayment(sale: TractionSales) {
        val tractionRef = Utils.getTractionRef()
        // Terminal payments always cover the full amount. For example, a total of 2500.0 gives
        // amountTendered 2500.0 and balance 0.0. The generated reference goes on the sale and is
        // also passed to the terminal call.
        sale.amountTendered = sale.totalPrice
        sale.balance = 0.0
        sale.tractionPosRef = tractionRef
        handlePOSTerminalPayment(sale.totalPrice, tractionRef)
    }

    private fun handlePOSTerminalPayment(totalPrice: Double, tractionRef: String) {
        if (AppPref.isAccountSet() == true) {
            // Device checks run in order and the first match wins. If none matches, nothing
            // happens and no message is shown.
            when {
                isCitiServePOSDevice() -> {
                    makeCitiServePOSPayment(totalPrice)
                }

                isSmartPeakPOSDevice() -> {
                    makeSmartPeakPayment(totalPrice, tractionRef)
                }

                isAccelerexPOSDevice() -> {
                    // The request is JSON of a "PURCHASE" with the total as a decimal string, so
                    // 2500.0 is sent as "2500.0". The reply returns under ACCELEREX_REQUEST.
                    val intent = Intent("com.globalaccelerex.transaction").apply {
                        putExtra("requestData", Gson().toJson(NetworkRequest.AccelerexPayment("PURCHASE", totalPrice.toString())))
                    }
                    startActivityForResult(intent, ACCELEREX_REQUEST)
                }

                NetPOSHelper.isNetplusPOSDevice() -> {
                    startNetPOSPayment(totalPrice)
                }

                AisinoHelper.isAisinoPOSDevice() -> {
                    startAisinoPOSPayment(totalPrice)
                }
            }
        } else {
            showAddSettlementAccountWarning()
        }
    }

    private fun startNetPOSPayment(price: Double) {
        obtainAccountTypeNavigateToPayment { cardAccountType ->
            makeNetPOSPayment(price, cardAccountType)
        }
    }

    private fun startAisinoPOSPayment(price: Double) {
        obtainAccountTypeNavigateToPayment { cardAccountType ->
            makeAisinoPOSPayment(price, cardAccountType)
        }
    }

    private fun obtainAccountTypeNavigateToPayment(userAccountType: (String) -> Unit) {
        // Titles follow enum order. The chosen text is compared with each type's key, ignoring
        // case. An empty selection shows a prompt, and the callback does not run.
        val titles = CardAccountTypeEnum.values().map { getString(it.title) }.toMutableList()
        requireContext().showSingleChoiceAlert(getString(R.string.select_account), titles) { selected ->
            if (selected.isNotEmpty()) {
                val cardAccountType = CardAccountTypeEnum.values().find { it.key.equals(selected, true) }
                // Falls back to the default processing code when no account type matches
                userAccountType.invoke(cardAccountType?.processingCode ?: "000000")
            } else context?.message(getString(R.string.select_a_valid_account_type))
        }
    }

    private fun gotoPOSPayment(price: Double, cardAccountType: String) {
        makeMPOSPayment(price, cardAccountType)
    }

    protected fun resolveNavigationToPayment(paymentMethods: String?, tractionSale: TractionSales) {
        // Stored even when null, so the declined page always gets the latest choice.
        paymentMethod = paymentMethods

        if (paymentMethods != null) {
            // first throws NoSuchElementException when the name matches no option. An unknown name
            // therefore fails here, before the when's else branch is reached.
            val paymentOption = QuickPaymentOptionEnums.values().first { it.name == paymentMethods }
            // The option's key is written to the sale before navigation, so every payment page
            // receives it.
            tractionSale.paymentMethod = paymentOption.key
            when (paymentMethods) {
                QuickPaymentOptionEnums.CASH.name -> {
                    navigatePOSCashPayments(tractionSale)
                }

                QuickPaymentOptionEnums.POS.name -> {
                    resolvePOSDevicePayment(tractionSale)
                }

                QuickPaymentOptionEnums.BANK_TRANSFER.name -> {
                    navigateOnlineAndBankPaymentMethod(tractionSale)
                }

                QuickPaymentOptionEnums.ONLINE_PAYMENT.name -> {
                    navigateOnlineAndBankPaymentMethod(tractionSale)
                }

                else -> {
                    throw UnhandledException(Throwable("QuickPaymentOptionEnums $paymentMethods not handled"))
                }
            }

        } else {
            // With no option chosen, the sale goes to the payment collection page so a method can
            // be picked.
            val bundle = Bundle().apply {
                putSerializable("data", tractionSale)
            }
            navigateWithArgsTo(actionId = R.id.action_posFragment_to_paymentCollection, bundle = bundle)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with a null intent are ignored entirely. This includes CONNECT_MPOS_DEVICE, so a
        // connection that returns no intent shows no error.
        data?.also { intentData ->
            when (requestCode) {
                CITISERVE_POS_PAYMENT -> {
                    // A hard cast, so a missing or differently typed extra throws here, unlike the
                    // safe TMSPayment casts below.
                    val citiServeData = intentData.getSerializableExtra("data") as ResponseData.ExternalPOSDevice.CitiServePaymentData
                    if (citiServeData.success) {
                        mSale.apply {
                            posReference = citiServeData.message.rrn
                            paymentChannel = "citiserve"
                            posPaymentDetail = pagesViewModel?.buildExternalPOSPayment(citiServeData)
                        }
                        isExternalPOSTxn = true
                        makeTractionPayment(mSale)
                    } else {
                        context?.showErrorAlert("Transaction not successful, Try again")
                    }
                }

                SMART_PEAK_PAYMENT -> {
                    // Handled as on the cash page: "00" is approved; the terminal's reference is kept.
                    if (intentData.getStringExtra("responseCode") == "00") {
                        mSale.apply {
                            posReference = intentData.getStringExtra("ref") ?: ""
                            paymentChannel = "rubies"
                        }
                        isExternalPOSTxn = true
                        makeTractionPayment(mSale)
                    } else {
                        context?.showErrorAlert(intentData.getStringExtra("responseMessage") ?: getString(R.string.transaction_not_successful_try_again))
                    }
                }

                CONNECT_MPOS_DEVICE -> {
                    // After a successful connection, the user chooses an account type, and the
                    // payment uses the total of mSale, which resolvePOSDevicePayment stored
                    // earlier.
                    if (resultCode == Activity.RESULT_OK) {
                        obtainAccountTypeNavigateToPayment { cardAccountType ->
                            gotoPOSPayment(mSale.totalPrice, cardAccountType)
                        }
                    } else {
                        context?.showErrorAlert(getString(R.string.unable_to_connect_mpos_try_again))
                    }
                }

                MAKE_MPOS_PAYMENT -> {
                    (intentData.getSerializableExtra("data") as? TMSPayment)?.let { tmsPayment ->
                        processMPOSPayment(tmsPayment)
                    }
                }

                ACCELEREX_REQUEST -> {
                    // Set in both branches once a "data" string arrives, so the generic error
                    // shows only when that extra is missing. "00" counts as approved; any other
                    // code shows the terminal's own message.
                    var hasNavigatedToSuccessFully = false
                    intentData.getStringExtra("data")?.let {
                        val accelerexData = Gson().fromJson(it, ResponseData.ExternalPOSDevice.AccelerexPaymentData::class.java)
                        if (accelerexData.statuscode == "00") {
                            hasNavigatedToSuccessFully = true
                            mSale.apply {
                                posReference = accelerexData.rrn
                                paymentChannel = "accelerex_android"
                                posPaymentDetail = pagesViewModel?.buildExternalPOSPayment(accelerexData)
                            }
                            isExternalPOSTxn = true
                            makeTractionPayment(mSale)
                        } else {
                            context?.showErrorAlert(accelerexData.message)
                            hasNavigatedToSuccessFully = true
                        }
                    }
                    if (!hasNavigatedToSuccessFully) {
                        context?.showErrorAlert(getString(R.string.transaction_not_successful_try_again))
                    }
                }

                MAKE_NETPOS_PAYMENT -> {
                    (intentData.getSerializableExtra("data") as? TMSPayment)?.let { tmsPayment ->
                        if (!tmsPayment.statuscode.success()) {
                            // A failed status marks the terminal as not configured. The payment is
                            // still processed afterwards, so the declined page opens.
                            NetPOSHelper.updateTerminalIsConfigured(false)
                        }
                        processMPOSPayment(tmsPayment)
                    }
                }
                MAKE_AISINO_PAYMENT -> {
                    (intentData.getSerializableExtra("data") as? TMSPayment)?.let { tmsPayment ->
                        if (!tmsPayment.statuscode.success()) {
                            // As for NetPOS, a failed status resets the terminal's configured
                            // flag. The channel is overridden so the saved sale records the Aisino
                            // route.
                            AisinoHelper.updateTerminalIsConfigured(false)
                        }
                        processMPOSPayment(tmsPayment, paymentChannel = "traction_aisino")
                    }
                }
            }
        }
    }

    private fun processMPOSPayment(tmsPayment: TMSPayment, paymentChannel: String = "traction_mpos") {
        // On success, the sale is tendered in full and stamped with the reader's rrn and the given
        // channel ("traction_mpos" by default). On failure, nothing is saved and the declined page
        // opens.
        if (tmsPayment.statuscode.success()) {
            mSale.apply {
                amountTendered = totalPrice
                balance = 0.0
                posReference = tmsPayment.rrn
                this.paymentChannel = paymentChannel
                posPaymentDetail = tmsPayment.toExternalPOSPayment()
            }
            isExternalPOSTxn = true
            makeTractionPayment(mSale)
        } else {
            navigateToPaymentDeclined(tmsPayment)
        }
    }

    /**
     * If no business is known yet, progress stays shown and the sale waits in pendingSale until
     * businessObs delivers one.
     */
    private fun makeTractionPayment(sale: TractionSales, saveOffline: Boolean = false) {
        showProgress()
        if (business == null) pendingSale = sale to saveOffline
        pagesViewModel?.createSale(business ?: return, sale, saveOffline)
    }

    private fun navigateToPaymentDeclined(tmsPayment: TMSPayment) {
        // Without a known business, no page opens.
        business?.also {
            val bundle = Bundle().apply {
                putString("payment_method_extra", paymentMethod)
                putSerializable("biz_key", it)
                putSerializable("tms_payment_key", tmsPayment)
            }
            navigateWithArgsTo(actionId = R.id.action_paymentCollect_to_paymentDeclinedFragment, bundle = bundle)
        }
    }

    private fun posCreationUpdate(state: DataStates?) {
        // Progress is dismissed for every update, including null.
        dismissProgress()
        if (state != null) {
            when (state) {
                is SalesPMUpdated -> {
                    gotoPOSPaymentComplete(state.data)
                }

                is PosCreated -> {
                    gotoPOSPaymentComplete(state.data)
                }

                is FailedOperation -> {
                    context?.message(state.message)
                    cacheFailedCitiServeTransaction()
                }

                is DataResponseError -> {
                    state.cause?.message?.let {
                        context?.message(it)
                    }
                    cacheFailedCitiServeTransaction()
                }

                else -> {
                    cacheFailedCitiServeTransaction()
                }
            }
        }
    }

    // Saves a failed external terminal payment offline so it is not lost
    private fun cacheFailedCitiServeTransaction() {
        if (isExternalPOSTxn) {
            makeTractionPayment(mSale, true)
            isExternalPOSTxn = false
        }
    }

    private fun gotoPOSPaymentComplete(salesData: TractionSales) {
        if (business != null) {
            // For example, an Accelerex approval ("accelerex_android") offers a receipt. A reader
            // payment ("traction_mpos"), or any sale created while the flag is false, does not.
            val isShowReceipt = if (isExternalPOSTxn) salesData.paymentChannel != "traction_mpos" else false
            val bundle = Bundle().apply {
                putSerializable("saleKey", salesData)
                putSerializable("biz_key", business)
                putBoolean("show_print_receipt", isShowReceipt)
            }
            navigateWithArgsTo(actionId = R.id.action_paymentPos_to_posCompleteFragment, bundle = bundle)
        } else {
            // Without a business, the result is only logged and the completion page is not opened.
            Timber.e("business not passed == $business")
        }
    }
}
