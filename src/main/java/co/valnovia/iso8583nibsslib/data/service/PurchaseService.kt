/*
 * Transaction processor that only supplies its card data and request data, wrapped as
 * TransactionProcessorData, to the inherited TransactionProcessor flow.
 */
package co.valnovia.iso8583nibsslib.data.service

import co.renmeto.traction.utils.etop.nibss.iso.data.remotedatasource.TransactionRequestData
import co.valnovia.iso8583nibsslib.model.CardData
import co.valnovia.iso8583nibsslib.processor.TransactionProcessor

class PurchaseService(
    private val cardData: CardData,
    private val transactionRequestData: TransactionRequestData
) : TransactionProcessor() {
    override fun buildTransactionData() = TransactionProcessorData(cardData, transactionRequestData)

}
