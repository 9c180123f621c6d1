/*
 * Fetches sales, inventory and customer dashboard reports for a business location over a date
 * range, and caches each report in its own Room table. Each fetch returns the API's Observable
 * with a doOnNext step. When status is true, that step clears the report's table and then saves
 * the new report tagged with the location id. The local* methods read the cached report back as a
 * Single.
 */
package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.DashboardApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TDashboardCustomer
import co.renmeto.data.room.objects.TDashboardInventory
import co.renmeto.data.room.objects.TDashboardSales

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The defaults wire in the shared app database and a Retrofit-built DashboardApi; callers may
 * supply their own instead.
 */
class DashboardRepository(
        private val tractionDb: TractionDatabase = DataPrefsApplication.db,
        private val api: DashboardApi = ApiClient.retrofit.create(DashboardApi::class.java)
) {

    /**
     * A null report saves nothing. Otherwise the fields are copied by name into a TDashboardSales
     * keyed by the locationId argument, not by anything in the report.
     */
    fun saveDashboardSales(locationId: String , report: ResponseData.DashboardSales.SalesData?) {
        report?.also {
            tractionDb.dashboardSalesDao().createDashboardSales(
                TDashboardSales(
                    storeId = locationId,
                    salesRev = it.salesRev,
                    salesItems = it.salesItems,
                    salesVol = it.salesVol,
                    topSellingItems = it.topSellingItems,
                    averageBasketSize = it.averageBasketSize,
                    discountPercentage = it.discountPercentage,
                    discountDetails = it.discountDetails,
                    paymentStats = it.paymentStats
                )
            )
        }
    }

    /**
     * totalInventoryValue from the response is stored as totalInventoryAmt; a null report is
     * skipped.
     */
    fun saveDashboardInventory(locationId: String, report: ResponseData.DashboardInventory.InventoryData?) {
        report?.also {
            tractionDb.dashboardInventoryDao().createDashboardInventory(
                TDashboardInventory(
                    storeId = locationId,
                    totalInventoryAmt = it.totalInventoryValue,
                    topInventoryItems = it.topInventoryItems,
                    lowInventoryItems = it.lowInventoryItems
                )
            )
        }
    }

    /**
     * Only the new-customer data and the top selling customers are kept; a null report writes
     * nothing.
     */
    fun saveDashboardCustomer(locationId: String ,report: ResponseData.DashboardCustomer.CustomerData?) {
        report?.also {
            tractionDb.dashboardCustomerDao().createDashboardCustomer(
                TDashboardCustomer(
                    storeId = locationId,
                    newCustomer = it.newCustomer,
                    topSellingCustomers = it.topSellingCustomers
                )
            )
        }
    }

    fun fetchSalesReport(businessId: String, locationId: String, startDate: String, endDate: String): Observable<NetworkResponses.DashboardSalesResponse> {
        return api.salesRecords(businessId, locationId, startDate, endDate)
            .doOnNext {
                if (it.status) {
                    // Clearing runs before saving, so the old report is removed before the new one
                    // is written. The clear takes no location, so a true status with null data
                    // still empties the table and leaves nothing cached.
                    clearLocalSales()
                    saveDashboardSales(locationId, it.data)
                }
            }
    }

    fun fetchInventoryReport(businessId: String, locationId: String, startDate: String, endDate: String): Observable<NetworkResponses.DashboardInventoryResponse> {
        return api.inventoryRecords(businessId, locationId, startDate, endDate)
            .doOnNext {
                if (it.status) {
                    // Uses the same clear-then-save order as sales, applied to the inventory
                    // table.
                    clearLocalInventory()
                    saveDashboardInventory(locationId, it.data)
                }
            }
    }

    fun fetchCustomerReport(businessId: String, locationId: String, startDate: String, endDate: String): Observable<NetworkResponses.DashboardCustomerResponse> {
        return api.customerRecords(businessId, locationId, startDate, endDate)
            .doOnNext {
                if (it.status) {
                    // Uses the same clear-then-save order, applied to the dashboard customer
                    // table.
                    clearLocalCustomers()
                    saveDashboardCustomer(locationId, it.data)
                }
            }
    }

    /**
     * Returns whatever the last successful fetch stored; no location or date filter is applied
     * here.
     */
    fun localSalesReport(): Single<TDashboardSales> {
        return tractionDb.dashboardSalesDao().dashboardSales()
    }

    fun localCustomerReport(): Single<TDashboardCustomer> {
        return tractionDb.dashboardCustomerDao().dashboardCustomer()
    }

    fun localInventoryReport(): Single<TDashboardInventory> {
        return tractionDb.dashboardInventoryDao().dashboardInventory()
    }

    private fun clearLocalSales() {
        tractionDb.dashboardSalesDao().deleteAllDashboardSales()
    }

    private fun clearLocalInventory() {
        tractionDb.dashboardInventoryDao().deleteAllDashboardInventories()
    }

    private fun clearLocalCustomers() {
        tractionDb.dashboardCustomerDao().deleteAllDashboardCustomers()
    }
}
