/*
 * POSStates result carrying the created TractionSales record, and equality compares that record.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionSales

data class PosCreated(val data: TractionSales) : POSStates()
