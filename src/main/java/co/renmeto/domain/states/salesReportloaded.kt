/*
 * Dashboard report state holding nullable sales data; the message is optional and defaults to
 * null.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TDashboardSales

data class salesReportloaded(val message: String ?= null, val salesData: TDashboardSales?): DashboardReportStates()
