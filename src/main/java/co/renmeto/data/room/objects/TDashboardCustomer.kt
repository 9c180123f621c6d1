/*
 * Groups a store's customer dashboard data; Java serialization succeeds only if both nested
 * response types are serializable too.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.ResponseData
import java.io.Serializable

open class TDashboardCustomer(
        var storeId: String = "",
        var topSellingCustomers: List<ResponseData.DashboardCustomer.TopSellingCustomer> = arrayListOf(),
        var newCustomer: ResponseData.DashboardCustomer.Customer = ResponseData.DashboardCustomer.Customer()
) : Serializable
