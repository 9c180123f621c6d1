package co.renmeto.traction.main.pages.products

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * Scans one barcode with the camera. Embedded in a page (newInstance), it hands the code to the
 * page's listener; opened on its own in ResultActivity, it returns the code as the "data" extra.
 */
class ScanBarcodeFragment : Fragment() {

    interface ScanResultListener {
        fun onScanResultReady(barcode: String)
    }

    private var listener: ScanResultListener? = null
    private var scanner: DecoratedBarcodeView? = null

    private val callback = BarcodeCallback { result: BarcodeResult ->
        val code = result.text ?: return@BarcodeCallback
        scanner?.pause()
        // A scanner the page's fragment manager recreated has no listener set; its page is its parent.
        val owner = listener ?: parentFragment as? ScanResultListener
        if (owner != null) {
            owner.onScanResultReady(code)
        } else {
            activity?.run {
                setResult(Activity.RESULT_OK, Intent().putExtra("data", code))
                finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DecoratedBarcodeView(requireContext()).also { scanner = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scanner?.decodeSingle(callback)
    }

    override fun onResume() {
        super.onResume()
        scanner?.resume()
    }

    override fun onPause() {
        super.onPause()
        scanner?.pause()
    }

    override fun onDestroyView() {
        scanner = null
        super.onDestroyView()
    }

    companion object {
        /** Extra set when a product screen opens the scanner for a product's barcode. */
        const val IS_PRODUCT_SCAN = "is_product_scan"

        fun newInstance(listener: ScanResultListener) = ScanBarcodeFragment().apply { this.listener = listener }
    }
}
