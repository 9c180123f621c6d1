/*
 * POSStates result with one TractionSales record, where message defaults to null when omitted.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionSales

data class SalesFetchedById(
    val message: String? = null,
    val data: TractionSales
) : POSStates()
