/*
 * Shows a printable label for a TractionProducts passed in the arguments under "data". The label
 * holds the name, the formatted price and a Code 128 barcode drawn from the SKU, and checkboxes
 * toggle which parts are visible. Saving draws the label layout into a drawable and hands it to
 * InventoryControlVM. The view model reports the outcome through actionState, which is observed
 * while the view exists and released in onDestroyView. Storage and camera permissions are
 * requested once the label is built, and a refusal leaves the screen.
 */
package co.renmeto.traction.main.pages.products.inventory.printlabel

import android.Manifest
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.ProductCreated
import co.renmeto.traction.R
import co.renmeto.traction.exts.convertViewToDrawable
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showSuccessAlert
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toggleVisibility
import co.renmeto.traction.main.pages.products.vms.InventoryControlVM
import co.renmeto.traction.main.pages.products.vms.ProductVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.zenridex.tps550.api.InternalErrorException
import kotlinx.android.synthetic.main.page_print_label.*
import pub.devrel.easypermissions.EasyPermissions

class PrintLabelFragment : PagesFragment(), CompoundButton.OnCheckedChangeListener,
    EasyPermissions.PermissionCallbacks {

    private var inventoryControlVM: InventoryControlVM? = null
    /**
     * Request code passed to EasyPermissions; the callbacks below receive it but do not branch on
     * it.
     */
    private val RC_STORAGE = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_print_label, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ui()

        // Runs after ui(), so the label is already filled when the permission prompt appears.
        EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage),
            RC_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)

    }

    /**
     * The cast to TractionProducts is non-null, so a missing bundle, a missing "data" key or
     * another type throws here before any view is set up.
     */
    private fun ui() {
        // Get values passed from the bundle
        val product = arguments?.getSerializable("data") as TractionProducts

        initView(product)

        val productVMFactory = ProductVMFactory

        // Scoped to this fragment, so the same InventoryControlVM instance is returned for as long
        // as the fragment lives.
        inventoryControlVM = ViewModelProviders.of(this, productVMFactory)
            .get(InventoryControlVM::class.java)

        inventoryControlVM?.apply {

            // Every state emitted on actionState is routed to actionResponse.
            observe(this@PrintLabelFragment, actionState,
                { response -> actionResponse(response) })

        }

        action_back.setOnClickListener {
            // Remove the fragment
            activity?.onBackPressed()
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets EasyPermissions match the result to the earlier request and call
        // onPermissionsGranted or onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }


    /**
     * Any refused permission from the request closes the screen through the activity's back
     * handling.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        activity?.onBackPressed()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * ProductCreated is treated as a successful label save, and FailedOperation shows its message.
     * Any other state is ignored.
     */
    fun actionResponse(dataStates: DataStates) {
            when (dataStates) {
                is ProductCreated -> {
                    context?.showSuccessAlert("Label saved successfully to Traction folder on your storage")
                }
                is FailedOperation -> {
                    context?.message(dataStates.message)
                }
                else -> {}
            }

    }

    /**
     * For a null SKU the whole barcode block is skipped: the no-barcode text keeps its layout
     * visibility, and the SKU checkbox gets no listener. For an empty SKU the no-barcode text is
     * shown and the checkbox listener is removed.
     */
    private fun initView(product: TractionProducts) {

        tv_product_name.text = product.name
        tv_price.text = product.price.toCurrencyAmount()
        val barcode = product.sku
        barcode?.let {
            val isEmpty = barcode.isEmpty()
            tv_no_barcode.toggleVisibility(isEmpty)
            if (isEmpty) {
                tv_barcode.text = ""
                cb_show_sku.setOnCheckedChangeListener(null)
            } else {
                tv_barcode.text = product.sku
                // Set before the listener is attached, so this programmatic check does not trigger
                // onCheckedChanged.
                cb_show_sku.isChecked = true
                generateBarcode(product.sku!!)
                cb_show_sku.setOnCheckedChangeListener(this)
            }
        }

        // Name and price checkboxes always get the listener, whatever the SKU state.
        cb_show_name.setOnCheckedChangeListener(this)
        cb_show_price.setOnCheckedChangeListener(this)
        ll_save_as_image.setOnClickListener { showLabelTypeDialog() }
        ll_send_to_printer.setOnClickListener { context?.message("Coming soon...") }
    }

    /**
     * Item 0 saves as an image and item 1 as a PDF. Both draw cl_label at click time, so the saved
     * label matches the current checkbox choices.
     */
    private fun showLabelTypeDialog() {
        val labelTypes = arrayOf<CharSequence>("Save as Image", "Save as PDF")

        context?.let {
            MaterialAlertDialogBuilder(it, R.style.TractionAlertDialogThemeOverlay).apply {
                setTitle("Choose Label Format")
                setItems(labelTypes,
                    DialogInterface.OnClickListener { dialog, which ->
                        when (which) {
                            0 -> {
                                inventoryControlVM?.saveLabelAsImage(cl_label.convertViewToDrawable())
                                dialog.dismiss()
                            }
                            1 -> {
                                inventoryControlVM?.saveLabelAsPDF(cl_label.convertViewToDrawable())
                                dialog.dismiss()
                            }
                        }
                    })
            }.show()
        }
    }

    /**
     * The divider follows whichever of the name or price boxes changed last. For example,
     * unchecking price while name is still checked hides the divider.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView!!.id) {
            R.id.cb_show_name -> {
                tv_product_name.toggleVisibility(isChecked)
                view_devider.toggleVisibility(isChecked)
            }
            R.id.cb_show_price -> {
                tv_price.toggleVisibility(isChecked)
                view_devider.toggleVisibility(isChecked)
            }
            R.id.cb_show_sku -> {
                // Only the SKU text is toggled; the barcode image stays visible.
                tv_barcode.toggleVisibility(isChecked)
            }
        }
    }

    /**
     * On failure the no-barcode text is shown, and the image view keeps whatever it held before.
     */
    private fun generateBarcode(barcode: String) {
        try {
            val bitmap = createCode(barcode, BarcodeFormat.CODE_128, 360, 108)
            iv_barcode.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            tv_no_barcode.toggleVisibility(true)
        }
    }

    //convert a string to a bitmap
    @Throws(InternalErrorException::class)
    private fun createCode(str: String, type: BarcodeFormat, bmpWidth: Int, bmpHeight: Int): Bitmap {
        val matrix: BitMatrix
        // ZXing can return a matrix larger than the requested 360x108 when the content needs more
        // modules, so the bitmap uses the matrix size. A WriterException becomes
        // InternalErrorException; characters Code 128 cannot encode throw IllegalArgumentException.
        try {
            matrix = MultiFormatWriter().encode(str, type, bmpWidth, bmpHeight)
        } catch (e: WriterException) {
            e.printStackTrace()
            throw InternalErrorException("Failed to encode bitmap")
        }

        val width = matrix.width
        val height = matrix.height
        // The pixels are stored row by row at index y * width + x. For example, in a 360-wide
        // matrix, point (2, 1) lands at index 362.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (matrix.get(x, y)) {
                    // Opaque black for a set module, opaque white otherwise.
                    pixels[y * width + x] = Color.BLACK
                } else {
                    pixels[y * width + x] = Color.WHITE
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Offset 0 and a stride equal to width match the row-major layout of the pixels array.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Stops actionState delivering to this fragment once its views are gone, so a later save
     * result does not reach actionResponse.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        inventoryControlVM?.apply {
            actionState?.removeObservers(this@PrintLabelFragment)
        }
    }

}
