/*
 * Holds launch helpers that subclasses call to open other screens. Most methods build an Intent
 * for ResultActivity, put a navigation action id under the "data" extra along with any arguments
 * the target needs, and start it with startActivityForResult and a fixed request code.
 * ResultActivity is the single host for all of them, so the "data" id decides which screen
 * appears. The request code is what lets the calling fragment tell the returned results apart. The
 * two bottom-sheet helpers work differently: they show a dialog first and launch ResultActivity
 * only from the dialog's callback, with no "data" id. Some helpers read AppPref flags first,
 * either to pick a destination or to show a warning instead of navigating.
 */
package co.renmeto.traction.main.sharedScreens

import android.content.Intent
import android.os.Bundle
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.traction.R
import co.renmeto.traction.exts.showWarningAlert
import co.renmeto.traction.main.Constants
import co.renmeto.traction.main.pages.payments.PaymentFilterDialog
import co.renmeto.traction.main.pages.products.inventory.stockcount.StockCategoryBottomSheet
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import java.io.Serializable

/**
 * Declared open so that subclasses inherit these helpers. Protected request codes are visible to
 * subclasses for matching returned results; private ones are only passed from inside this class.
 */
open class SharedNavigation : ActionFragment() {

    /**
     * Request codes given to startActivityForResult, so each launched screen's result comes back
     * tagged with the code chosen here. Every value is below 65536, which keeps it within the
     * lower 16 bits that fragment request codes must fit in.
     */
    private val INVOICE_SETTINGS = 13
    private val KYC_HOME_SETTINGS = 22
    private val BANK_ACCOUNT_SETTINGS = 14
    private val KYC_BANK_ACCOUNT_SETTINGS = 109
    private val KYC_WALLET_SETTINGS = 190
    private val ONLINE_ORDERS = 141
    private val ONLINE_CATALOG = 142
    private val INVENTORY_MANAGEMENT = 143
    protected val PICK_CUSTOMER = 3
    protected val PICK_PRODUCT = 4
    protected val EDIT_PRODUCT = 5
    private val RECORD_PAYMENT = 6
    protected val CUSTOMIZE_INVOICE = 7
    protected val PICK_USER_ROLE = 8

    protected val ADD_PRODUCT_VARIANT = 10
    protected val PICK_CATEGORY = 11
    private val REGISTER_SETTINGS = 12
    protected val PICK_USER_STORES = 13
    protected val ADJUST_STOCK = 331
    protected val EDIT_COMBO_PRODUCT = 51


    protected val EDIT_PRODUCT_VARIANT=55
    protected val PAYMENT_FILTERS = 60
    protected val SALES_DETAILS = 61
    protected val NEW_INVOICE = 62
    protected val INVOICES = 63
    protected val INVOICE_DETAILS = 64
    protected val WEB_VIEW = 65
    protected val SALES_HISTORY = 66
    protected val POINT_OF_SALE = 67
    protected val PRODUCTS = 68
    protected val PAYMENTS = 69
    protected val INSIGHTS = 70
    protected val WALLETS = 71
    protected val PAYMENT_DETAILS = 72
    protected val PAYOUT = 73
    protected val TICKET_HISTORY = 74
    protected val CONNECT_PRINTER = 75
    protected val CONNECT_MPOS_DEVICE = 76
    protected val MAKE_MPOS_PAYMENT = 77
    protected val MAKE_NETPOS_PAYMENT = 78
    protected val MAKE_AISINO_PAYMENT = 79
    private val REPORT_TRANSACTION = 80
    protected val REQUEST_TERMINAL = 737
    protected val LOAN_ACCESS = 81

    /**
     * Opens the KYC home settings screen directly. Unlike wallets(), it reads no AppPref flags
     * first.
     */
    protected fun kycHomeSettings() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data",
                R.id.action_sharedFragment_to_kycHomeSettings), KYC_HOME_SETTINGS)
    }

    /**
     * Goes to the same wallet KYC setup that wallets() picks when the PIN is not validated, but
     * under KYC_WALLET_SETTINGS rather than WALLETS, so the caller receives the result under a
     * different code.
     */
    protected fun kycWalletSettings() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data",
                R.id.action_sharedFragment_to_kycWalletSetup), KYC_WALLET_SETTINGS)
    }

    /**
     * Public, and passed as a function reference to showWarningAlert by both warning paths below,
     * so the alert's add-account action opens bank account setup under KYC_BANK_ACCOUNT_SETTINGS.
     */
    fun bankAccountSettings() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data",
                R.id.action_sharedFragment_to_kycBankAccountSetup), KYC_BANK_ACCOUNT_SETTINGS)
    }

    /**
     * Runs only while the fragment has a context; when it is detached, context is null and no
     * alert is shown. It passes two string resources, then bankAccountSettings as the action
     * paired with the add-account label, then null, then a cancel label.
     */
    protected fun showAddSettlementAccountWarning() {
        context?.apply {
            showWarningAlert(getString(co.renmeto.traction.R.string.business_account_not_set),
                getString(co.renmeto.traction.R.string.no_bank_account_detected_prompt),
                ::bankAccountSettings,
                getString(co.renmeto.traction.R.string.add_account), null,
                    getString(co.renmeto.traction.R.string.cancel))
        }
    }

    /**
     * The result arrives under the BANK_ACCOUNT_SETTINGS request code, so a caller handling it
     * must match that code.
     */
    protected fun invoiceSettings() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_invoiceSettings), BANK_ACCOUNT_SETTINGS)
    }

    protected fun onlineCatalog() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_OnlineCatalog), ONLINE_CATALOG)
    }

    protected fun onlineOrders() {
        startActivityForResult(
            Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_OnlineOrders),
            ONLINE_ORDERS)
    }

    protected fun inventoryManagement() {
        startActivityForResult(
            Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_inventoryManagement),
            INVENTORY_MANAGEMENT)
    }

    protected fun invoices() {
        startActivityForResult(
            Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_invoices),
            INVOICES)
    }

    protected fun payments() {
        startActivityForResult(
            Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_payments),
            PAYMENTS)
    }

    protected fun insights() {
        startActivityForResult(
            Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_insights),
            INSIGHTS)
    }

    /**
     * Picks the destination from two AppPref flags, checked in order. If both are true, it opens
     * the wallet. If the account is not set, it opens bank account setup. If the account is set
     * but the PIN is not validated, it opens wallet setup. For example, isAccountSet=true with
     * isPinValidate=false skips the first two branches and lands on kycWalletSetup. Every outcome
     * returns under WALLETS, so the request code alone does not show which screen ran.
     */
    protected fun wallets() {
        val destId = when {
            AppPref.isAccountSet() && AppPref.isPinValidate() -> {
                R.id.action_sharedFragment_to_wallet
            }
            // This check comes before the PIN check, so a user missing both is sent to bank
            // account setup first.
            !AppPref.isAccountSet() -> {
                R.id.action_sharedFragment_to_kycBankAccountSetup
            }
            !AppPref.isPinValidate() -> {
                R.id.action_sharedFragment_to_kycWalletSetup
            }
            else -> {
                R.id.action_sharedFragment_to_kycHomeSettings
            }
        }
        startActivityForResult(
            Intent(context, ResultActivity::class.java)
            .putExtra("data", destId),
            WALLETS)
    }

    protected fun salesHistory() {
        startActivityForResult(
            Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_salesHistory),
            SALES_HISTORY)
    }

    protected fun ticketHistory(){
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_ticketHistory),
            TICKET_HISTORY)
    }

    /**
     * Reuses the inventory management destination and request code and adds pageNumber 3.
     * stockCount below differs only by sending pageNumber 2, and results from both come back under
     * INVENTORY_MANAGEMENT.
     */
    protected fun printlabel() {
        startActivityForResult(
            Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_inventoryManagement)
            .putExtra("pageNumber", 3),
            INVENTORY_MANAGEMENT)
    }

    protected fun stockCount() {
        startActivityForResult(
            Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_inventoryManagement)
            .putExtra("pageNumber", 2),
            INVENTORY_MANAGEMENT)
    }


    /**
     * Gates a payment on the settlement account. The CASH and POS titles call requestPayment at
     * once; any other method calls it only when AppPref.isAccountSet() is true. Otherwise
     * requestPayment is never called: the add-account warning appears instead, or nothing happens
     * if the fragment has no context. The match is exact string equality against the enum titles,
     * so a title that differs only in case falls through to the account check.
     */
    protected fun checkAccountAndRequestPayment(paymentMethod: String,requestPayment:(String)->Unit){
        if(paymentMethod == PaymentOptionEnums.CASH.title){
            requestPayment(paymentMethod)
        }else if(paymentMethod == PaymentOptionEnums.POS.title){
            requestPayment(paymentMethod)
        }else if(AppPref.isAccountSet()){
            requestPayment(paymentMethod)
        }else{
            // Same alert as showAddSettlementAccountWarning, but with literal button labels
            // instead of string resources.
            context?.apply {
                showWarningAlert(
                    getString(co.renmeto.traction.R.string.business_account_not_set),
                    getString(co.renmeto.traction.R.string.no_bank_account_detected_prompt),
                    ::bankAccountSettings,
                    "add Account",
                    null,
                    "Cancel")
            }
        }
    }

    /**
     * The caller supplies the destination id, so this one request code can front different
     * payment-recording screens. The invoice id travels under "invoice_id".
     */
    protected fun recordUserPayment(invoiceId: String , destId : Int) {
        startActivityForResult(
            Intent(context, ResultActivity::class.java)
            .putExtra("data", destId)
            .putExtra("invoice_id", invoiceId),
            RECORD_PAYMENT)
    }

    /**
     * The customer, category and product pickers share the constant_extra key. selectCustomer and
     * selectProduct let the caller pass false, while selectCategory always sends true.
     */
    protected fun selectCustomer(isSelectCustomer: Boolean = true) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_customerFragment)
            .putExtra("constant_extra", isSelectCustomer),
            PICK_CUSTOMER)
    }

    protected fun selectCategory() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_categoryFragment)
            .putExtra("constant_extra", true),
            PICK_CATEGORY)
    }

    protected fun selectRole() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_UserRoleFragment),
            PICK_USER_ROLE)
    }

    /**
     * Reuses PICK_USER_ROLE from selectRole, so results from both screens share one code.
     * employeeRole may be null and is then stored as a null String extra.
     */
    protected fun selectStoreAndRole(employeeRole: String?) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("user_role", employeeRole)
            .putExtra("data", R.id.action_sharedFragment_to_UserStoreRoleFragment),
            PICK_USER_ROLE)
    }

    /**
     * The safe cast yields null when the list is null or its runtime class is not Serializable; in
     * either case the extra is stored as null rather than the call failing.
     */
    protected fun selectStores(checkedStores: List<SharedResponse.NameAndId>?) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_UserStoreFragment)
            .putExtra("stores_extra", checkedStores as? Serializable),
            PICK_USER_STORES)
    }

    /**
     * Joins first and last name with a single space to build the name sent under "user_name"; the
     * email goes separately under "user_email".
     */
    protected fun verifyUser(user: ResponseData.Business.Employee) {
        val name = "${user.first_name} ${user.last_name}"

        startActivityForResult(
            Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_verifyUser)
            .putExtra("user_name", name)
            .putExtra("user_email", user.email),
            VERIFY_USER)
    }

    /**
     * editComboProduct below uses the same "name" and "quantity" keys but sends no amount and
     * returns under its own request code, EDIT_COMBO_PRODUCT.
     */
    protected fun editProduct(name: String, quantity: Int, amount: Double) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_productQuantity)
            .putExtra("name", name)
            .putExtra("quantity", quantity)
            .putExtra("amount", amount),
            EDIT_PRODUCT)
    }

    protected fun editComboProduct(name: String, quantity: Int) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_comboProductQuantity)
            .putExtra("name", name)
            .putExtra("quantity", quantity),
            EDIT_COMBO_PRODUCT)
    }

    /**
     * Opens the same destination as addProductVariant. This one adds the variant under "ven"
     * through a Bundle and returns under EDIT_PRODUCT_VARIANT instead of ADD_PRODUCT_VARIANT.
     */
    protected fun editProductVariant(variants:TractionProductVariants) {
        val bundle = Bundle().apply {
            this.putSerializable("ven", variants)
        }
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_productItemVariation)
            .putExtras(bundle),
            EDIT_PRODUCT_VARIANT)
    }

    protected fun startCalculator() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_calculatorFragment),
            POS_QUICK_SALES)
    }

    /**
     * Three helpers open the all-items destination under PICK_PRODUCT: this one with
     * constant_extra, selectProductWithStore with transfer extras, and
     * selectProductForAddAndRemoveStock with only stock_title. The caller sees the same request
     * code for all three.
     */
    protected fun selectProduct(isSelectProduct: Boolean = true) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_allItemsFragment)
            .putExtra("constant_extra", isSelectProduct),
            PICK_PRODUCT)
    }

    /**
     * The extra key is the enum constant's name, so the receiving side must also use
     * TourGuideEnum.PRODUCT_TOUR.name as the key.
     */
    protected fun products(isCreateTour: Boolean) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_allProducts)
            .putExtra(TourGuideEnum.PRODUCT_TOUR.name, isCreateTour),
            PRODUCTS)
    }

    /**
     * Shows StockCategoryBottomSheet, and when a category is chosen, launches ResultActivity with
     * the selection under "Category" and no "data" id. The listener is assigned right after
     * show(), which only commits a fragment transaction, so the assignment runs before the sheet
     * is on screen. The hard cast throws ClassCastException if the selected value is not
     * Serializable.
     */
    protected fun showCategoryBottomSheet(tag: String?, selectedCategories: List<String>) {
        StockCategoryBottomSheet(selectedCategories).apply {
            show(this@SharedNavigation.childFragmentManager, tag)
            // Inside apply, this refers to the sheet, so this@SharedNavigation is needed to start
            // the activity from the fragment and receive its result here.
            categorySelectedListener = {
                this@SharedNavigation.startActivityForResult(Intent(this@SharedNavigation.context, ResultActivity::class.java)
                    .putExtra("Category", it as Serializable),
                    PICK_CATEGORY)
            }
        }
    }

    /**
     * The filters are chosen in a dialog first. When they are applied, the four values are packed
     * into one Bundle under "bundle_key", with no "data" id, and the result returns under
     * PAYMENT_FILTERS. checkedPaymentStatus defaults to a new empty list on each call, and
     * hasPaymentFilter defaults to true.
     */
    protected fun showFilterBottomSheet(
        startDate: String,
        endDate: String,
        checkedPaymentStatus: MutableList<String> = mutableListOf(),
        checkedStores: List<String>,
        hasStoreFilter: Boolean,
        hasPaymentFilter: Boolean = true
    ) {
        PaymentFilterDialog(
            startDate, endDate, checkedPaymentStatus, checkedStores,
            hasStoreFilter, hasPaymentFilter
        ).apply {
            show(this@SharedNavigation.childFragmentManager, "filterBottomSheet")
            onApplyPaymentFiltersListener = {_startDate, _endDate, paymentStatus, stores ->
                val bundle = Bundle().apply {
                    putString("start_date", _startDate)
                    putString("end_date", _endDate)
                    // These are nullable casts: a null list is stored as null, while a non-null
                    // list whose class is not Serializable throws ClassCastException.
                    putSerializable("payment_status", paymentStatus as Serializable?)
                    putSerializable("store_ids", stores as Serializable?)
                }
                this@SharedNavigation.startActivityForResult(
                    Intent(this@SharedNavigation.context, ResultActivity::class.java)
                    .putExtra("bundle_key", bundle),
                    PAYMENT_FILTERS)
            }
        }
    }

    /**
     * is_inventory_transfer is set only here. The source_store and destination_store keys are the
     * same ones addTransferOrderQty uses.
     */
    protected fun selectProductWithStore(sourceStoreId: String, destinationStoreId: String,title: String,cardTitle:String) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_allItemsFragment)
            .putExtra("source_store", sourceStoreId)
            .putExtra("destination_store", destinationStoreId)
            .putExtra("stock_title", title)
            .putExtra("product_title", cardTitle)
            .putExtra("is_inventory_transfer", true),
            PICK_PRODUCT)
    }

    protected fun selectProductForAddAndRemoveStock(title:String) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_allItemsFragment)
            .putExtra("stock_title", title),
            PICK_PRODUCT)
    }

    protected fun registerSettings(storeId: String) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_registerFragment)
            .putExtra("store_id", storeId),
            REGISTER_SETTINGS)
    }

    protected fun addProductVariant() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_productItemVariation),
            ADD_PRODUCT_VARIANT)
    }

    /**
     * Shares the source_store and destination_store keys with selectProductWithStore. The product
     * goes under data_product through a nullable cast, which throws if a non-null product's class
     * is not Serializable.
     */
    protected fun addTransferOrderQty(tractionProducts: TractionProducts, sourceStoreId: String,destinationStoreId: String) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_inventoryTransferOrderQty)
            .putExtra("data_product", tractionProducts as Serializable?)
            .putExtra("source_store", sourceStoreId)
            .putExtra("destination_store", destinationStoreId),
            RETRIEVE_TRANSFER_PRODUCT_QTY)
    }

    protected fun salesDetails(salesId: String) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_salesDetailsFragment)
            .putExtra("sales_id", salesId),
            SALES_DETAILS)
    }

    /**
     * The payment id travels under the "sales_id" key, the same key salesDetails uses for a sales
     * id.
     */
    protected fun paymentDetails(paymentId: String) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_paymentDetails)
            .putExtra("sales_id", paymentId),
            PAYMENT_DETAILS)
    }


    protected fun payouts() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_payout),
            PAYOUT)
    }

    protected fun reportTransaction() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_paymentSupportFragment),
            REPORT_TRANSACTION)
    }

    protected fun newInvoice() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_invoiceCreate),
            NEW_INVOICE)
    }

    protected fun requestTerminals() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_nav_request_terminal),
            REQUEST_TERMINAL)

    }

    /**
     * Private and called only from resolvePOSNavigation, which decides the destination and whether
     * a store is passed. A null store or a null paymentMethod is stored as a null extra.
     */
    private fun pointOfSale(destId : Int,store: TractionBusinessStore?=null,paymentMethod:String?=null) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", destId)
            .putExtra("stores_extra", store as Serializable?)
            .putExtra("payment_method_extra",paymentMethod),
            POINT_OF_SALE)
    }

    /**
     * Does nothing when userStores is null. With exactly one store, it opens the tabbed POS if the
     * business has products and the POS calculator if it has none, passing that store. Any other
     * size, including an empty list, opens the general POS destination with no store. For example,
     * two stores with businessHasProduct=true still go to action_sharedFragment_to_pos, because
     * businessHasProduct is only checked in the one-store case.
     */
    protected fun resolvePOSNavigation(businessHasProduct: Boolean, userStores: List<TractionBusinessStore>?, paymentMethod:String?=null
    ) {
        userStores?.apply {
            when {
                size == 1 -> {
                    pointOfSale(
                        if (businessHasProduct) {
                            R.id.action_sharedFragment_to_posTabbedMain
                        } else {
                            R.id.action_sharedFragment_to_pos_calculator
                        }, first(),paymentMethod
                    )
                }
                else -> {
                    pointOfSale(R.id.action_sharedFragment_to_pos,null,paymentMethod)
                }
            }
        }
    }

    /**
     * Uses the shared Constants.CONSTANT_ID key for the invoice id, where the other id helpers use
     * literal keys.
     */
    protected fun invoiceDetails(invoiceId: String) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_invoiceDetails)
            .putExtra(Constants.CONSTANT_ID, invoiceId),
            INVOICE_DETAILS)

    }

    /**
     * The three card-payment helpers differ only in destination and request code. Each passes the
     * amount as a Double under amount_key and the possibly null accountType under account_type.
     */
    protected fun makeMPOSPayment(amount: Double, accountType: String?) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
                .putExtra("data", R.id.action_sharedFragment_to_processCard)
                .putExtra("amount_key", amount)
                .putExtra("account_type", accountType),
                MAKE_MPOS_PAYMENT)
    }

    protected fun makeNetPOSPayment(amount: Double, accountType: String?){
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_netPosPayment)
            .putExtra("amount_key", amount)
            .putExtra("account_type", accountType),
            MAKE_NETPOS_PAYMENT)
    }

    protected fun makeAisinoPOSPayment(amount: Double, accountType: String?){
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_aisinoPosPayment)
            .putExtra("amount_key", amount)
            .putExtra("account_type", accountType),
            MAKE_AISINO_PAYMENT)
    }

    /**
     * Public, unlike most helpers here, so callers outside subclasses can reach it. The flag is
     * sent under is_a_mpos.
     */
    fun connectPrinter(isMPOSDevice : Boolean) {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_printerFragment)
            .putExtra("is_a_mpos", isMPOSDevice),
            CONNECT_PRINTER)
    }

    /**
     * The result returns under CONNECT_MPOS_DEVICE, separate from CONNECT_PRINTER, even though
     * connectPrinter can also be told the caller is an mPOS device.
     */
    protected fun connectMPOSDevice() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_terminalListFragment),
            CONNECT_MPOS_DEVICE)
    }

    protected fun loanAccess() {
        startActivityForResult(Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_loan_access_fragment),
            LOAN_ACCESS)
    }
}
