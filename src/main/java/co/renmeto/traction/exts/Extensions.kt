package co.renmeto.traction.exts

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.text.InputFilter
import android.text.SpannableString
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavGraph

import co.renmeto.traction.R
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.invoices.enums.InvoiceRecordType
import co.renmeto.traction.main.pages.pos.enums.CardAccountTypeEnum
import co.renmeto.traction.main.pages.products.inventory.enums.FileTypeEnum
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.valnovia.iso8583nibsslib.utils.AccountType

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * Fits as many 200 dp columns as the screen width allows, truncating any remainder. For example,
 * 1200 px at density 1.5 is 800 dp, which gives 4 columns, and 1080 px at density 2.75 is about
 * 392.7 dp, which gives 1. A screen narrower than 200 dp gives 0.
 */
fun Context.calculateNoOfColumns(): Int {
    val displayMetrics = resources.displayMetrics
    val dpWidth = displayMetrics.widthPixels / displayMetrics.density
    val columnWidthDp=200
    return (dpWidth / columnWidthDp).toInt()
}

/**
 * Short toast; longMessage below is the same with LENGTH_LONG.
 */
fun Context.message(message : String){
    Toast.makeText(this,message, Toast.LENGTH_SHORT).show()
}
fun Context.longMessage(message : String){
    Toast.makeText(this,message, Toast.LENGTH_LONG).show()
}
/**
 * Queries the URI for rows where columnId equals id, bound as a selection argument, and returns
 * the datacolumn value of the first row. The result is null when the query returns no cursor or no
 * rows, and the cursor is closed by use.
 */
fun Context.phoneFromCursorData(uri : Uri, columnId : String, id : String, datacolumn : String) : String? {
    val cursor  = contentResolver?.query(uri,null,columnId + " = ?",arrayOf(id),null)
    var data : String? = null
    cursor?.use {
        if (it.count>0) {
            it.moveToFirst()
            data = it.getString(it.getColumnIndex(datacolumn))
        }
    }
    return data
}


/**
 * Falls back to a freshly created View when nothing has focus, so the overload below always
 * receives a non-null view.
 */
fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: View(this))
}

 fun Context.hideKeyboard(view: View) {
    // Hides the soft keyboard attached to the view's window; the flag value 0 passes no hide
    // options.
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The string is passed to Intent(String), so it is matched as an intent action, and the result is
 * true when some activity resolves it.
 */
fun FragmentActivity.hasPackageIntent(packageName: String): Boolean {
    return Intent(packageName).resolveActivity(packageManager) != null
}

/**
 * getApplicationInfo throws when the package is unknown, and any exception is mapped to false.
 */
fun FragmentActivity.hasPackageInstalled(packageName:String):Boolean{
    return try {
        packageManager?.getApplicationInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * The dialog always has both buttons, labelled "proceed" and "No" by default. Each button runs its
 * action first and then dismisses the dialog. Because setCancelable(false) is set, back presses
 * and outside taps do not close it.
 */
fun Context.showWarningAlert(title : String, message: String,
                             positiveAction: ()->Unit,
                             positiveLabel: String? = null,
                             negativeAction: (()->Any)? = null,
                             negativeLabel: String? = null){

    val materialAlertDialogBuilder =
        MaterialAlertDialogBuilder(this, R.style.TractionAlertDialogThemeOverlay)

    materialAlertDialogBuilder.apply {
        setTitle(title)
        setMessage(message)
        setPositiveButton(positiveLabel ?: "proceed"){dialog,_->
            positiveAction()
            dialog?.dismiss()
        }
        setNegativeButton(negativeLabel ?: "No"){dialog,_->
            negativeAction?.invoke()
            dialog?.dismiss()
        }
        setCancelable(false)
    }
    materialAlertDialogBuilder.create().show()
}

/**
 * Unlike showWarningAlert, this dialog has no title, and the negative button exists only when
 * negativeLabel is non-null, so a negativeAction passed without a label can never run.
 */
fun Context.showInfoAlertNoTitle(message: String,
                                 positiveAction: (()->Unit)? = null,
                                 positiveLabel: String? = null,
                                 negativeAction: (()->Any)? = null,
                                 negativeLabel: String? = null){

    val materialAlertDialogBuilder =
        MaterialAlertDialogBuilder(this, R.style.TractionAlertDialogThemeOverlay)

    materialAlertDialogBuilder.apply {
        setMessage(message)
        setPositiveButton(positiveLabel ?: "proceed"){dialog,_->
            positiveAction?.invoke()
            dialog?.dismiss()
        }
        if (negativeLabel != null) {
            setNegativeButton(negativeLabel){dialog,_->
                negativeAction?.invoke()
                dialog?.dismiss()
            } }
        setCancelable(false)
    }
    materialAlertDialogBuilder.create().show()
}

/**
 * The OK button dismisses the dialog before it runs dismissAction, which is the reverse of the
 * order used in the warning and info alerts.
 */
fun Context.showErrorAlert(message: String,dismissAction: (()->Unit)? = null){
    val alertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.TractionAlertDialogThemeOverlay)
    alertDialogBuilder.setMessage(message)
            .setIcon(ContextCompat.getDrawable(this, R.drawable.ic_error))
            .setTitle("Error!")
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                dismissAction?.invoke()
            }
    alertDialogBuilder.show()
}

fun Context.showSuccessAlert(msg: String){
    val alertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.TractionAlertDialogThemeOverlay)
    alertDialogBuilder.setMessage(msg)
            .setIcon(ContextCompat.getDrawable(this, R.drawable.ic_done_thick))
            .setTitle("Success!")
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }

    // create() is used instead of show() so that a show listener can be attached before the dialog
    // appears.
    val dialog = alertDialogBuilder.create()
    // getButton returns the button only once the dialog is shown, which is why the text colour is
    // set inside the show listener.
    dialog.setOnShowListener {
        val b: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        b.setTextColor(ContextCompat.getColor(applicationContext, R.color.textTitleColor))
    }


    dialog.show()
}

/**
 * Fixed-title notice with a single OK button and no callback.
 */
fun Context.showNotificationAlert(msg: String){
    val alertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.TractionAlertDialogThemeOverlay)
    alertDialogBuilder.setMessage(msg)
            .setTitle("Hey there!")
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
    alertDialogBuilder.show()
}

/**
 * tourMsg is a string resource id, resolved with getString. The title and button text come from
 * fixed resources.
 */
fun Context.showTourCompleteAlert(tourMsg : Int, dismissAction: (()->Unit)? = null){
    val customAlertDialogView = LayoutInflater.from(this).inflate(R.layout.custom_alert_dialog, null, false)
    val materialAlertDialogBuilder =
        MaterialAlertDialogBuilder(this, R.style.DialogOverlay)
            .setView(customAlertDialogView)
            .setTitle(null)
            .setMessage(null)
            .setCancelable(false)
    // Initialize Views
    val btnGotIt = customAlertDialogView.findViewById<Button>(R.id.btnGotIt)
    val tvTitle = customAlertDialogView.findViewById<TextView>(R.id.tvTitle)
    val tvMessage = customAlertDialogView.findViewById<TextView>(R.id.tvMessage)

    // Labels
    btnGotIt.text = getString(R.string.got_it)
    tvTitle.text = getString(R.string.that_s_it)
    tvMessage.text = getString(tourMsg)
    // show() builds and displays the dialog and returns it, and the click listener below dismisses
    // that instance.
    val dialog = materialAlertDialogBuilder.show()

    btnGotIt.setOnClickListener {
        dismissAction?.invoke()
        dialog.dismiss()
    }

}

/**
 * Only Start runs startAction. Not now and the close icon only dismiss the dialog.
 */
fun Context.showStartTourAlert(startAction: (()->Unit)? = null){
    val customAlertDialogView =
        LayoutInflater.from(this).inflate(R.layout.dialog_tour_confirm_alert, null, false)
    val materialAlertDialogBuilder =
        MaterialAlertDialogBuilder(this, R.style.DialogOverlay)
            .setView(customAlertDialogView)
            .setTitle(null)
            .setMessage(null)
            .setCancelable(false)
    // Initialize Views
    val btnStart = customAlertDialogView.findViewById<Button>(R.id.btnStart)
    val btnNotNow = customAlertDialogView.findViewById<Button>(R.id.btnNotNow)
    val ivClose = customAlertDialogView.findViewById<ImageView>(R.id.ivClose)
    val dialog = materialAlertDialogBuilder.show()
    btnStart.setOnClickListener {
        startAction?.invoke()
        dialog.dismiss()
    }
    btnNotNow.setOnClickListener {
        dialog.dismiss()
    }
    ivClose.setOnClickListener {
        dialog.dismiss()
    }
}

/**
 * imageRes is a drawable id. The views are filled after show(), which works because they belong to
 * the already inflated layout that the dialog displays.
 */
fun Context.showImageInfoAlert(imageRes : Int,text: String){
    val customAlertDialogView =
        LayoutInflater.from(this).inflate(R.layout.dialog_image_info, null, false)
    val materialAlertDialogBuilder =
        MaterialAlertDialogBuilder(this, R.style.DialogOverlay)
            .setView(customAlertDialogView)
            .setTitle(null)
            .setMessage(null)
            .setCancelable(false)
    // Initialize Views
    val ivMain = customAlertDialogView.findViewById<ImageView>(R.id.ivMain)
    val tvTitle = customAlertDialogView.findViewById<TextView>(R.id.tvTitle)
    val ivClose = customAlertDialogView.findViewById<ImageView>(R.id.ivClose)

    // Labels
    val dialog = materialAlertDialogBuilder.show()
    ivMain.setImageDrawable(ContextCompat.getDrawable(this, imageRes))
    tvTitle.text = text
    ivClose.setOnClickListener {
        dialog.dismiss()
    }
}

/**
 * Shows a fixed layout whose only wired control is the close icon.
 */
fun Context.showKycBvnInfoAlert(){
    val customAlertDialogView =
        LayoutInflater.from(this).inflate(R.layout.dialog_kyc_image_info, null, false)
    val materialAlertDialogBuilder =
        MaterialAlertDialogBuilder(this, R.style.DialogOverlay)
            .setView(customAlertDialogView)
            .setTitle(null)
            .setMessage(null)
            .setCancelable(false)
    // Initialize Views

    val ivClose = customAlertDialogView.findViewById<ImageView>(R.id.ivClose)

    val dialog = materialAlertDialogBuilder.show()
    ivClose.setOnClickListener {
        dialog.dismiss()
    }
}

/**
 * options must not be empty, because options[0] is read as the initial selection. The callback
 * receives the text of the checked radio button, and only when Confirm is pressed; closing through
 * the icon never calls it.
 */
fun Context.showSingleChoiceAlert(alertTitle: String,options : List<String>,
                            accountType: (String)->Unit){
    val customAlertDialogView =
        LayoutInflater.from(this).inflate(R.layout.dialog_radio_group_options, null, false)
    val materialAlertDialogBuilder =
        MaterialAlertDialogBuilder(this, R.style.DialogOverlay)
            .setView(customAlertDialogView)
            .setTitle(null)
            .setMessage(null)
            .setCancelable(false)
    // Initialize Views
    val rgDialog = customAlertDialogView.findViewById<RadioGroup>(R.id.rgDialog)
    val btnConfirm = customAlertDialogView.findViewById<MaterialButton>(R.id.btnConfirm)
    val tvDialogTitle = customAlertDialogView.findViewById<TextView>(R.id.tvDialogTitle)
    val ivClose = customAlertDialogView.findViewById<ImageView>(R.id.ivClose)

    // Labels
    tvDialogTitle.text = alertTitle

    // The same padding is applied on all four sides of each generated radio button.
    val radioButtonPadding = resources.getDimension(R.dimen.margin_8).toInt()
    options.forEachIndexed { index, type ->
        val rbAccountType = RadioButton(this);
        // Each button's id is its list index, so checkedId in the listener matches the option's
        // position, such as 0 for the first.
        rbAccountType.id = index
        rbAccountType.text = type
        rbAccountType.isChecked = index == 0
        rbAccountType.setPadding(radioButtonPadding,radioButtonPadding,radioButtonPadding,radioButtonPadding)
        rgDialog.addView(rbAccountType)
    }
    val dialog = materialAlertDialogBuilder.show()
    // Starts as the first option to match the button pre-checked above. The listener is attached
    // only after the buttons are added, so it fires only on user changes.
    var selectedAccountType = options[0]
    rgDialog.setOnCheckedChangeListener { group, checkedId ->
        val radioButton = group.findViewById<RadioButton>(checkedId)
        selectedAccountType = radioButton.text.toString()
    }
    btnConfirm.setOnClickListener{
        accountType(selectedAccountType)
        dialog.dismiss()
    }
    ivClose.setOnClickListener {
        dialog.dismiss()
    }

}

/**
 * textSize is a dimension resource id, and the returned value is already converted to pixels.
 */
fun Context.textDimensToFloat(textSize: Int) = resources.getDimension(textSize)


/**
 * Prefixes the currency sign and a space to a two-decimal, grouped amount. In an English default
 * locale, 1234.5 gives "1,234.50" after the sign.
 */
fun Double.toCurrencyAmount() : String{
    return "\u20A6 ".plus(String.format("%,.2f", this))
}

/**
 * The same as toCurrencyAmount without the sign. Separators follow the default locale.
 */
fun Double.toAmountIn2Dp() : String{
    return String.format("%,.2f", this)
}

/**
 * Drops trailing zeros, unlike the two-decimal formatters. For example, 1234.5 gives "1,234.5",
 * 1000.0 gives "1,000" and 0.0 gives "0". Rounding to two places uses DecimalFormat's default
 * half-even mode.
 */
fun Double.toAmount() : String{
    val format = DecimalFormat("#,###.##")
    return format.format(this)
}

fun String.toAmount() : String{
    return String.format("%,.2f", this.toDouble())
}

/**
 * Wraps the value in fixed text with embedded line breaks, so "500" gives "500 daily", a newline,
 * "(till payment is", another newline and " complete)".
 */
fun String.toTerminalLeasePeriod() : String{
    return String.format("%s daily \n(till payment is\n complete)", this)
}

fun String.toTerminalSubscriptionPeriod() : String{
    return String.format("%s daily", this)
}

/**
 * For example, "7" gives "Last 7 Days", and with suffix "Weeks" it gives "Last 7 Weeks".
 */
fun String.toDaysForSpinner(suffix : String = "Days") = String.format("Last %s $suffix",this)


/**
 * Lays text out in a fixed-width block. Text of 17 characters or fewer is padded with spaces to
 * exactly 17. Longer text keeps its first 17 characters, then a newline, 8 spaces, and the
 * remainder padded or cut to 15, so characters past the 32nd are dropped.
 */
fun String.truncateString(): String {
    var truncatedStatement : String
    when {
        this.length <= 17 -> {
            truncatedStatement = rightpad(this, 17)
        }
        else -> {
            val partOne = this.substring(0, 17)
            val leftPadding = leftpad("", 8)
            val partTwo = this.substring(17, this.length)
            truncatedStatement = "$partOne\n$leftPadding${rightpad(partTwo, 15)}"
        }
    }
    return truncatedStatement
}

/**
 * Parses with English symbols, so "1,234.5" gives 1234.5. Parsing stops at the first bad char, so
 * "12abc" gives 12.0. Text that does not start with a number ("", ".", "abc") gives 0.0.
 */
fun String.toDouble(): Double  = NumberFormat.getInstance(Locale.ENGLISH)
        .parse(this, ParsePosition(0))?.toDouble() ?: 0.0

/**
 * The "%-N.Ns" pattern pads on the right to N and also cuts longer text to N. The receiver is
 * ignored; only the text argument is formatted.
 */
private fun String.rightpad(text: String, length: Int): String {
    return String.format("%-" + length + "." + length + "s", text)
}

/**
 * Right-aligned twin of rightpad; leftpad("", 8) yields eight spaces.
 */
private fun String.leftpad(text: String, length: Int): String {
    return String.format("%" + length + "." + length + "s", text)
}

/**
 * Posts to the main looper, so the action runs on the main thread after the delay converted to
 * milliseconds. No handle is returned, so the post cannot be cancelled.
 */
fun Context.runDelayed(delay : Long, timeUnit: TimeUnit = TimeUnit.MILLISECONDS, action: ()->Unit){
    Handler(mainLooper).postDelayed({
        action()
    },timeUnit.toMillis(delay))
}

/**
 * createTempFile puts random characters between the timestamp prefix and ".jpg". If
 * getExternalFilesDir returns null, it falls back to the default temporary directory.
 */
@Throws(IOException::class)
fun Context.createImageFile(): File {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return File.createTempFile("IMG_${timeStamp}_", ".jpg", storageDir)
}

/**
 * Each enum branch assigns prefix as well as choosing the folder, which is why the val prefix can
 * be left unassigned above. If mkdirs fails, only a toast is shown before proceeding to
 * createTempFile, which can then throw the declared IOException.
 */
@Throws(IOException::class)
fun Context.createFileInFolder(type : FileTypeEnum): File{
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val prefix : String
    val storageDir = when(type){
        FileTypeEnum.IMG -> {
            prefix = "IMG_${timeStamp}_"
            Environment.getExternalStoragePublicDirectory("Traction/IMAGES")
        }
        FileTypeEnum.PDF -> {
            prefix = "PDF_${timeStamp}_"
            Environment.getExternalStoragePublicDirectory("Traction/PDF")
        }
    }
    if (!storageDir.exists()) {
        if (!storageDir.mkdirs()) {
            message("Failed to create directory")
        }
    }

    return File.createTempFile(prefix, type.ext, storageDir)
}



/**
 * Produces names of the form "PDF_yyyyMMdd_HHmmss.pdf". Two calls within the same second return
 * the same name.
 */
fun Context.getTimeStampFileName(prefix : String, extension : String):String {
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    return "${prefix}_$timeStamp.$extension"
}

/**
 * Returns a path only; nothing is created on disk. From Android Q on, the folder is app-specific
 * external storage, and below Q it is the shared public folder.
 */
@Throws(IOException::class)
fun Context.createPDFFileInTractionFolder(): File{
    val timeStampFileName = getTimeStampFileName("PDF", "pdf")
    val storageDir : File?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         storageDir = getExternalFilesDir("Traction/PDF")
    } else {
         storageDir = Environment.getExternalStoragePublicDirectory("Traction/PDF")
    }
    // getExternalFilesDir can return null, so directory creation is skipped in that case.
    if (storageDir != null) {
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                message("Failed to create directory")
            }
        }
    }


    return File(storageDir, timeStampFileName)
}





/**
 * VISIBLE, and GONE in hide, which also frees the view's layout space, unlike INVISIBLE below,
 * which keeps it.
 */
fun View.show(){
    this.visibility = View.VISIBLE
}
fun View.hide(){
    this.visibility = View.GONE
}
fun View.invisible(){
    this.visibility = View.INVISIBLE
}

/**
 * null removes every input filter. Any other value replaces all existing filters with a single
 * length filter, so other filters on the field are lost either way.
 */
fun EditText.setMaxLength(length: Int? = null){
    if (length == null) this.filters = arrayOf()
    else{
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(length)
        this.filters = filterArray
    }
}


/**
 * The check compares the exact simple class name, so only a plain PasswordTransformationMethod
 * counts as hidden. Visible text shows the visibility-off icon and hidden text shows the
 * visibility icon.
 */
fun View.passwordToggle(etPassword: EditText, ivToggler: ImageView) {
    // Toggle password
    if (etPassword.transformationMethod.javaClass.simpleName == "PasswordTransformationMethod") {
        etPassword.transformationMethod = SingleLineTransformationMethod()
        ivToggler.setImageDrawable(
            ContextCompat.getDrawable(
                etPassword.context,
                R.drawable.ic_visibility_off_black_24dp
            )
        )
    } else {
        etPassword.transformationMethod = PasswordTransformationMethod()
        ivToggler.setImageDrawable(
            ContextCompat.getDrawable(
                etPassword.context,
                R.drawable.ic_visibility_black_24dp
            )
        )
    }
    // Puts the cursor back at the end of the text after the transformation is swapped.
    etPassword.setSelection(etPassword.text.length)
}

fun View.toggleVisibility(shouldShow : Boolean){
    if (shouldShow) show() else hide()
}

/**
 * Obtain  [ColorStateList] from [ContextCompat]
 */
fun Context.colorStateList(colorResId: Int) = ColorStateList.valueOf(color(colorResId))
/**
 * Obtain  [Int]Color from [ContextCompat]
 */
fun Context.color(colorResId: Int) = ContextCompat.getColor(this, colorResId)

/**
 * Keys are matched case-sensitively. Both "card" and "invoice" map to "Invoice". Unknown keys pass
 * through this file's capitalize, so "cheque" gives "Cheque".
 */
fun String.toFormattedPaymentType() : String{
    return when(this){
        "cash" -> "Cash"
        "online" -> "Online Sale"
        "pos" -> "POS: Card"
        "ussd" -> "POS: USSD"
        "qr_code" -> "POS: QR Code"
        "own_bank_account" -> "Own Bank Account"
        "fixed_account" -> "Bank Transfer (Fixed)"
        "online_payment" -> "Online Payment"
        "bank_transfer" -> "Bank Transfer (Dynamic)"
        "card", "invoice" -> "Invoice"
        else -> this.capitalize()
    }
}

/**
 * Keeps only the text after the last '|', trimmed. For example, "Shirt | Red" gives "Red", "a|"
 * gives "", and text without '|' is only trimmed.
 */
fun String.formatVariantName() = StringBuilder("").also {
    if (this.contains("|")){
        it.append(this.split("|").last())
    }
    else it.append(this)
}.toString().trim()

/**
 * The instance is scoped to the fragment, so repeated calls with the same type return the same
 * ViewModel, created by the factory only the first time.
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(viewModelFactory : ViewModelProvider.Factory): T {
    return ViewModelProviders.of(this,viewModelFactory)[T::class.java]
}

/**
 * Runs body on every call, even when the provider returns an existing instance.
 */
inline fun <reified T : ViewModel> Fragment.withViewModel(viewModelFactory: ViewModelProvider.Factory, body: T.() -> Unit): T {
    val vm =  ViewModelProviders.of(this,viewModelFactory)[T::class.java]
    vm.body()
    return vm
}

/**
 * The observer is bound to this owner's lifecycle, and body receives T? as delivered.
 */
fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T?) -> Unit) {
    liveData.observe(this, Observer(body))
}



/**
 * Calls the Locale-taking library overload, not this file's no-argument capitalize.
 */
fun String.toDefaultCapitalize(): String {
    return this.capitalize(Locale.ENGLISH)
}

/**
 * Both sides are lower-cased and trimmed, so " SALE " would match a key "sale". The result is the
 * first match, or null when no key matches.
 */
fun String.invoiceRecordType() : InvoiceRecordType?{
    return InvoiceRecordType.values().find { it.key.lowercase().trim() == this.lowercase().trim() }
}

/**
 * Only the sides passed as non-null change; the others keep their current margins. When the layout
 * params are not MarginLayoutParams, nothing happens.
 */
fun View.setMargin(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    params?.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    // Reassigning layoutParams makes the view request a new layout, so the changed margins take
    // effect.
    if (params != null) layoutParams = params
}

/**
 * Convert Density Pixels to Pixels
 */
fun Float.toDips(context: Context) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

/**
 * Loads the font from the app's assets on every call; nothing is cached.
 */
fun Context.applyTypeFace(fontPath : String) : Typeface{
    return Typeface.createFromAsset(this.assets, fontPath)
}


/**
 * Both null and "" give "N/A". Whitespace-only text is returned unchanged.
 */
fun String?.toStringOrNA() : String{
    return if (this.isNullOrEmpty()) "N/A" else this
}

/**
 * Title-cases only a lower-case first character using the default locale. For example, "cash"
 * gives "Cash", while "Cash", "1abc" and "" are returned as they are.
 */
fun String.capitalize(): String {
    return if (isEmpty()) {
        this
    } else {
        "${get(0).run { if (isLowerCase()) titlecase(Locale.getDefault()) else toString() }}${
            substring(
                1
            )
        }"
    }
}

fun String.upperCase() : String = this.uppercase(Locale.getDefault())

/**
 * Non-empty text is capitalised by the function above, so "pending" gives "Pending"; empty text
 * gives "--".
 */
fun String.toStringOrHyphen() : String {
    return if (this.isNotEmpty()) this.capitalize() else "--"
}

/**
 * Requires an exact key match. An unknown key returns the four-letter text "null", not a null
 * reference.
 */
fun String.toPaymentMethodName() : String{
    return PaymentOptionEnums.values().find { it.key == this}?.title ?: "null"
}

/**
 * The receiver becomes the href and label the link text, with no escaping. For example, "x" with
 * "Pay" gives <a href="x">Pay</a>.
 */
fun String.toHTMLString(label : String): String{
    return "<a href=\"$this\">$label</a>"
}

/**
 * Counts whole days from now to the parsed date, truncated toward zero, so 36 hours ahead gives 1
 * and 12 hours past gives 0. When isOverdue is true, a positive count reads "Due in N days", a
 * negative one reads "Overdue since N days", and 0 reads "Due in 0 days". When it is false, the
 * text is always "Fully Paid - N days" with the absolute count.
 */
fun String.toInvoiceOverdueDate(isOverdue : Boolean) : String{
    val noOfDays =TimeUnit.MILLISECONDS.toDays(this.toDate().time- Date().time)
    return when {
        isOverdue -> {
            when {
                noOfDays > 0 -> "Due in %d days".format(noOfDays)
                noOfDays < 0 -> "Overdue since %d days".format(abs(noOfDays))
                else -> "Due in %d days".format(noOfDays)
            }
        }
        else -> "Fully Paid - %d days".format(abs(noOfDays))
    }
}

/**
 * Only lengths 3 and 4 change. "123" gains a leading zero and then a slash, giving "01/23", and
 * "1234" gives "12/34". Other lengths are returned unchanged.
 */
fun String.slashString(): String{
    val slashedString = StringBuilder(this)
    val length = this.length
    when (length) {
        3 -> {
            slashedString.insert(0,0).insert(2,"/")
        }
        4 -> {
            slashedString.insert(2,"/")
        }
    }
    return slashedString.toString()
}

/**
 * Integer division drops the last two digits, so "12345" gives "123" and "99" gives "0".
 * Non-integer text makes toInt throw.
 */
fun String.formatToCitiServeNairaAmount() : String{
    return (this.toInt() / 100).toString()
}




/**
 * Text of 16 or more characters keeps its first 6 and everything from index 12, with six asterisks
 * in between, so "1234567890123456" gives "123456******3456". Shorter text gives "".
 */
fun String.maskPan() : String{
    val builder = StringBuilder(this)
    return when(length >= 16){
        true -> {
            builder.replace(6,12,"******").toString()
        }
        else -> ""
    }
}

 /**
  * When the doctype marker is present, returns the text before the first '<', trimmed, so "Server
  * error <!DOCTYPE html>…" gives "Server error". The marker itself contains '<', so the -1
  * fallback is never reached on that path.
  */
 fun String.trimHTML(): String {
    if (hasHTMLTags()) {
        val index = find { it == '<' }?.let { indexOf(it) } ?: -1
        return take(index).trim()
    }
    return trim()
}

/**
 * The match is case-sensitive and succeeds wherever the marker occurs in the text.
 */
fun String.hasHTMLTags(): Boolean = patternChecker("<!DOCTYPE html>", this)

/**
 * Compiles the pattern on every call; find() succeeds on a match anywhere, not only on the whole
 * string.
 */
fun patternChecker(regexPattern: String, wordToCheck: String): Boolean {
    val pattern = Pattern.compile(regexPattern)
    return pattern.matcher(wordToCheck).find()
}

/**
 * Lists the current back stack from bottom to top, skipping graph entries and joining screens with
 * " > ". Each display name keeps the part after its first '/', so a name with no '/' makes [1]
 * throw.
 */
fun NavController.debugBreadCrumb(): String =
    currentBackStack.value
        .map { navBackStackEntry -> navBackStackEntry.destination }
        .filter { it !is NavGraph }
        .joinToString(separator = " > ") { navDestination ->
            navDestination.displayName.split('/')[1]
        }


/**
 * When secondImage is false, the second hint image is hidden, but imageRes2 is still loaded into
 * it.
 */
fun Context.showImageInfoAlertForKycDoc(imageRes : Int, imageRes2: Int,secondImage: Boolean = true, text: String){
    val customAlertDialogView =
        LayoutInflater.from(this).inflate(R.layout.dialog_image_info_kyc, null, false)
    val materialAlertDialogBuilder =
        MaterialAlertDialogBuilder(this, R.style.DialogOverlay)
            .setView(customAlertDialogView)
            .setTitle(null)
            .setMessage(null)
            .setCancelable(false)
    // Initialize Views
    val ivHint1 = customAlertDialogView.findViewById<ImageView>(R.id.ivHint1)
    val ivHint2 = customAlertDialogView.findViewById<ImageView>(R.id.ivHint2)
    val tvTitle = customAlertDialogView.findViewById<TextView>(R.id.tvTitle)
    val ivClose = customAlertDialogView.findViewById<ImageView>(R.id.ivClose)
    if (secondImage) ivHint2.show() else ivHint2.hide()


    // Labels
    val dialog = materialAlertDialogBuilder.show()
    ivHint1.setImageDrawable(ContextCompat.getDrawable(this, imageRes))
    ivHint2.setImageDrawable(ContextCompat.getDrawable(this, imageRes2))
    tvTitle.text = text
    ivClose.setOnClickListener {
        dialog.dismiss()
    }
}

/**
 * Underlines the whole text, from index 0 to its length, with no span flags.
 */
fun String.underlineText(): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
    return spannableString
}


/**
 * Calls the factory once for each pair, in array order, passing the first element as the label and
 * the second as the value. An empty array gives an empty list.
 */
fun buildUiField(data : Array<Pair<String,String>>, uiField: (label : String, value : String)->UIField) : List<UIField> {
    return mutableListOf<UIField>().also { list->
        data.forEach {
            list.add(uiField(it.first,it.second))
        }
    }
}

fun String.amountInWordsNaira() : String = AmountToWordsExt.convertToCurrencyWord(this,"Naira","Kobo")

/**
 * An empty URL only shows the "no valid URL" message. Otherwise the file is downloaded into the
 * path from createPDFFileInTractionFolder, and that same File is later handed to openPdf.
 */
fun Context.downloadAndOpenPDF(pdfUrl: String, title: String, downloadMessage : String){
    if (pdfUrl.isNotEmpty()){
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(pdfUrl))
        val file = createPDFFileInTractionFolder()

        request.setDestinationUri(Uri.fromFile(file))
        request.setTitle(title)

        // The receiver unregisters itself once this download completes, whether or not it
        // succeeded.
        var downloadId = -1L
        // The inner receiver opens the PDF only if the file exists. The outer receiver below
        // filters broadcasts by download id before delegating to it.
        val openOnComplete = receiveBroadcast(file){
            openPdf(file){}
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
                unregisterBroadcastReceiver(this)
                openOnComplete.onReceive(context, intent)
            }
        }
        // Registered before enqueue so a fast completion cannot be missed. Only this download's
        // completion is acted on, and the file is opened only if it exists.
        registerDownloadCompleteReceiver(receiver)
        // The receiver reads downloadId when a broadcast arrives, so it sees the id assigned here.
        downloadId = downloadManager.enqueue(request)
        message(downloadMessage)
    } else{
        message(getString(R.string.no_valid_url_found))
    }
}
/**
 * Listens for every DownloadManager completion; filtering by id happens in the receiver.
 */
private fun Context.registerDownloadCompleteReceiver(mReceiver : BroadcastReceiver){
    registerReceiver(mReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
}
private fun Context.unregisterBroadcastReceiver(mReceiver : BroadcastReceiver){
    unregisterReceiver(mReceiver)
}
private fun receiveBroadcast(file: File, actionOnReceiveBroadcast: ()->Unit) : BroadcastReceiver{
    return object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Code when download is completed
            if (file.exists()) {
                actionOnReceiveBroadcast()
            }
        }
    }
}

/**
 * The authority must match a FileProvider declared as the package name plus ".provider", and the
 * file must lie in one of that provider's configured paths, or getUriForFile throws.
 */
fun Context.openPdf(file: File,  actionAfterOpeningPdf: ()->Unit){
    val intent = Intent(Intent.ACTION_VIEW)
    // NO_HISTORY keeps the viewer activity out of the back stack once the user leaves it.
    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
    val pdfPath = FileProvider.getUriForFile(
        this,
        applicationContext.packageName.toString() + ".provider",
        file
    )
    intent.setDataAndType(pdfPath, "application/pdf")
    // Grants the viewer read access to the content URI, which it could not open otherwise.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        message(getString(R.string.no_pdf_found))
    }
    // Runs even when no PDF viewer was found.
    actionAfterOpeningPdf()
}

/**
 * Any account type other than SAVINGS or CURRENT maps to the DEFAULT key.
 */
fun AccountType.obtainAccountType() : String{
    return when(this){
        AccountType.SAVINGS -> CardAccountTypeEnum.SAVINGS.key
        AccountType.CURRENT -> CardAccountTypeEnum.CURRENT.key
        else -> CardAccountTypeEnum.DEFAULT.key
    }
}

/**
 * title and text are string resource ids. This is the only dialog here that can be cancelled, and
 * it has no close control of its own. Both typefaces are loaded from assets each time it is shown.
 */
fun Context.showImageInfoAlertForHint(title : Int, text: Int, titleColorRes : Int = R.color.textcolorPrimary, titleTypefaceEnum : TractionTypefaceEnum = TractionTypefaceEnum.SEMIBOLD, textTypefaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.LIGHT){
    val customAlertDialogView =
        LayoutInflater.from(this).inflate(R.layout.dialog_text_info_hint, null, false)
    val materialAlertDialogBuilder =
        MaterialAlertDialogBuilder(this, R.style.DialogOverlay)
            .setView(customAlertDialogView)
            .setTitle(null)
            .setMessage(null)
            .setCancelable(true)
    // Initialize Views
    val tvHeadline = customAlertDialogView.findViewById<TextView>(R.id.tvHeadline)
    val tvHint = customAlertDialogView.findViewById<TextView>(R.id.tvHint)

    // Labels
    tvHeadline.text = getString(title)
    tvHint.text = getString(text)
    tvHeadline.setTextColor(ContextCompat.getColor(applicationContext, titleColorRes))
    tvHeadline.typeface = applicationContext.applyTypeFace(titleTypefaceEnum.fontPath)
    tvHint.typeface = applicationContext.applyTypeFace(textTypefaceEnum.fontPath)
    materialAlertDialogBuilder.show()

}


// The other forms the callers use: the function form of an extension (receiver as the first
// argument) and the alert parameter names some screens pass. Each hands on to the extension above.
@JvmName("messageOf") fun message(context: Context, message: String?) = context.message(message ?: "")
@JvmName("colorOf") fun color(context: Context, colorResId: Int) = context.color(colorResId)
@JvmName("applyTypeFaceOf") fun applyTypeFace(context: Context, fontPath: String) = context.applyTypeFace(fontPath)
/**
 * Accepts any Number by converting it to Double first, so 5 gives the same text as 5.0.
 */
@JvmName("toCurrencyAmountOf") fun toCurrencyAmount(amount: Number) = amount.toDouble().toCurrencyAmount()
@JvmName("toAmountOf") fun toAmount(amount: Double) = amount.toAmount()
@JvmName("toDoubleOf") fun toDouble(amount: String) = amount.toDouble()
@JvmName("capitalizeOf") fun capitalize(text: String) = text.capitalize()
@JvmName("hideView") fun hide(view: View) = view.hide()
@JvmName("showView") fun show(view: View) = view.show()
@JvmName("setMarginOf") fun setMargin(view: View, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    view.setMargin(left, top, right, bottom)
@JvmName("slashStringOf") fun slashString(text: String) = text.slashString()
@JvmName("invoiceRecordTypeOf") fun invoiceRecordType(key: String) = key.invoiceRecordType()
@JvmName("formatToCitiServeNairaAmountOf") fun formatToCitiServeNairaAmount(amount: String) = amount.formatToCitiServeNairaAmount()
@JvmName("hasPackageIntentOf") fun hasPackageIntent(activity: FragmentActivity, packageName: String) = activity.hasPackageIntent(packageName)
@JvmName("hasPackageInstalledOf") fun hasPackageInstalled(activity: FragmentActivity, packageName: String) = activity.hasPackageInstalled(packageName)
@JvmName("createImageFileOf") fun createImageFile(context: Context) = context.createImageFile()
@JvmName("createFileInFolderOf") fun createFileInFolder(context: Context, type: FileTypeEnum) = context.createFileInFolder(type)
@JvmName("showKycBvnInfoAlertOf") fun showKycBvnInfoAlert(context: Context) = context.showKycBvnInfoAlert()
@JvmName("showImageInfoAlertOf") fun showImageInfoAlert(context: Context, imageRes: Int, text: String) = context.showImageInfoAlert(imageRes, text)
@JvmName("showSingleChoiceAlertOf") fun showSingleChoiceAlert(context: Context, alertTitle: String, options: List<String>, accountType: (String) -> Unit) =
    context.showSingleChoiceAlert(alertTitle, options, accountType)
@JvmName("showErrorAlertOf") fun showErrorAlert(context: Context, message: String, dismissAction: (() -> Unit)? = null) =
    context.showErrorAlert(message, dismissAction)
/**
 * requireContext throws if the fragment is not attached when this is called.
 */
fun Fragment.showErrorAlert(message: String, dismissAction: (() -> Unit)? = null) =
    requireContext().showErrorAlert(message, dismissAction)
/**
 * Same parameters as the extension in positional form, with every argument forwarded unchanged.
 */
@JvmName("showWarningAlertOf") fun showWarningAlert(context: Context, title: String, message: String, positiveAction: () -> Unit,
                                                   positiveLabel: String? = null, negativeAction: (() -> Any)? = null,
                                                   negativeLabel: String? = null) =
    context.showWarningAlert(title, message, positiveAction, positiveLabel, negativeAction, negativeLabel)

/**
 * negativeAction is left null, so the negative button only dismisses the dialog.
 */
fun Context.showWarningAlert(title: String, message: String, positiveClick: () -> Unit,
                             positiveLabel: String? = null, negativeLabel: String? = null) =
    showWarningAlert(title, message, positiveAction = positiveClick, positiveLabel = positiveLabel, negativeLabel = negativeLabel)

@JvmName("showWarningAlertCancelText")
fun Context.showWarningAlert(title: String, message: String, action: () -> Unit, actionText: String, cancelText: String) =
    showWarningAlert(title, message, positiveAction = action, positiveLabel = actionText, negativeLabel = cancelText)

/**
 * Differs from the overload above only in allowing a null second label, which then falls back to
 * "No".
 */
@JvmName("showWarningAlertAction2Text")
fun Context.showWarningAlert(title: String, message: String, action: () -> Unit, actionText: String, action2Text: String?) =
    showWarningAlert(title, message, positiveAction = action, positiveLabel = actionText, negativeLabel = action2Text)

// The callbacks come first in these two, so that calls passing the title first never reach them.
fun Context.showWarningAlert(positiveCallback: () -> Unit, title: String, message: String, positiveLabel: String? = null,
                             negativeCallback: (() -> Unit)? = null, negativeLabel: String? = null) =
    showWarningAlert(title, message, positiveCallback, positiveLabel, negativeCallback, negativeLabel)

/**
 * Cancelling runs no callback, since negativeAction is not forwarded.
 */
fun Context.showWarningAlert(confirmCallback: () -> Unit, msgTitle: String, message: String, confirm: String? = null,
                             cancel: String? = null) =
    showWarningAlert(msgTitle, message, positiveAction = confirmCallback, positiveLabel = confirm, negativeLabel = cancel)

/**
 * Function-form twin of the observe extension, except that body is typed to take T instead of T?.
 */
@JvmName("observeWith")
fun <T, L : LiveData<T>> observe(owner: LifecycleOwner, liveData: L, body: (T) -> Unit) {
    liveData.observe(owner, Observer(body))
}

// Whole and Float amounts (discounts, variant prices, order totals) read as Doubles.
fun Number.toCurrencyAmount(): String = toDouble().toCurrencyAmount()
/**
 * Int, Long and Float amounts reach these; a Double receiver resolves to the more specific Double
 * extensions above.
 */
fun Number.toAmount(): String = toDouble().toAmount()

/**
 * The cast to Int? makes the call resolve to the nullable overload; without it the call would pick
 * this function again and recurse.
 */
@JvmName("setMaxLengthTo")
infix fun EditText.setMaxLength(length: Int) = setMaxLength(length as Int?)
