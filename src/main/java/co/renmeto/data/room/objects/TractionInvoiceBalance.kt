/*
 * Serializable amount summary for one invoice, with a helper that builds the shared remote
 * response shape from it.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable
import java.util.UUID

/**
 * The id defaults to a new random UUID, so each instance built without an id gets a distinct one.
 */
open class TractionInvoiceBalance(
    var id: String = UUID.randomUUID().toString(),
    var outstanding_amount: Double = 0.0,
    var total_amount: Double = 0.0,
    var currency: String = "",
    var invoiceId: String = ""
) : Serializable {
    /**
     * Copies only total_amount. For example, 250.0 becomes Balance(Total(250.0)), and the
     * outstanding amount, currency and invoice id are dropped.
     */
    fun toSharedResponseBalance(): SharedResponse.Balance {
        return SharedResponse.Balance(
            SharedResponse.Total(
                total_amount
            )
        )
    }
}
