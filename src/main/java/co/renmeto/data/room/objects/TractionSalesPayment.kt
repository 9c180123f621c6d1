/*
 * Holds one sale payment and converts it into the shared SalesPayment response shape, field for
 * field.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

open class TractionSalesPayment(
    var id: String = "",
    var date: String = "",
    var receiptNumber: String = "",
    var paymentMethod: String = "",
    var amount: Double = 0.0
) : Serializable {
    /**
     * Called from TractionSales.toResponseDataSales for each entry in its payments list.
     */
    fun toSharedResponseSalesPayment(): SharedResponse.SalesPayment {
        return SharedResponse.SalesPayment(
            id = this.id,
            receipt_number = this.receiptNumber,
            payment_method = this.paymentMethod,
            date = this.date,
            amount = this.amount,
        )
    }
}
