/*
 * POSStates result with a TractionSales list and an optional message that defaults to null.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionSales

data class SalesLoaded(
    val message: String? = null,
    val data: List<TractionSales>
) : POSStates()
