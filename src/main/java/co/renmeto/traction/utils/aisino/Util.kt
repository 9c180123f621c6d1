/*
 * Fills byte arrays with a repeated value and converts a decimal amount string into packed BCD
 * through a twelve-digit ASCII buffer padded with '0'.
 */
package co.renmeto.traction.utils.aisino

import com.vanstone.trans.api.MathsApi
import com.vanstone.utils.ByteUtils
import com.vanstone.utils.CommonConvert

object Util {
    fun memset(buf: ByteArray, value: Int, size: Byte) {
        for (i in 0 until size) {
            buf[i] = value.toByte()
        }
    }

    /**
     * Returns -1 for empty input, 1 for more than twelve digits and 0 after packing.
     */
    fun StringToBcdAmt(bcdAmt: ByteArray?, samt: String): Int {
        if (samt.length <= 0) {
            return -1
        }
        // Dots are dropped, so "12.50" becomes "1250" and sits right-aligned as "000000001250" in
        // the buffer.
        val str = samt.trim { it <= ' ' }.replace(".", "")
        val BcdAmt = ByteArray(12)
        if (str.length <= 12) {
            ByteUtils.memset(BcdAmt, 0x30, 12)
            ByteUtils.memcpy(BcdAmt, 12 - str.length, CommonConvert.StringToBytes(str), 0, str.length)
        } else {
            return 1
        }
        MathsApi.AscToBcd_Api(bcdAmt, BcdAmt, 12)
        return 0
    }
}
