package co.renmeto.traction.utils.aisino

import co.renmeto.traction.app.RenmeTo
import java.io.File
import java.io.RandomAccessFile

/**
 * The terminal's transaction log, kept in the app's files as fixed-size LogStrc records.
 */
object AisinoFile {

    /**
     * Reads record index into log. Returns 0 on success, or E_TRANS_FAIL when the log has no such
     * record.
     */
    fun ReadLog(log: LogStrc, index: Int): Int {
        val file = File(RenmeTo.tApp.filesDir, AisinoConstants.RECORDLOG)
        val size = AisinoConstants.LOG_SIZE
        if (index < 0 || !file.exists() || file.length() < (index + 1L) * size) {
            return AisinoConstants.E_TRANS_FAIL
        }
        val record = ByteArray(size)
        RandomAccessFile(file, "r").use {
            it.seek(index.toLong() * size)
            it.readFully(record)
        }
        log.fromBytes(record)
        return 0
    }
}
