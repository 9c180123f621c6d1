/*
 * Gives every callback of CepmsNativeCallbacks an empty body, so an implementer overrides only the
 * results it needs and the rest do nothing.
 */
package co.renmeto.traction.factory.interfaces

import android.graphics.Bitmap
import com.almetor.cepmsnativeplugin.CepmsNativeCallbacks

interface CepmsNativeCallbacksListener: CepmsNativeCallbacks {
    override fun onCameraResult(result: Bitmap) {}

    override fun onReportResponse(response: String) {}

    override fun onEodResponse(response: String) {}

    override fun onSalesResponse(response: String) {}

    override fun onPrintResponse(response: String) {}

    override fun onScannerResult(result: String) {}

    /**
     * The exception may be null, and by default it is ignored.
     */
    override fun onException(e: Exception?) {}
}
