/*
 * Dashboard report state carrying nullable customer data; the message defaults to null, so callers
 * may leave it out.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TDashboardCustomer

data class customerReportloaded(val message: String ?= null, val customerData: TDashboardCustomer?): DashboardReportStates()
