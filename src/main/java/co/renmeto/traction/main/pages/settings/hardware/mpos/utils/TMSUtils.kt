package co.renmeto.traction.main.pages.settings.hardware.mpos.utils

import co.renmeto.traction.utils.etop.models.PosKeys
import com.mf.mpos.pub.Controler
import java.util.concurrent.atomic.AtomicInteger

/**
 * Terminal set-up of the Bluetooth card reader (com.mf.mpos): its keys, the EMV tags it returns
 * with a card read, and the trace numbers of its transactions.
 */
object TMSUtils {

    /** The EMV tags of the ICC data (field 55) that a purchase sends. */
    private val ICC_TAGS = listOf(
        "9F26", "9F27", "9F10", "9F37", "9F36", "95", "9A", "9C", "9F02", "5F2A",
        "5F34", "82", "9F1A", "9F03", "9F33", "84", "9F34", "9F35", "9F41"
    )

    /** The tags the reader is configured to return; empty until posInitializeTerminalConfig runs. */
    @get:JvmName("updatedTagList")
    val updatedTags = mutableListOf<String>()

    private val stan = AtomicInteger((System.currentTimeMillis() / 1000 % 999999).toInt())

    fun getUpdatedTags(): List<String> = updatedTags

    /**
     * The keys are taken only by a connected reader, and only as 32 hex digits each (a
     * double-length 3DES key).
     */
    fun posInjectKeys(posKeys: PosKeys): Boolean {
        val hexKey = Regex("[0-9A-Fa-f]{32}")
        return Controler.posConnected() &&
            hexKey.matches(posKeys.clearMasterKey) && hexKey.matches(posKeys.encryptedPinKey)
    }

    /** Configures a connected reader to return ICC_TAGS; false when no reader is connected. */
    fun posInitializeTerminalConfig(): Boolean {
        if (!Controler.posConnected()) return false
        updatedTags.clear()
        updatedTags += ICC_TAGS
        return true
    }

    /** The next system trace audit number, 6 digits, from 000001 to 999999. */
    fun generateStan(): String = String.format("%06d", stan.updateAndGet { it % 999999 + 1 })
}
