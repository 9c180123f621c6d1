package co.renmeto.data.utils

import co.renmeto.data.remote.model.retroObj.ResponseData
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The keys of a TMS key download, as hex strings. The master key (MEK) comes as it is; the session
 * key (SEK) and the PIN key (PKEK) come encrypted under it with triple DES. The clear keys are
 * CMK, CSK and CPK; ESK and EPK are the session and PIN keys encrypted under the clear master key.
 */
object TMSKeyUtil {

    fun calculateCMK(masterKey: ResponseData.TMSData.MasterKey): String = masterKey.MEK

    fun calculateCSK(sessionKey: ResponseData.TMSData.SessionKey, masterKey: ResponseData.TMSData.MasterKey): String =
        tripleDes(Cipher.DECRYPT_MODE, calculateCMK(masterKey), sessionKey.SEK)

    fun calculateCPK(pinKey: ResponseData.TMSData.PinKey, masterKey: ResponseData.TMSData.MasterKey): String =
        tripleDes(Cipher.DECRYPT_MODE, calculateCMK(masterKey), pinKey.PKEK)

    fun calculateESK(sessionKey: ResponseData.TMSData.SessionKey, masterKey: ResponseData.TMSData.MasterKey): String =
        tripleDes(Cipher.ENCRYPT_MODE, calculateCMK(masterKey), calculateCSK(sessionKey, masterKey))

    fun calculateEPK(pinKey: ResponseData.TMSData.PinKey, masterKey: ResponseData.TMSData.MasterKey): String =
        tripleDes(Cipher.ENCRYPT_MODE, calculateCMK(masterKey), calculateCPK(pinKey, masterKey))

    /**
     * "5399831234567890" gives "539983******7890"; a PAN shorter than 16 digits gives "".
     */
    fun maskPan(pan: String): String =
        if (pan.length >= 16) StringBuilder(pan).replace(6, 12, "******").toString() else ""

    /**
     * Triple DES (ECB, no padding) of hex [data] under the hex [key]; a double-length key is
     * used as K1 K2 K1.
     */
    private fun tripleDes(mode: Int, key: String, data: String): String {
        val k = hexToBytes(key)
        val key24 = if (k.size == 16) k + k.copyOfRange(0, 8) else k
        val cipher = Cipher.getInstance("DESede/ECB/NoPadding")
        cipher.init(mode, SecretKeySpec(key24, "DESede"))
        return cipher.doFinal(hexToBytes(data)).joinToString("") { "%02X".format(it) }
    }

    private fun hexToBytes(hex: String): ByteArray =
        ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
