package co.renmeto.data.room.objects

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Invoices are those whose client_id equals the customer's id.
 */
data class CustomerWithInvoices(

        @Embedded
        val customer : TractionCustomer,

        @Relation(parentColumn = "id", entityColumn = "client_id")
        val invoices: List<TractionInvoice>
)
