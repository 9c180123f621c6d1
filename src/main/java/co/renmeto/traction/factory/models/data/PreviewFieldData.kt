/*
 * Groups invoice, customer, business, user, product and store records into one mutable holder
 * whose properties all have defaults, so it can be built empty and filled later.
 */
package co.renmeto.traction.factory.models.data

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionInvoice
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionUser

/**
 * Only businessAccount is nullable and starts null; the others start as fresh objects or empty
 * lists.
 */
data class PreviewFieldData(
    var invoice: TractionInvoice = TractionInvoice(),
    var customer: TractionCustomer = TractionCustomer(),
    var business: TractionBusiness = TractionBusiness(),
    var user: TractionUser = TractionUser(),
    var products: MutableList<TractionProducts> = mutableListOf(),
    var businessAccount: TractionBusinessAccount? = null,
    var stores: MutableList<TractionBusinessStore> = mutableListOf(),
)
