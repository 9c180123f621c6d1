/*
 * Declares the Retrofit endpoints for dashboard customer, inventory revenue and sales revenue
 * figures. All three take a business, a location and a date range in the path, and each returns an
 * RxJava Observable.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface DashboardApi {

    /**
     * Retrofit fills the template by name, not by position, so the location lands last. For
     * example, arguments b1, l1, s, e produce /v1/dashboard/customer/b1/s/e/l1. The date strings
     * are sent as given, after path encoding.
     */
    @GET("/v1/dashboard/customer/{business_id}/{start_date}/{end_date}/{location_id}")
    fun customerRecords(
        @Path("business_id") businessId: String,
        @Path("location_id") locationId: String,
        @Path("start_date") startDate: String,
        @Path("end_date") endDate: String
    ): Observable<NetworkResponses.DashboardCustomerResponse>

    @GET("/v1/dashboard/inventory/revenue/{business_id}/{start_date}/{end_date}/{location_id}")
    fun inventoryRecords(
        @Path("business_id") businessId: String,
        @Path("location_id") locationId: String,
        @Path("start_date") startDate: String,
        @Path("end_date") endDate: String
    ): Observable<NetworkResponses.DashboardInventoryResponse>

    @GET("/v1/dashboard/sales/revenue/{business_id}/{start_date}/{end_date}/{location_id}")
    fun salesRecords(
        @Path("business_id") businessId: String,
        @Path("location_id") locationId: String,
        @Path("start_date") startDate: String,
        @Path("end_date") endDate: String
    ): Observable<NetworkResponses.DashboardSalesResponse>

}
