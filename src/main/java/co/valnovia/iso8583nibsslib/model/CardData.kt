package co.valnovia.iso8583nibsslib.model

/**
 * What the card reader gives for one transaction: track 2 equivalent data, the EMV (ICC) data as
 * hex TLV, the PAN sequence number and the POS entry mode; pinBlock is the encrypted PIN block as
 * hex, null when no PIN was entered.
 */
class CardData(
    val track2Data: String,
    val iccData: String,
    val panSequenceNumber: String,
    val posEntryMode: String
) {
    var pinBlock: String? = null
}
