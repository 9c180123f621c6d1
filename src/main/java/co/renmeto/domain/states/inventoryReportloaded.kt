/*
 * Dashboard report state holding nullable inventory data; the message is optional and defaults to
 * null.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TDashboardInventory

data class inventoryReportloaded(val message: String ?= null, val inventoryData: TDashboardInventory?): DashboardReportStates()
