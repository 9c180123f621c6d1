/*
 * Serializable invoice milestone that converts to the remote SharedResponse milestone.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

open class TractionInvoiceMilestone(
    var id: String = "",
    var title: String = "",
    var status: String = "",
    var due_date: String = "",
    var amount: Double = 0.0
) : Serializable {

    /**
     * Status is left out; only title, amount, due date and id reach the result.
     */
    fun toSharedResponseMilestone(): SharedResponse.MileStones {
        return SharedResponse.MileStones(title, amount, due_date, id = id)
    }
}
