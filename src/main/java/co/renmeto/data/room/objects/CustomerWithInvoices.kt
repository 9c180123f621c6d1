package co.renmeto.data.room.objects

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Invoices are those whose customer_id equals the customer's itemId.
 */
data class CustomerWithInvoices(

        @Embedded
        val customer : TractionCustomer,

        @Relation(parentColumn = "itemId", entityColumn = "customer_id")
        val invoices: List<TractionInvoice>
)
