/*
 * POSStates result carrying one TractionSales record, and equality compares that record.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionSales

data class SalesPMUpdated(val data: TractionSales) : POSStates()
