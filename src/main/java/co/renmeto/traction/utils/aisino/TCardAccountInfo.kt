package co.renmeto.traction.utils.aisino

/**
 * The card data read by EmvCommon.EmvCardProcSL, as ASCII bytes: PAN, track 2, expiry (YYMM) and
 * card holder name; ucPanSeqNo is the PAN sequence number.
 */
class TCardAccountInfo {
    val mainAcc = ByteArray(20)
    val track2 = ByteArray(40)
    val expDate = ByteArray(4)
    val holdCardName = ByteArray(27)
    var ucPanSeqNo = 0
}
