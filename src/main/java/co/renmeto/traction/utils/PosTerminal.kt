/*
 * Defines the contract a card terminal must implement: reading a card for an amount, printing text
 * or bitmaps, injecting keys and reporting its serial number. The configured flag is kept in
 * AppPref, not in the instance, so isPOSConfigured returns whatever updateTerminalIsConfigured
 * last stored.
 */
package co.renmeto.traction.utils

import android.graphics.Bitmap
import co.renmeto.data.cache.AppPref
import co.renmeto.traction.utils.aisino.AisinoCardResult
import co.renmeto.traction.utils.etop.models.PosKeys

abstract class PosTerminal {

    fun isPOSConfigured(): Boolean {
        return AppPref.isNetPOSKeyLoaded()
    }

    fun updateTerminalIsConfigured(isPOSConfigured: Boolean) {
        AppPref.setNetPOSKeyLoaded(isPOSConfigured)
    }

    abstract fun startCardRead(amount:Long, opsEvent: SingleLiveDataEvent<String>, cardResultListener: (AisinoCardResult?) -> Unit)

    abstract fun startPrinting()

    abstract fun getDeviceSerialNo(): String

    abstract fun printCustom(
        msg: String,
        size: PrintSizeEnum = PrintSizeEnum.NORMAL,
        align: PrintAlignEnum = PrintAlignEnum.LEFT
    )

    abstract fun injectKeys(posKeys: PosKeys) : Boolean

    abstract fun printBitmap(bitmap: Bitmap)

    abstract fun closeSystemOperation()

    abstract fun stopPrinting()


}
