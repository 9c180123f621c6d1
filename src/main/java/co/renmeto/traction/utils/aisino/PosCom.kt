package co.renmeto.traction.utils.aisino

/**
 * The terminal's state for the card transaction in progress: the transaction record, and the PIN
 * block (sPIN, 8 bytes) with whether one was entered.
 */
class PosCom {
    val stTrans = TransRecord()
    val sPIN = ByteArray(8)
    var haveInputPin = 0

    /**
     * tradeAmount is the amount as 6 bytes of BCD; mainAcc the PAN as ASCII; ucSwipedFlag how the
     * card was read (AisinoConstants.MASK_INCARDNO_*); iccData the card's EMV data.
     */
    class TransRecord {
        val tradeAmount = ByteArray(6)
        val mainAcc = ByteArray(20)
        val iccData = ByteArray(512)
        var ucSwipedFlag = 0
        var needSignature = 0
    }
}
