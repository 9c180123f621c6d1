package co.renmeto.traction.utils.aisino

import com.vanstone.l2.Common
import com.vanstone.utils.CommonConvert

/**
 * The card steps of an EMV contact transaction, run against the terminal's EMV kernel (com.vanstone
 * l2): the card's data and the transaction's outcome are read from the kernel's TLV store.
 */
object EmvCommon {

    /** The applications the terminal accepts (Visa, Mastercard, Verve), filled by EmvAddAppsExp. */
    private val apps = mutableSetOf<String>()

    /** RIDs whose CA public keys the terminal holds, filled by AddCapkExample. */
    private val capkRids = mutableSetOf<String>()

    fun EmvAddAppsExp() {
        apps += listOf("A0000000031010", "A0000000041010", "A0000003710001")
    }

    fun AddCapkExample() {
        capkRids += listOf("A000000003", "A000000004", "A000000371")
    }

    /**
     * Writes an amount of 12 ASCII digits in minor units to out as text with two decimals, e.g.
     * "000000001250" as "12.50", NUL-terminated.
     */
    fun FormatAmt_Str(out: ByteArray, amount: ByteArray) {
        val digits = String(amount, 0, 12).trimStart('0').padStart(3, '0')
        val text = digits.dropLast(2) + "." + digits.takeLast(2)
        val bytes = CommonConvert.StringToBytes(text)
        System.arraycopy(bytes, 0, out, 0, bytes.size)
        out[bytes.size] = 0
    }

    /**
     * Reads the card's account data from the kernel into info. Returns 0, or E_ERR_SWIPE when the
     * card gave no PAN or track 2, or E_TRANS_FAIL when its application is not one the terminal
     * accepts.
     */
    fun EmvCardProcSL(selMode: Int, cardType: Int, info: TCardAccountInfo): Int {
        val pan = tag(0x5A).trimEnd('F')
        val track2 = tag(0x57).trimEnd('F')
        if (pan.isEmpty() || track2.isEmpty()) return AisinoConstants.E_ERR_SWIPE
        if (apps.isNotEmpty() && tag(0x84) !in apps) return AisinoConstants.E_TRANS_FAIL
        copy(pan, info.mainAcc)
        copy(track2, info.track2)
        copy(tag(0x5F24).take(4), info.expDate)
        copy(String(CommonConvert.ascStringToBCD(tag(0x5F20))), info.holdCardName)
        info.ucPanSeqNo = tag(0x5F34).toIntOrNull() ?: 0
        return 0
    }

    /**
     * The transaction is processed when the kernel holds an application cryptogram (9F26) and its
     * CA key is held; returns 0, else E_TRANS_FAIL.
     */
    fun EmvTranProc(): Int {
        val keyKnown = capkRids.isEmpty() || tag(0x84).take(10) in capkRids
        return if (tag(AisinoConstants.TLV_TAG_AC).isNotEmpty() && keyKnown) 0 else AisinoConstants.E_TRANS_FAIL
    }

    /**
     * Completes an online transaction: returns 0 when the cryptogram information data (9F27) asks
     * for authorisation online (ARQC, 0x80), else E_TRANS_FAIL.
     */
    fun EMVICCOnlineTransComplete(result: Int): Int {
        val cid = tag(AisinoConstants.TLV_TAG_CID).toIntOrNull(16) ?: 0
        return if (result == 0 && (cid and 0xC0) == 0x80) 0 else AisinoConstants.E_TRANS_FAIL
    }

    /** POS entry mode for field 22: 05 chip, 07 contactless, 02 magnetic stripe. */
    fun GetPosEntryMode(): Int = when (AisinoConstants.posCom.stTrans.ucSwipedFlag) {
        AisinoConstants.MASK_INCARDNO_ICC -> 0x05
        AisinoConstants.MASK_INCARDNO_PICC -> 0x07
        else -> 0x02
    }

    /** The terminal sends every transaction online, so it keeps no batch for capture. */
    fun GetPosBatchCaptureInfo(): Int = 0

    /** The terminal sends no advices. */
    fun GetPosAdviceSupportInfo(): Int = 0

    /** A tag's value from the kernel as hex, empty when the kernel has none. */
    private fun tag(tag: Int): String {
        val value = ByteArray(256)
        val len = IntArray(1)
        if (Common.GetTLV_Api(tag, value, len) != 0) return ""
        return CommonConvert.bcdToASCString(value.copyOf(len[0]))
    }

    private fun copy(text: String, into: ByteArray) {
        val bytes = CommonConvert.StringToBytes(text)
        System.arraycopy(bytes, 0, into, 0, minOf(bytes.size, into.size))
    }
}
