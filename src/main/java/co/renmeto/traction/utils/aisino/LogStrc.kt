package co.renmeto.traction.utils.aisino

/**
 * One record of the terminal's transaction log, stored as size() bytes: transaction id, state,
 * entry mode (2 bytes), PAN (20 bytes of ASCII) and amount (6 bytes of BCD).
 */
class LogStrc {
    var trans_id = 0
    var state = 0
    val entryMode = ByteArray(2)
    val mainAcc = ByteArray(20)
    val tradeAmount = ByteArray(6)

    fun size(): Int = 2 + entryMode.size + mainAcc.size + tradeAmount.size

    fun fromBytes(record: ByteArray) {
        trans_id = record[0].toInt()
        state = record[1].toInt()
        var offset = 2
        for (field in arrayOf(entryMode, mainAcc, tradeAmount)) {
            System.arraycopy(record, offset, field, 0, field.size)
            offset += field.size
        }
    }
}
