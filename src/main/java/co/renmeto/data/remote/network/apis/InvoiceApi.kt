/*
 * Declares the Retrofit endpoints for invoices: fetch, create, update, delete, list by business,
 * order status, payment logging and payment requests, sending, shareable links and milestones.
 * Each call returns an RxJava Observable. Single-invoice reads and writes decode into
 * CreateInvoiceResponse, while delete and milestone updates reply with Responses<String>.
 */
package co.renmeto.data.remote.network.apis

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InvoiceApi {

    @GET("/v1/invoices/{invoice_id}")
    fun invoicebyId(
        @Path("invoice_id") invoiceId: String
    ): Observable<NetworkResponses.CreateInvoiceResponse>

    @POST("/v1/invoices/")
    fun createInvoice(
        @Body invoice: NetworkRequest.CreateInvoice
    ): Observable<NetworkResponses.CreateInvoiceResponse>

    /**
     * This reuses the CreateInvoice body type, so an update carries the same payload shape as
     * creation.
     */
    @PATCH("/v1/invoices/{invoice_id}")
    fun updateInvoice(
        @Path("invoice_id") invoiceId: String,
        @Body invoice: NetworkRequest.CreateInvoice
    ): Observable<NetworkResponses.CreateInvoiceResponse>

    @DELETE("/v1/invoices/{invoice_id}")
    fun deleteInvoice(
        @Path("invoice_id") invoiceId: String
    ): Observable<NetworkResponses.Responses<String>>

    /**
     * Because of the default argument, callers that omit page send page=0. For example,
     * businessInvoice("b1") requests /v1/invoices/businesses/b1?page=0.
     */
    @GET("/v1/invoices/businesses/{business_id}")
    fun businessInvoice(
        @Path("business_id") businessId: String,
        @Query("page") page: Int = 0
    ): Observable<NetworkResponses.InvoiceResponse>

    @PATCH("/v1/invoices/{invoice_id}/orderstatus")
    fun updateInvoiceOrderStatus(
        @Path("invoice_id") invoiceId: String,
        @Body status: NetworkRequest.OrderStatus
    ): Observable<NetworkResponses.CreateInvoiceResponse>

    @PUT("/v1/invoices/{invoice_id}/payments/log")
    fun logInvoice(
        @Path("invoice_id") invoiceId: String,
        @Body payment: NetworkRequest.Payment
    ): Observable<NetworkResponses.PaymentLogResponse>

    /**
     * This is a GET with three path values, filled by name. It decodes into SendInvoiceResponse,
     * the same type that sendInvoice returns.
     */
    @GET("/v1/invoices/businesses/{business_id}/{invoice_id}/payment/{payment_method}")
    fun requestInvoicePayment(
        @Path("business_id") businessId: String,
        @Path("invoice_id") invoiceId: String,
        @Path("payment_method") paymentMethod: String
    ): Observable<NetworkResponses.SendInvoiceResponse>

    @POST("/v1/invoices/actions/send")
    fun sendInvoice(
        @Body invoice: NetworkRequest.SendInvoice
    ): Observable<NetworkResponses.SendInvoiceResponse>

    @GET("/v1/invoices/actions/share/{invoice_id}")
    fun shareableLinks(
        @Path("invoice_id") invoiceId: String
    ): Observable<NetworkResponses.SharableLinkResponse>

    /**
     * Both ids are needed in the path. The Status body here differs from the OrderStatus body used
     * by updateInvoiceOrderStatus.
     */
    @PATCH("/v1/invoices/{invoice_id}/milestones/{milestone_id}")
    fun updateMileStone(
        @Path("invoice_id") invoiceId: String,
        @Path("milestone_id") milestoneId: String,
        @Body status: NetworkRequest.Status
    ): Observable<NetworkResponses.Responses<String>>

}
