/*
 * A base fragment that screens build on to show shared dialogs, bottom sheets and date pickers.
 * Each screen gets the user's choice back by starting ResultActivity with the chosen value in an
 * extra and a request code, so the result returns through the framework's activity-result path
 * tagged with that code. The fragment holds state that its calls share: one progress overlay, the
 * camera photo file location and two reusable date-picker builders. It also wraps device work for
 * Bluetooth printers (PrinterUtil), the mPOS reader (Controler), several payment terminals reached
 * through a plugin or implicit intents, and contact, share and browser intents. Its navigation
 * helpers choose which NavController to use, either from a host view the activity holds or by
 * walking up the parent fragments.
 */
package co.renmeto.traction.main.sharedScreens

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.provider.MediaStore
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionInvoiceItems
import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.createImageFile
import co.renmeto.traction.exts.hasPackageInstalled
import co.renmeto.traction.exts.hasPackageIntent
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.showKeyboard
import co.renmeto.traction.exts.toFriendlyDateWithTime
import co.renmeto.traction.exts.toMilliDate
import co.renmeto.traction.factory.interfaces.CepmsNativeCallbacksListener
import co.renmeto.traction.main.pages.invoices.InvoiceAddItemBottomSheet
import co.renmeto.traction.main.pages.invoices.InvoiceOptionMenuBottomSheet
import co.renmeto.traction.main.pages.invoices.InvoiceProductBottomSheet
import co.renmeto.traction.main.pages.invoices.enums.InvoiceDetailsOptionMenu
import co.renmeto.traction.main.pages.orders.AddFeeBottomSheet
import co.renmeto.traction.main.pages.orders.enums.ContactActionEnum
import co.renmeto.traction.main.pages.orders.enums.OrderStatusEnum
import co.renmeto.traction.main.pages.pos.CreateDiscountDialog
import co.renmeto.traction.main.pages.pos.POSProductVariantDialog
import co.renmeto.traction.main.pages.pos.SingleInputBottomSheet
import co.renmeto.traction.main.pages.products.ProductVariantDialog
import co.renmeto.traction.main.pages.products.ScanBarcodeFragment
import co.renmeto.traction.main.pages.products.inventory.enums.ReasonForImbalanceEnum
import co.renmeto.traction.main.pages.products.inventory.inventorytransfer.TransferOrderBottomSheet
import co.renmeto.traction.main.pages.products.inventory.inventorytransfer.TransferProductQuantityBottomSheet
import co.renmeto.traction.main.pages.progressScreen.ProgressScreen
import co.renmeto.traction.main.pages.registers.RegisterAmountNoteListener
import co.renmeto.traction.main.pages.registers.RegisterBottomSheet
import co.renmeto.traction.main.pages.registers.enums.BottomSheetTypeEnum
import co.renmeto.traction.main.pages.registers.model.RegisterExtras
import co.renmeto.traction.main.pages.sales.ReIssueReceiptDialog
import co.renmeto.traction.main.pages.settings.enums.BluetoothDeviceType
import co.renmeto.traction.main.pages.settings.enums.SyncFrequencyEnums
import co.renmeto.traction.utils.NetPOSHelper
import co.renmeto.traction.utils.aisino.AisinoHelper
import co.renmeto.traction.utils.printing.PrinterUtil

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.mf.mpos.pub.Controler
import com.almetor.cepmsnativeplugin.CepmsNativePlugin

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Runs its coroutines on the main dispatcher by default, and it implements four listener
 * interfaces so that the variant dialog, barcode scanner, register sheet and transfer-quantity
 * sheet can call back into it. Those callbacks all end by starting ResultActivity with their own
 * request code.
 */
open class ActionFragment(override val coroutineContext: CoroutineContext = Dispatchers.Main) :
        Fragment(), ProductVariantDialog.SelectedVariantListener, ScanBarcodeFragment.ScanResultListener,
    RegisterAmountNoteListener, CoroutineScope, TransferProductQuantityBottomSheet.SelectedQuntityListner {
    /**
     * Request codes used with startActivityForResult. All the values listed in this class differ
     * from one another, so a result code names exactly one flow. Methods that take a requestCode
     * parameter use the caller's value instead, and a new constant must not reuse any number
     * already here.
     */
    protected val DATE_CHANGE = 2130
    protected val ACTION_DELETE_STORE = 2129

    protected val ACTION_DELETE_BENEFICIARY = 2131
    val ACTION_VALIDATE_PIN = 2132

    private var progressScreen: ProgressScreen? = null
    private var isShowing = false
    private var handler: Handler? = null

    protected val ACTION_OPEN_VIRTUAL_ACCOUNT = 2128

    protected val PICK_IMAGE_REQUEST = 1
    protected val PICK_CONTACT = 2
    protected val RC_ENABLE_BLUETOOTH = 3001
    protected val SCAN_BARCODE = 110
    protected val SCAN_BARCODE_RESULT = 101
    protected val REQUEST_CAPTURE_IMAGE = 1001
    protected val GENERATE_BARCODE = 120
    protected val SELECT_VARIANT = 112

    protected val POS_QUICK_SALES = 300
    protected val CREATE_POS_DISCOUNT = 301
    protected val POS_VARIANT_PRODUCT = 303
    protected val POS_BASKET = 305
    protected val ACCEPT_BANK_TRANSFER = 340
    protected val REISSUE_PRINT_RECEIPT = 350
    protected val SEND_RECEIPT_TO_CUSTOMER = 351
    protected val BLE_DEVICE_ADDRESS = 360

    protected val REGISTER_AMOUNT_NOTE = 400
    protected val DATEPICKER_PAIR = 500
    protected val DATEPICKER = 900
    protected val VERIFY_USER = 450
    protected val RETRIEVE_TRANSFER_PRODUCT_QTY = 451
    protected val TRANSFER_ORDER_ACTION = 452
    protected val CITISERVE_POS_PAYMENT = 501

    /**
     * Set by openCameraIntent to the absolute path of the file the camera writes into. Unlike
     * photoPathUri, it is not put into saved instance state.
     */
    protected var photoPath: String = ""
    /**
     * The content URI the camera app writes the full-size photo to. It is saved in
     * onSaveInstanceState and restored in onViewStateRestored, so a recreated fragment still knows
     * where the captured image is.
     */
    protected var photoPathUri: Uri = Uri.parse("")
    protected val ACTION_POS_TICKET = 211
    protected val ACTION_CATALOG_KEY = 2125

    protected val DIALOG_TRANSFER_PRODUCT = 256

    protected val SMART_PEAK_PAYMENT = 444

    protected val ACCELEREX_KEY_REQUEST = 445
    protected val ACCELEREX_PRINT_REQUEST = 446

    protected val NOTIFICATIONS = 5050

    private var bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private var bluetoothDevice: BluetoothDevice? = null
    private var bluetoothSocket: BluetoothSocket? = null
    private val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    /**
     * Created once per fragment instance, so calendar.timeInMillis stays fixed at construction
     * time. It is not refreshed each time a picker opens.
     */
    protected val calendar: Calendar = Calendar.getInstance()
    protected val todayDate: Long = calendar.timeInMillis
    /**
     * Read from AppPref and parsed when the fragment is constructed. It becomes the earliest date
     * the range picker allows.
     */
    private val businessStartDate: Long = AppPref.businessCreated.toMilliDate().time
    /**
     * Both builders are fields and are reused on every call. Constraints, theme and selection set
     * by one call stay on the builder for the next.
     */
    private var datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker()
    private var singleDatePickerBuilder = MaterialDatePicker.Builder.datePicker()
    private var currentSelectedDate: Long? = null

    /**
     * Only one overlay exists at a time. A second call while it shows does nothing, and its
     * message is ignored, because the message is used only when the ProgressScreen is created. The
     * overlay is attached to childFragmentManager, so it belongs to this fragment.
     */
    protected fun showProgress(message: String? = null) {
        val supportFragmentManager = childFragmentManager

        if (!isShowing) {
            if (progressScreen == null) {
                progressScreen = ProgressScreen(message)
                progressScreen?.show(supportFragmentManager, "")
                isShowing = true
            }
        }
    }

    /**
     * Clears both the reference and the flag so that the next showProgress builds a new overlay.
     * Calling it when nothing is showing only resets the fields. Exceptions raised while
     * dismissing are printed and not rethrown.
     */
    fun dismissProgress() {
        try {
            if (progressScreen != null) {
                progressScreen?.dismiss()
            }
            progressScreen = null
            isShowing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * The picked contact comes back with request code PICK_CONTACT. If no contacts app can handle
     * ACTION_PICK, a toast replaces the crash.
     */
    protected fun launchContactIntent() {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        try {
            startActivityForResult(intent, PICK_CONTACT)
        }catch (ex:Exception){
            context?.message("Operation not possible. Contact app not found on device")
        }

    }

    /**
     * Opens the scanner screen inside ResultActivity by passing the navigation action id under
     * "data". IS_PRODUCT_SCAN marks the scan as a product scan, and the outcome returns with
     * SCAN_BARCODE.
     */
    protected fun scanBarcode() {
        val intent = Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_scanBarcodeFragment)
            .putExtra(ScanBarcodeFragment.IS_PRODUCT_SCAN, true)
        startActivityForResult(intent, SCAN_BARCODE)
    }

    /**
     * Called by ScanBarcodeFragment with the decoded text. It forwards the raw barcode to
     * ResultActivity and gets the result back under SCAN_BARCODE_RESULT.
     */
    override fun onScanResultReady(barcode: String) {
        val intent = Intent(context, ResultActivity::class.java)
            .putExtra("barcode", barcode)
        startActivityForResult(intent, SCAN_BARCODE_RESULT)
    }

    /**
     * Always shows a chooser, so the user picks the app each time. The analytics SHARE event is
     * logged as soon as the chooser opens, whether or not anything is actually sent.
     */
    protected fun shareTextIntent(text: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"
        startActivity(
            Intent.createChooser(shareIntent, "Share using")
        ) //        ------------------------------------
        //        Add firebase analytics
        //        ------------------------------------
        val bundle = bundleOf("event_share" to "share_intent")
        RenmeTo.firebaseAnalytics.run {
            logEvent(FirebaseAnalytics.Event.SHARE, bundle)
        }

    }

    /**
     * The read-permission flag lets the receiving app open the content URI, which it could not
     * otherwise read. Unlike shareTextIntent, this logs no analytics event.
     */
    protected fun shareImageUri(uri: Uri) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "image/png"
        startActivity(
            Intent.createChooser(shareIntent, "Share using")
        )
    }

    /**
     * Keeps the camera output URI across configuration changes and process death, because the
     * camera app may return after this fragment has been recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("PHOTO_URI", photoPathUri)
        super.onSaveInstanceState(outState)
    }

    /**
     * Only a non-null saved URI replaces the current value, so a first start keeps the empty
     * default.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.getParcelable<Uri>("PHOTO_URI")?.let {
            photoPathUri = it
        }
    }

    /**
     * Offers gallery or camera in a translucent full-screen dialog. Gallery results come back
     * under PICK_IMAGE_REQUEST and camera results under REQUEST_CAPTURE_IMAGE, through
     * openCameraIntent. Each option dismisses the dialog before it launches anything.
     */
    protected fun showCameraSelectDialog() {
        context?.let {
            val pictureDialog = Dialog(it, android.R.style.Theme_Translucent)
            pictureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val view = LayoutInflater.from(it)
                .inflate(R.layout.photo_gallery_selection, null, false)
            // ACTION_OPEN_DOCUMENT is wrapped in a chooser titled with the select-picture string.
            view.findViewById<TextView>(R.id.action_image).setOnClickListener {

                pictureDialog.dismiss()
                val intent =
                    Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(
                    Intent.createChooser(intent, getText(R.string.select_picture)),
                    PICK_IMAGE_REQUEST
                )
            }

            view.findViewById<TextView>(R.id.action_camera).setOnClickListener {
                pictureDialog.dismiss()
                openCameraIntent()
            }

            pictureDialog.setContentView(view)
            pictureDialog.show()
            pictureDialog.setCanceledOnTouchOutside(true)
        }

    }

    /**
     * Fills the success layout with the given title, feedback and button label. The button closes
     * the dialog and leaves the category-creation flow.
     */
    protected fun showSuccessDialog(successText: String?, feedback: String?, btn_text: String) {
        context?.let {
            val successDialog = Dialog(it, android.R.style.Theme_Translucent)
            successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val view = LayoutInflater.from(it)
                .inflate(R.layout.dialog_successfully_category, null, false)

            view.findViewById<TextView>(R.id.tvAppriciate).text = successText
            view.findViewById<TextView>(R.id.tvSmallText).text = feedback
            view.findViewById<MaterialButton>(R.id.btn_action_field).text = btn_text

            view.findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {

                successDialog.dismiss()
                // The inclusive pop removes nav_category_create itself along with every screen
                // above it. If that destination is not on the back stack, nothing is popped.
                findNavController().popBackStack(R.id.nav_category_create, true)
            }

            successDialog.setContentView(view)
            successDialog.show()
            successDialog.setCanceledOnTouchOutside(true)
        }

    }


    /**
     * Promotes the business account. The button label always comes from open_business_account, and
     * tapping it starts the virtual-account flow in ResultActivity under
     * ACTION_OPEN_VIRTUAL_ACCOUNT.
     */
    protected fun showBenefitsDialog() {
        context?.let {
            val benefitsDialog = Dialog(it, android.R.style.Theme_Translucent)
            benefitsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val view = LayoutInflater.from(it)
                .inflate(R.layout.dialog_benefit_business_account, null, false)
            view.findViewById<MaterialButton>(R.id.btn_action_field)
                .text = requireContext().getString(R.string.open_business_account)

            view.findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {

                benefitsDialog.dismiss()

            }
            view.findViewById<MaterialButton>(R.id.btn_action_field)
                .setOnClickListener {

                    benefitsDialog.dismiss()

                    val intent= Intent(context,ResultActivity::class.java)
                        .putExtra("CreateVirtualAccount","CreateAccount")
                    startActivityForResult(intent,ACTION_OPEN_VIRTUAL_ACCOUNT)

                }

            benefitsDialog.setContentView(view)
            benefitsDialog.show()
            benefitsDialog.setCanceledOnTouchOutside(true)
        }

    }

    /**
     * Shows four one-character code fields with the keyboard raised on the first one.
     * ADJUST_RESIZE keeps the fields visible above the keyboard.
     */
    protected fun showEnterPinDialog(bundle :Bundle) {
        context?.let {
            val pinDialog = Dialog(it, android.R.style.Theme_Translucent)
            pinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            pinDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            val view = LayoutInflater.from(it).inflate(R.layout.dialog_enter_pin, null, false)

            val editTextList = mutableListOf(
                view.findViewById<EditText>(R.id.code_1),
                view.findViewById<EditText>(R.id.code_2),
                view.findViewById<EditText>(R.id.code_3),
                view.findViewById<EditText>(R.id.code_4)
            )
            editTextList[0].showKeyboard()

            // Each watcher captures its own index i, which lets it move focus to the neighbouring
            // field: forward after input, backward after the field is cleared.
            for (i in editTextList.indices) {
                editTextList[i].addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Moves focus along the code fields and submits the pin once the last one is filled
                    override fun afterTextChanged(s: Editable?) {
                        // Clearing the first field has no previous field to go back to, so focus
                        // stays where it is.
                        if (s.isNullOrEmpty()) {
                            if (i > 0) editTextList[i - 1].requestFocus()
                        } else if (i < editTextList.size - 1) {
                            editTextList[i + 1].requestFocus()
                        } else {
                            pinDialog.dismiss()
                            // Submission happens as soon as the last field gets text. For example,
                            // "1","2","3","4" joins to "1234". If an earlier field is still empty
                            // at that moment, the joined pin is shorter than four characters.
                            val pin = editTextList.joinToString("") { field -> field.text.toString() }
                            val intent = Intent(context, ResultActivity::class.java)
                                .putExtra("pin", pin)
                            startActivityForResult(intent, ACTION_VALIDATE_PIN)
                        }
                    }
                })
            }

            pinDialog.setContentView(view)
            pinDialog.show()
            pinDialog.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Confirms a store deletion. Only the llDelete row triggers it: the store object (possibly
     * null) goes to ResultActivity under "DeleteStore" with ACTION_DELETE_STORE.
     */
    protected fun showDeleteDialog(tractionBusinessStore: TractionBusinessStore?) {
        context?.let {
            val deleteDialog = Dialog(it, android.R.style.Theme_Translucent)
            deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val view = LayoutInflater.from(it)
                .inflate(R.layout.dialog_delete, null, false)
            view.findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {

                deleteDialog.dismiss()
            }
            view.findViewById<LinearLayoutCompat>(R.id.llDelete).setOnClickListener {

                deleteDialog.dismiss()

                val intent= Intent(context, ResultActivity::class.java)
                    .putExtra("DeleteStore",tractionBusinessStore)
                startActivityForResult(intent, ACTION_DELETE_STORE)
            }

            deleteDialog.setContentView(view)
            deleteDialog.show()
            deleteDialog.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Reuses the shared action-button include for the Delete button, which is why that button is
     * found inside llinclude_btn rather than directly in the view.
     */
    protected fun showDeleteBeneficiary(gid: String) {
        context?.let {
            val deleteDialog = Dialog(it, android.R.style.Theme_Translucent)
            deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val view = LayoutInflater.from(it).inflate(R.layout.dialog_delete_beneficiary, null, false)

            view.findViewById<MaterialButton>(R.id.btn_action_field_cancel).setOnClickListener {
                deleteDialog.dismiss()
            }
            view.findViewById<TextView>(R.id.tv_dialog_title).setText(getString(R.string.delete_beneficiary_text))
            view.findViewById<MaterialButton>(R.id.btn_action_field_cancel).setText(getString(R.string.cancel))

            view.findViewById<View>(R.id.llinclude_btn)
                .findViewById<MaterialButton>(R.id.btn_action_field)
                .setText(getString(R.string.delete))
            view.findViewById<View>(R.id.llinclude_btn)
                .findViewById<MaterialButton>(R.id.btn_action_field)
                .setOnClickListener {

                    deleteDialog.dismiss()
                    // The id is nested in a Bundle under "data", and that Bundle is put under
                    // "bundle_key". The receiving side has to unwrap both levels.
                    val bundle = Bundle()
                    bundle.putString("data", gid.toString())
                    val intent= Intent(context, ResultActivity::class.java).putExtra("bundle_key", bundle)
                    startActivityForResult(intent, ACTION_DELETE_BENEFICIARY)

                }


            deleteDialog.setContentView(view)
            deleteDialog.show()
            deleteDialog.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Collects a shipping rate. The rate text, the caller's field key and the select-all flag all
     * go to ResultActivity with ACTION_CATALOG_KEY.
     */
    protected fun showAddRateDialog(btn_text:String,isSelectall:Boolean,myKey:String) {
        context?.let {
            val addRateDialog = Dialog(it, android.R.style.Theme_Translucent)
            addRateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val view = LayoutInflater.from(it)
                .inflate(R.layout.dialog_add_rate, null, false)

            view.findViewById<TextInputEditText>(R.id.item_field)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Only allow saving once a rate has been entered
                    override fun afterTextChanged(s: Editable?) {
                        // Rewritten on every edit, so clearing the field disables the button
                        // again.
                        view.findViewById<MaterialButton>(R.id.btn_action_field).isEnabled = !s.isNullOrEmpty()
                    }
                })

            view.findViewById<MaterialButton>(R.id.btn_action_field).text = btn_text

            view.findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
                addRateDialog.dismiss()
                val rate = view.findViewById<TextInputEditText>(R.id.item_field).text.toString()
                val intent= Intent(context, ResultActivity::class.java)
                    .putExtra("shipping_rate", rate)
                    .putExtra("shipping_field_key", myKey)
                    .putExtra("isSelectAll", isSelectall)
                startActivityForResult((intent), (ACTION_CATALOG_KEY))
            }

            view.findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {

                addRateDialog.dismiss()
            }

            addRateDialog.setContentView(view)
            addRateDialog.show()
            // Touching outside does not close this dialog. Only the close icon or the action
            // button does.
            addRateDialog.setCanceledOnTouchOutside(false)

        }

    }

    /**
     * Passes this fragment as the listener, so a selection arrives in onVariantSelected.
     */
    protected fun showProductVariantSelectDialog(varieties: List<TractionProductVariants>) {
        ProductVariantDialog.newInstance(varieties, this)
            .show(childFragmentManager, "variant_dialog")
    }

    protected fun showPOSProductVariantSelectDialog(
        varieties: List<TractionProductVariants>?,
        storeId: String?,
        hasStockMgt: Boolean
    ) {

        // The add-item callback is set after show; it only fires on a later user action. Each
        // chosen sale item goes to ResultActivity under "variant_picker" with POS_VARIANT_PRODUCT.
        POSProductVariantDialog.newInstance(varieties, storeId, hasStockMgt).also {
            it.show(childFragmentManager, "pos_variant_dialog")

            it.onAddItemListener = { saleItem ->
                val intent= Intent(context, ResultActivity::class.java)
                    .putExtra("variant_picker", saleItem)
                startActivityForResult(intent, POS_VARIANT_PRODUCT)

            }
        }
    }

    /**
     * Turns the chosen variant into a product object before sending it, so the receiver gets a
     * TractionProducts under "variant" with SELECT_VARIANT.
     */
    override fun onVariantSelected(variants: TractionProductVariants) {
        val product = variants.toTractionProduct()

        val intent= Intent(context, ResultActivity::class.java)
        intent.putExtra("variant",product)
        startActivityForResult(intent, SELECT_VARIANT)

    }

    /**
     * The discount value is sent as its string form. The isAmount flag travels separately under
     * "discount_is_amount" so the receiver can tell what kind of value it is.
     */
    protected fun showCreateDiscountDialog() {

        CreateDiscountDialog().also {
            it.show(childFragmentManager, "create_discount_dialog")
            it.onDiscountCreatedListener = { discountValue, isAmount ->
                val discountStr = discountValue.toString()
                val intent= Intent(context, ResultActivity::class.java)
                    .putExtra("discount_value", discountStr)
                    .putExtra("discount_is_amount", isAmount)
                startActivityForResult(intent, (CREATE_POS_DISCOUNT))
            }
        }
    }

    /**
     * Maps each receipt action to its own outcome. Print and send go through ResultActivity with
     * REISSUE_PRINT_RECEIPT or SEND_RECEIPT_TO_CUSTOMER. Share builds a text message locally and
     * opens the share chooser.
     */
    protected fun showReissueReceiptDialog(sales: TractionSales) {
        ReIssueReceiptDialog(sales).also {
            it.show(childFragmentManager, "reissue_receipt")
            it.onReceiptActionClicked = {
                when (it) {
                    is ReIssueReceiptDialog.ReceiptActionStates.PrintReceipt -> {
                        val intent= Intent(context, ResultActivity::class.java)
                            .putExtra("reprint", "reprint")
                        startActivityForResult(intent, (REISSUE_PRINT_RECEIPT))

                    }
                    is ReIssueReceiptDialog.ReceiptActionStates.SendUserReceipt -> {
                        val intent= Intent(context, ResultActivity::class.java)
                            .putExtra("customer_email", it.email)
                        startActivityForResult(intent, (SEND_RECEIPT_TO_CUSTOMER))

                    }
                    is ReIssueReceiptDialog.ReceiptActionStates.ShareReceipt -> {
                        // An empty receipt link means there is nothing to share, so the user sees
                        // a toast instead of an empty message.
                        if (it.receiptLink.isNotEmpty()) {
                            val message =
                                "Hi, \n${it.businessName} has sent you a receipt of your Transaction at ${it.timeOfSale.toFriendlyDateWithTime()}" +
                                        "\nClick the link below:\n${it.receiptLink}"
                            shareTextIntent(message)
                        } else {

                            context?.message("No valid link found")
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes this fragment as the RegisterAmountNoteListener, so the sheet's confirmed values
     * reach onRegisterAmountNoteUpdated.
     */
    protected fun showRegisterBottomSheet(
        type: BottomSheetTypeEnum, employees: List<ResponseData.Business.Employee>?
    ) {

        RegisterBottomSheet(type, employees, this)
            .show(childFragmentManager, "register_sheet")
    }

    /**
     * The caller picks the request code. The entered fee comes back under "string_bundle", the
     * same key showSingleInputBottomSheet uses, so the request code is what tells the two apart.
     */
    protected fun showOrdersAddFeeDialog(requestCode: Int) {
        AddFeeBottomSheet().also {
            it.show(childFragmentManager, "order_fee_sheet")
            it.onFeeAddedListener = {
              val intent=  Intent(context, ResultActivity::class.java)
                    .putExtra("string_bundle", it)
                startActivityForResult(intent, requestCode)

            }
        }
    }

    /**
     * A general one-field sheet. inputType defaults to plain text, and callers pass InputType
     * flags for numbers or other kinds. The saved text returns under "string_bundle" with the
     * caller's request code.
     */
    protected fun showSingleInputBottomSheet(
        requestCode: Int,
        dialogTitle: String,
        formHint: String,
        placeHolderText: String,
        buttonLabel: String,
        inputType: Int = InputType.TYPE_CLASS_TEXT
    ) {
        SingleInputBottomSheet(
            dialogTitle, formHint, placeHolderText, buttonLabel, inputType
        ).also {
            it.show(childFragmentManager, "single_input_sheet")
            it.onSaveTicketClickListener = {

               val intent= Intent(context, ResultActivity::class.java)
                   .putExtra("string_bundle", it)
                startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * This fragment is the quantity listener, so the confirmed transfer item arrives in
     * onSelectedQuntity.
     */
    protected fun showProductSourceDestQtyDialog(
        product: TractionProducts? = null,
        sourceStoreId: String,
        destinationStoreId: String
    ) {
        TransferProductQuantityBottomSheet(
            product, sourceStoreId, destinationStoreId, this
        ).show(
            childFragmentManager, "transfer_product_sheet"
        )
    }

    /**
     * Passing null opens the sheet empty for a new item, and an existing item pre-fills it. The
     * confirmed value returns under "serializable_bundle".
     */
    protected fun showInvoiceProductDialog(
        requestCode: Int,
        tractionInvoiceItems: TractionInvoiceItems? = null
    ) {
        InvoiceProductBottomSheet(tractionInvoiceItems).also {
            it.show(childFragmentManager, "invoice_product_sheet")
            it.onConfirmButtonClick = {

                val intent= Intent(context, ResultActivity::class.java)
                    .putExtra("serializable_bundle", it)
                startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Hides menu entries the employee may not use by matching each entry's text against the
     * localized strings. An entry whose text differs from R.string.edit_invoice or R.string.delete
     * is never hidden. Visibility is only ever turned off here, on the passed entries themselves.
     */
    protected fun showInvoiceOptionMenuDialog(requestCode:Int,values: Array<InvoiceDetailsOptionMenu>) {
        for (value in values){
            if (!EmployeePermissions().canManageInvoice()) {
                if (value.text==requireContext().getString(R.string.edit_invoice)){
                    value.isVisible = false
                }
                if (value.text==requireContext().getString(R.string.delete)){
                    value.isVisible = false
                }
            }
            // Delete is hidden when either permission is missing. Edit is hidden only when the
            // invoice cannot be managed.
            if (!EmployeePermissions().canDeleteInvoice()){
                if (value.text==requireContext().getString(R.string.delete)){
                    value.isVisible = false
                }
            }
        }
        // The selected option goes back under "serializable_bundle" with the caller's request
        // code.
        InvoiceOptionMenuBottomSheet(values).also {
            it.show(childFragmentManager, "invoice_option_menu")
            it.onOptionSelectedListener = {

               val intent= Intent(context, ResultActivity::class.java)
                   .putExtra("serializable_bundle",it)
                startActivityForResult(intent,requestCode)
            }
        }
    }

    /**
     * Shares the "transfer_order_extra" key with showSingleOptionsBottomSheet, so callers must
     * keep their request codes different to tell the results apart.
     */
    protected fun showAddItemBottomSheet(
        requestCode: Int
    ) {
        InvoiceAddItemBottomSheet().also {
            it.show(childFragmentManager, "invoice_add_item")
            it.onClickListener = {

                val intent = Intent(context, ResultActivity::class.java)
                    .putExtra("transfer_order_extra", it)
                startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Each option is a label with an int value. The selected one returns under
     * "transfer_order_extra".
     */
    protected fun showSingleOptionsBottomSheet(
        options: List<kotlin.Pair<String, Int>>,
        requestCode: Int
    ) {
        TransferOrderBottomSheet(options).also {
            it.show(childFragmentManager, "inventory_transfer_sheet")
            it.onOptionSelectedListener = {

                val intent = Intent(context, ResultActivity::class.java)
                    .putExtra("transfer_order_extra", it)
                startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * amount must be a whole-number string, because toInt throws for values such as "10.50" or "".
     * The parsed values travel together as a RegisterExtras with REGISTER_AMOUNT_NOTE.
     */
    override fun onRegisterAmountNoteUpdated(
        amount: String, note: String, assignedId: String, assignedName: String
    ) {
        RegisterExtras(amount.toInt(), note, assignedId, assignedName).let {

            val intent= Intent(context, ResultActivity::class.java)
                .putExtra("register_extra", it)
            startActivityForResult(intent, (REGISTER_AMOUNT_NOTE))
        }
    }

    /**
     * Shows the progress overlay but does not dismiss it itself.
     */
    protected fun disconnectBluetoothDevice() {
        showProgress()
        PrinterUtil.disconnectSocket()

    }

    /**
     * True only when a socket is open and the device on it is of the asked type. For example, a
     * connected printer answers false for any other BluetoothDeviceType.
     */
    fun isDeviceConnected(deviceType: BluetoothDeviceType): Boolean {
        return PrinterUtil.isSocketConnected() && PrinterUtil.connectedDeviceType() == deviceType
    }

    /**
     * The system asks the user to turn Bluetooth on, and the answer comes back with
     * RC_ENABLE_BLUETOOTH.
     */
    protected fun enableBluetooth() {

        val enableIntent =
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startActivityForResult(enableIntent, RC_ENABLE_BLUETOOTH)
    }

    protected fun isBluetoothEnabled(): Boolean {
        return PrinterUtil.isAdapterEnabled()
    }

    protected fun deviceHasBLE(): Boolean {
        return PrinterUtil.deviceHasBLE()
    }

    protected fun printBitmap(bitmap: Bitmap) {
        PrinterUtil.printCustomBitmap(bitmap)

    }

    /**
     * Hands the receipt JSON to the terminal's printer app through an implicit intent action. The
     * outcome returns with ACCELEREX_PRINT_REQUEST.
     */
    protected fun printAccelerexReceipt(receiptString: String) {
        Intent("com.globalaccelerex.printer").apply {
            putExtra("jsonData", receiptString)
            startActivityForResult(this, ACCELEREX_PRINT_REQUEST)
        }
    }

    /**
     * Bottom sheet with a radio choice. It reports a single Boolean through the result callback
     * after dismissing.
     */
    protected fun showMilestoneDialog(result: (Boolean) -> Unit) {
        context?.let {
            val milestoneDialog = BottomSheetDialog(it)

            val view = LayoutInflater.from(it)
                .inflate(R.layout.dialog_milestone_reached, null, false)

            milestoneDialog.setContentView(view)

            view.findViewById<MaterialButton>(R.id.confirm).setOnClickListener {

                milestoneDialog.dismiss()
                // True only when radio_repeat is the checked button. Any other choice, or none at
                // all (checked id -1), yields false.
                result(view.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId == R.id.radio_repeat)
            }
            milestoneDialog.show()
        }
    }

    /**
     * The dialog cannot be cancelled, so the callback always runs with either a reason or "".
     * Cancel sends "". Save without picking an item also sends "", because reasonImbalance starts
     * empty.
     */
    protected fun showSelectReasonForImbalanceDialog(reason: (String) -> Unit) {
        context?.let {
            val reasonList = ReasonForImbalanceEnum.values().map { it.reasonText }.toTypedArray()
            var reasonImbalance = ""

            val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(
                it, R.style.TractionAlertDialogThemeOverlay
            )
            builder.setTitle("Reason for stock difference")
            // Passing -1 leaves no item checked at first.
            builder.setSingleChoiceItems(reasonList, -1) { _, which ->
                reasonImbalance = reasonList[which].toString()
            }
            builder.setNegativeButton("Cancel") { di, _ ->
                reason("")
                di.dismiss()
            }
            builder.setPositiveButton("Save") { di, _ ->
                reason(reasonImbalance)
                di.dismiss()
            }
            builder.setCancelable(false)

            // create and show the alert dialog
            builder.create().show()
        }

    }

    /**
     * Read-only display of a stored reason under the resolved-reason title, with a single Ok
     * button.
     */
    protected fun showReasonForImbalance(reasonForImbalance: String) {

        context?.let {
            val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(
                it, R.style.TractionAlertDialogThemeOverlay
            )
            builder.setTitle(getString(R.string.resolved_reason_for_imbalance))
            builder.setMessage(reasonForImbalance)
            builder.setPositiveButton("Ok") { di, _ ->
                di.dismiss()
            }
            // create and show the alert dialog
            builder.create().show()
        }

    }

    /**
     * Checks that some app can open the URL before starting it. With no browser, a toast appears
     * instead of a crash. Nothing happens while the fragment has no activity.
     */
    protected fun openLink(url: String) {
        activity?.let { a ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(a.packageManager) != null) {
                startActivity(intent)
            } else {
                context?.message(getString(R.string.no_browsing_application_found))
            }
        }


    }

    //    Make customer contact actions.
    protected fun makeContactAction(
        contactMethod: String,
        phone: String,
        emailAddress: String,
        requireValidPhone: Boolean = false
    ) {
        // Compares against the enum titles. Any method other than call or text, including an
        // unknown string, falls through to email.
        if (contactMethod == ContactActionEnum.CALL.title) {
            makeCall(phone)
        } else if (contactMethod == ContactActionEnum.SEND_TEXT.title) {
            sendSMS(phone, requireValidPhone = requireValidPhone)
        } else {
            sendEmail(emailAddress)
        }
    }

    //    Dial customer phone number.
    protected fun makeCall(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is involved.
        if (phone.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            try {
                startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                context?.message(getString(R.string.no_call_application_found))
            }

        } else {
            context?.message(getString(R.string.no_phone_number_detected))
        }
    }

    /**
     * Opens the notifications screen inside ResultActivity by passing the navigation action id
     * under "data", the same pattern scanBarcode uses. The result returns with NOTIFICATIONS.
     */
    protected fun notifications() {

       val intent= Intent(context, ResultActivity::class.java)
            .putExtra("data", R.id.action_sharedFragment_to_notifications)
        startActivityForResult(intent, NOTIFICATIONS)
    }


    //    Send a text message (SMS) to phone, with option to add
//    message body for text messaging.
//    (Set requireValidPhone to true to ensure we have a phone number before sending SMS)
    protected fun sendSMS(phone: String, message: String? = null, requireValidPhone: Boolean = false) {
        // With requireValidPhone false, an empty phone still opens the messaging app, with no
        // recipient filled in.
        if (requireValidPhone) {
            if (phone.isNotEmpty()) {
                sendSMSIntent(phone, message)
            } else {
                context?.message(getString(R.string.no_phone_number_detected))
            }

        } else {
            sendSMSIntent(phone, message)
        }
    }

    /**
     * Uri.fromParts encodes the phone as the scheme-specific part. The body is added under
     * "sms_body" only when one is given.
     */
    private fun sendSMSIntent(phone: String, message: String? = null) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.fromParts("sms", phone, null)
        if (message != null) intent.putExtra("sms_body", message)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context?.message(getString(R.string.no_sms_application_found))
        }
    }

    /**
     * An empty address shows a toast. Otherwise the mailto URI opens an email app addressed to it.
     */
    protected fun sendEmail(emailAddress: String) {
        if (emailAddress.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:$emailAddress")

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                context?.message(getString(R.string.no_email_application_found))
            }

        } else {
            context?.message(getString(R.string.no_valid_email_address_detected))
        }
    }

    //    Open chat interface in WhatsApp for the phone number, and insert a message if available
    protected fun openWhatsAppChat(number: String, message: String? = null) {
        try {
            val contactNumber = number.replace(" ", "").replace("+", "")

            // With a message, the text is sent to the WhatsApp package through
            // shareTextWithSpecificApp, which adds the jid and handles its own missing-app error.
            // Without one, the conversation screen is opened directly.
            Intent(Intent.ACTION_MAIN).also {
                message?.let { msg ->
                    shareTextWithSpecificApp(msg, "com.whatsapp") {
                        it.putExtra("jid", PhoneNumberUtils.stripSeparators(contactNumber) + "@s.whatsapp.net")
                    }
                } ?: run {

                    // Targets a named activity inside the app. If that component is missing, the
                    // exception lands in the outer catch and shows device_not_supported.
                    it.component = ComponentName(
                        "com.whatsapp", "com.whatsapp.Conversation"
                    )
                    it.putExtra("jid", PhoneNumberUtils.stripSeparators(contactNumber) + "@s.whatsapp.net")
                    startActivity(it)
                }
            }
        } catch (e: Exception) {
            context?.message(getString(R.string.device_not_supported))
        }
    }

    /**
     * setPackage limits delivery to one app, so no chooser appears. If that app is not installed,
     * ActivityNotFoundException is caught and a toast names the problem.
     */
    protected fun shareTextWithSpecificApp(
        text: String,
        packageName: String,
        otherActions: ((Intent) -> Unit)? = null
    ) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.setPackage(packageName)
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.type = "text/plain"

        // Lets callers add extras, such as the WhatsApp jid, before the intent starts.
        otherActions?.invoke(sendIntent)

        try {
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            context?.message(getString(R.string.app_with_package_name_not_found))
        }
    }

    /**
     * Does nothing if no camera app resolves the capture intent. Otherwise it creates the target
     * file first, so both photoPath and photoPathUri are set before the camera opens.
     */
    fun openCameraIntent() {
        context?.let {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (cameraIntent.resolveActivity(it.packageManager) != null) {
                createImageFile(it).also { photoFile ->
                    photoPath = photoFile.absolutePath
                    // The authority must match the FileProvider declared for the app, or
                    // getUriForFile throws. The camera app then writes the full image to this URI
                    // rather than returning a thumbnail.
                    photoPathUri = FileProvider.getUriForFile(
                        it, "co.renmeto.traction" + ".provider", photoFile
                    )
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoPathUri)
                }
                startActivityForResult(cameraIntent, REQUEST_CAPTURE_IMAGE)
            }
        }
    }

    /**
     * Replaces the host activity's intent with a new one carrying only "complete". Extras on the
     * previous intent are gone for anyone who reads getIntent afterwards.
     */
    protected fun setPOSCompleteIntent(isSalesComplete: Boolean) {
        activity?.intent = Intent().also {
            it.putExtra("complete", isSalesComplete)
        }
    }

    /**
     * Pre-checks the current status; indexOfFirst gives -1, meaning nothing is checked, when no
     * key matches. Save sends the key of the tapped item, or "" if nothing was tapped. Cancel
     * always sends "".
     */
    protected fun showSelectOnlineStatus(currentStatus: String, status: (String) -> Unit) {
        context?.let {
            val statusList = OrderStatusEnum.values().map { it.statusText }.toTypedArray()
            var orderStatus = ""

            val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(
                it, R.style.TractionAlertDialogThemeOverlay
            )
            builder.setTitle(getString(R.string.update_order_status))
            // The labels come from statusText, but the value reported is the matching key at the
            // same index.
            builder.setSingleChoiceItems(
                statusList,
                OrderStatusEnum.values().indexOfFirst { it.key == currentStatus }) { _, which ->
                orderStatus = OrderStatusEnum.values()[which].key
            }
            builder.setNegativeButton(getString(R.string.cancel)) { di, _ ->
                status("")
                di.dismiss()
            }
            builder.setPositiveButton(getString(R.string.save)) { di, _ ->
                status(orderStatus)
                di.dismiss()
            }
            builder.setCancelable(false)

            // create and show the alert dialog
            builder.create().show()
        }
    }

    /**
     * Save writes the chosen key to AppPref and reports its label. Saving without tapping keeps
     * the stored key and reports "", the same value Cancel reports.
     */
    protected fun showSelectSyncFrequency(syncFrequency: (String) -> Unit) {
        context?.let {
            val freqList = SyncFrequencyEnums.values().map { it.label }.toTypedArray()
            // Starts from the stored key, so the fallback on save leaves the preference unchanged
            // when the user picked nothing.
            var freqKey: String? = AppPref.syncFreq
            var freqStr: String? = ""

            val builder = MaterialAlertDialogBuilder(
                it, R.style.TractionAlertDialogThemeOverlay
            )
            builder.setTitle(getString(R.string.sync_frequency))
            builder.setSingleChoiceItems(
                freqList,
                SyncFrequencyEnums.values().indexOfFirst { it.key == AppPref.syncFreq }) { _, which ->
                freqKey = SyncFrequencyEnums.values()[which].key
                freqStr = SyncFrequencyEnums.values()[which].label
            }
            builder.setNegativeButton(getString(R.string.cancel)) { di, _ ->
                syncFrequency("")
                di.dismiss()
            }
            builder.setPositiveButton(getString(R.string.save)) { di, _ ->
                AppPref.syncFreq = freqKey ?: AppPref.syncFreq
                syncFrequency(freqStr.toString())
                di.dismiss()
            }
            builder.setCancelable(false)

            // create and show the alert dialog
            builder.create().show()
        }
    }

    /**
     * The connection runs on the IO dispatcher, and the toast and dismissal run back on the main
     * dispatcher after it returns. The message shown is whatever the callback last wrote to
     * response before connectDevice returned, and it stays empty if nothing was written.
     */
    protected fun connectBluetoothDevice(deviceAddress: String, deviceType: BluetoothDeviceType) {
        showProgress()

        launch {
            var response = ""
            withContext(Dispatchers.IO) {
                PrinterUtil.connectDevice(deviceAddress, deviceType) { response = it }
            }
            context?.message(response)
            dismissProgress()
        }
    }

    /**
     * Any open reader connection is dropped first, so this call always connects fresh to
     * macAddress.
     */
    protected fun connectMPOSDevice(macAddress: String, terminal: TractionPOSTerminal) {
        showProgress()
        if (Controler.posConnected()) Controler.disconnectPos()

        launch(Dispatchers.IO) {
            Controler.connectPos(macAddress)
            // The MAC, terminal id and serial go into AppPref only when the connection took. A
            // failed attempt leaves the previous values in place.
            if (Controler.posConnected()) {
                AppPref.connectedMPOS = macAddress
                AppPref.terminalID = terminal.assignment.terminalId
                AppPref.terminalSerial = terminal.serialNo
            }
            // Dismissing touches the fragment's dialog, so the coroutine switches back to the main
            // dispatcher for it.
            withContext(Dispatchers.Main) {
                dismissProgress()
            }
        }
    }

    /**
     * Runs on lifecycleScope, so it is cancelled if the fragment is destroyed during the
     * one-second delay. In that case the reader stays connected and the stored prefs stay as they
     * were. If no reader is connected, nothing happens.
     */
    protected fun disconnectMPOSDevice() {
        if (Controler.posConnected()) {
            showProgress()
            lifecycleScope.launch {
                delay(1000)
                Controler.disconnectPos()
                AppPref.connectedMPOS = ""
                AppPref.terminalID = ""
                AppPref.terminalSerial = ""
                dismissProgress()
            }
        }
    }

    /**
     * The host activity must be a ResultActivity; the cast throws otherwise. A new plugin instance
     * is created on each call and stored on that activity, replacing any earlier one.
     */
    protected fun makeCitiServePOSPayment(amount: Double) {
        activity?.let {
            val posPayment = object : CepmsNativeCallbacksListener {
                // The terminal's JSON reply is parsed with Gson and forwarded to ResultActivity
                // under "pos_payment" with CITISERVE_POS_PAYMENT. The subclass reads the payment
                // result there, not here. An empty reply (nothing paid) is sent as unsuccessful.
                override fun onSalesResponse(response: String) {
                    super.onSalesResponse(response)
                    Timber.e("response == $response")
                    val paymentData = Gson().fromJson(
                        response,
                        ResponseData.ExternalPOSDevice.CitiServePaymentData::class.java
                    ) ?: ResponseData.ExternalPOSDevice.CitiServePaymentData()
                    Intent(context, ResultActivity::class.java).also { intent ->
                        startActivityForResult(
                            intent.putExtra("pos_payment", paymentData as Serializable),
                            CITISERVE_POS_PAYMENT
                        )
                    }
                }
            }

            (it as ResultActivity).cepmsNativePlugin = CepmsNativePlugin(
                getString(R.string.traction_app_name), it, posPayment
            )

            // Amount in minor units
            val posAmount = Math.round(amount * 100).toString()

            // The rounded minor-unit amount is sent as a string. For example, 25.5 becomes 2550
            // and is sent as "2550". Any exception from the sale call is reported as the device
            // not being a CitiServe terminal.
            try {
                it.cepmsNativePlugin?.sales(posAmount, "00")
            } catch (e: Exception) {
                context?.message(getString(R.string.this_is_not_a_citiserve_device))
            }
        }
    }

    /**
     * Checks for the terminal's package. requireActivity throws if the fragment is not attached.
     */
    fun isCitiServePOSDevice(): Boolean {
        return hasPackageInstalled(requireActivity(), "com.almetor.cepms")
    }

    fun isAccelerexPOSDevice(): Boolean {
        return hasPackageIntent(requireActivity(), "com.globalaccelerex.transaction")
    }

    /**
     * Starts the terminal's key-exchange app through an implicit action. The result returns with
     * ACCELEREX_KEY_REQUEST.
     */
    fun doAccelerexKeyExchange() {
        Intent("com.globalaccelerex.keyexchange").also {
            startActivityForResult(it, ACCELEREX_KEY_REQUEST)
        }
    }

    /**
     * Unlike the CitiServe flow, the amount is sent as the Double's own text, so 25.5 goes as
     * "25.5" and 100.0 as "100.0". The reference lets the response be matched to this sale.
     */
    protected fun makeSmartPeakPayment(amount: Double, tractionReference: String) {
        Intent("com.thames.pos.CardPayment").also {
            it.putExtra("amount", amount.toString())
            it.putExtra("transactionRef", tractionReference)
            startActivityForResult(it, SMART_PEAK_PAYMENT)
        }
    }

    fun isSmartPeakPOSDevice(): Boolean {
        return hasPackageIntent(requireActivity(), "com.thames.pos")
    }

    /**
     * Stores true when any of the five terminal checks passes; evaluation stops at the first one
     * that does. Every check relies on an attached activity or the helpers' own detection.
     */
    protected fun checkAndUpdateDeviceType() {
        val hasExternalDevice = isCitiServePOSDevice() || isSmartPeakPOSDevice() ||
                NetPOSHelper.isNetplusPOSDevice() || isAccelerexPOSDevice() || AisinoHelper.isAisinoPOSDevice()
        AppPref.isPOSDevice = hasExternalDevice
    }

    /**
     * Limits the range from the business creation date to the fragment's construction time. The
     * chosen pair returns under "serializable_bundle" with DATEPICKER_PAIR.
     */
    protected fun showDatePicker(defaultStartDate: Long, defaultEndDate: Long) {
        val constraintsBuilder = CalendarConstraints.Builder().apply {
            setStart(businessStartDate)
            setEnd(calendar.timeInMillis)
        }

        datePickerBuilder.apply {
            setCalendarConstraints(constraintsBuilder.build())
            setTheme(R.style.ThemeOverlay_Catalog_MaterialCalendar_Custom)
            // The default selection is applied only on API 28 and below. Newer versions open with
            // whatever the shared builder already holds.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                setSelection(Pair(defaultStartDate, defaultEndDate))
            }
        }
        val picker = datePickerBuilder.build()
        if (!picker.isVisible) {
            picker.show(childFragmentManager, picker.toString())
        }
        picker.addOnPositiveButtonClickListener {
            // Converted to kotlin.Pair because it implements Serializable, which putExtra needs.
            // The androidx Pair the picker returns does not.
            val selectedPair= kotlin.Pair(
                it.first,
                it.second
            )

           val intent= Intent(context, ResultActivity::class.java)
                    .putExtra("serializable_bundle",selectedPair)
            startActivityForResult(intent, DATEPICKER_PAIR)
        }
    }

    /**
     * Navigates only when the current destination defines the action destId and its graph contains
     * the action's target. Otherwise the call does nothing, instead of throwing as navigate would
     * for an unknown action.
     */
    protected fun safeNavigate(destId: Int) {
        val currentNavFrag = findNavController().currentDestination
        val action = currentNavFrag?.getAction(destId)
        // With no current destination or no matching action, -1 stands in for the target id.
        // findNode(-1) then fails, so the check blocks navigation.
        val destinationId = if (currentNavFrag != null && action != null) {
            action.destinationId
        } else { //no action.
            -1 //an ID that's never gonna be there
        }

        if (currentNavFrag != null) {
            // True whenever the action was found, because -1 marks the missing-action case.
            val actionFound = destinationId != -1
            // A destination that is itself a graph is searched directly; any other destination is
            // searched through its parent graph.
            val navGraph = if (currentNavFrag is NavGraph) {
                currentNavFrag
            } else {
                currentNavFrag.parent
            }

            val navGraphContainsDestinationId =
                (navGraph?.findNode(destinationId) != null)

            if (actionFound && navGraphContainsDestinationId) {
                navigateTo(destId = destId)
            }
        }
    }

    /**
     * Uses the host view named by navId when the activity holds one, and otherwise the host found
     * by navControllerFor. Nothing happens while the fragment is detached.
     */
    protected fun navigateTo(navId: Int = R.id.home_main_nav, destId: Int) {
        activity?.let { activity ->
            navController(activity, navId, destId).navigate(destId)
        }
    }

    protected fun navigateWithArgsTo(navId: Int = R.id.home_main_nav, destId: Int, args: Bundle) {
        activity?.let { activity ->
            navController(activity, navId, destId).navigate(destId, args)
        }
    }

    // Screens name the action under several parameter names; the first one given is used.
    fun navigateTo(
        actionId: Int = 0,
        action: Int = 0,
        url: Int = 0,
        viewId: Int = 0,
        destination: Int = 0,
        destinationId: Int = 0
    ) {
        // For example, navigateTo(action = R.id.x) leaves actionId at 0, so firstId picks R.id.x.
        val id = firstId(actionId, action, url, viewId, destination, destinationId)
        navControllerFor(id).navigate(id)
    }

    fun navigateWithArgsTo(
        actionId: Int = 0,
        bundle: Bundle? = null,
        args: Bundle? = null,
        data: Bundle? = null,
        action: Int = 0,
        actionRes: Int = 0,
        destination: Int = 0,
        destinationId: Int = 0,
        navId: Int = 0
    ) {
        val id = firstId(actionId, action, actionRes, destination, destinationId, navId)
        // Uses the first non-null of bundle, args and data, so a value passed as bundle wins over
        // the other two.
        navControllerFor(id).navigate(id, bundle ?: args ?: data)
    }

    /**
     * Returns the first non-zero argument, and 0 when every argument is 0.
     */
    private fun firstId(vararg ids: Int): Int = ids.firstOrNull { it != 0 } ?: 0

    /**
     * The host view named by navId when the activity holds one; otherwise (0, or a host that this
     * activity lacks) the host this screen sits in.
     */
    private fun navController(activity: Activity, navId: Int, id: Int): NavController =
        activity.findViewById<View>(navId)?.let { Navigation.findNavController(it) } ?: navControllerFor(id)

    /**
     * The controller of the nearest host whose current screen knows the action: a screen in the
     * drawer's home host reaches MainActivity's graph (action_mainFragment_to_*) this way.
     */
    private fun navControllerFor(id: Int): NavController {
        // Starts with this fragment and climbs through parentFragment. The first NavHostFragment
        // whose current destination knows the id as an action, or whose graph has it as a node,
        // wins.
        var fragment: Fragment? = this
        while (fragment != null) {
            if (fragment is NavHostFragment) {
                val controller = fragment.navController
                if (controller.currentDestination?.getAction(id) != null || controller.graph.findNode(id) != null) {
                    return controller
                }
            }
            fragment = fragment.parentFragment
        }
        // When no host along the chain recognizes the id, the nearest controller handles it.
        return findNavController()
    }

    /**
     * The current screen is popped first, so the drawer destination replaces it instead of
     * stacking on top of it.
     */
    protected fun navigateToDrawerMenu(drawerMenuId: Int) {
        findNavController().popBackStack()
        findNavController().navigate(drawerMenuId)
    }

    /**
     * Same host lookup as navigateWithArgsTo, but defaults to the bank_details_nav host.
     */
    protected fun navigateBankWithArgsTo(navId: Int = R.id.bank_details_nav, actionId: Int, args: Bundle) {
        activity?.let { activity ->
            navController(activity, navId, actionId).navigate(actionId, args)
        }
    }

    /**
     * The transfer item is sent as Serializable under "product_qty" with
     * RETRIEVE_TRANSFER_PRODUCT_QTY.
     */
    override fun onSelectedQuntity(transferItem: NetworkRequest.TransferItem) {
        val intent = Intent(context, ResultActivity::class.java)
            .putExtra("product_qty", transferItem as Serializable)
        startActivityForResult(intent, RETRIEVE_TRANSFER_PRODUCT_QTY)
    }

    /**
     * Pre-selects currentSelectedDate, or the current time when that is null. As in
     * showDatePicker, the pre-selection applies only on API 28 and below.
     */
    protected fun showSingleDatePicker() {
        val selectedDate = currentSelectedDate ?: System.currentTimeMillis()
        singleDatePickerBuilder.apply {
            setTheme(R.style.ThemeOverlay_Catalog_MaterialCalendar_Custom)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                setSelection(selectedDate)
            }
        }
        val picker = singleDatePickerBuilder.build()
        if (!picker.isVisible) {
            picker.show(childFragmentManager, picker.toString())
        }

        picker.addOnPositiveButtonClickListener {
            // The picker returns UTC-midnight milliseconds, so both the calendar and the formatter
            // use UTC to keep the day from shifting in local time zones. For example, 0 formats as
            // "01-01-1970".
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

            calendar.timeInMillis = it
            // The picked date goes out as a "dd-MM-yyyy" string under "serializable_bundle" with
            // DATEPICKER, after being shown in a toast.
            val formatter = SimpleDateFormat("dd-MM-yyyy")
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val pickedDate = formatter.format(calendar.time)
            context?.message(pickedDate)
            val intent= Intent(context, ResultActivity::class.java)
                .putExtra("serializable_bundle", pickedDate)
            startActivityForResult(intent, (DATEPICKER))

        }
    }

    /**
     * Opens the URL in a Custom Tab with the primary colour toolbar, page title, slide animations,
     * share button and instant apps enabled. requireActivity throws if the fragment is detached.
     */
    protected fun chromeSetup(url: String) {
        val builder = CustomTabsIntent.Builder()
        builder.setDefaultColorSchemeParams(

            CustomTabColorSchemeParams.Builder().apply {
                setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            }.build()
        )
        builder.setShowTitle(true)
        builder.setStartAnimations(
            requireActivity(), R.anim.slide_in_from_bottom, R.anim.slide_out_from_top
        )
        builder.setExitAnimations(
            requireActivity(), R.anim.slide_in_from_bottom, R.anim.slide_out_from_top
        )
        builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
        builder.setInstantAppsEnabled(true)
        builder.build().launchUrl(requireActivity(), Uri.parse(url))
    }
}
