package co.renmeto.traction.utils.etop.models

/**
 * Card values required for a POS transaction.
 */
data class PosCardData(
    val track2Data: String,
    val iccData: String,
    val panSequenceNumber: String = "",
    val posEntryMode: String = "",
    val pinBlock: String? = null
)
