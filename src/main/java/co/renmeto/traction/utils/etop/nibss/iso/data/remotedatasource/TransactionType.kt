package co.renmeto.traction.utils.etop.nibss.iso.data.remotedatasource

import co.valnovia.iso8583nibsslib.utils.IsoTransactionTypeCode

/**
 * A card transaction the library can send; processingCode is the first two digits of field 3.
 */
enum class TransactionType(val processingCode: String) {
    PURCHASE(IsoTransactionTypeCode.PURCHASE)
}
