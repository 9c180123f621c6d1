/*
 * Holds the card fields and amount gathered for one card transaction.
 */
package co.renmeto.traction.utils.aisino

data class AisinoCardResult(
    val icData: String,
    val track2Data: String?,
    val pinBlock: String? = null,
    val expDate:String,
    val cardHolderName: String,
    val amount:String,
    val panSequenceNo:String
)
