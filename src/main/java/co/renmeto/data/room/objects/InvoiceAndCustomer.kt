package co.renmeto.data.room.objects

/**
 * An invoice row joined with the first and last name of its customer (TractionCustomer.first_name
 * and last_name); either is null when the customer is not stored.
 */
class InvoiceAndCustomer(
    var firstName: String? = null,
    var lastName: String? = null
) : TractionInvoice()
