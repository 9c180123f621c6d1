/*
 * Holds one sale, with its line items and payments, and converts it into two network shapes: a
 * ResponseData Sales object and a CreateSale request. Both conversions read the properties at call
 * time and build new item lists with toSalesResponseItem. Only the response shape carries
 * payments, and those go through TractionSalesPayment's own converter. Every property has a
 * default, so the class can be built with no arguments and filled in afterwards.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import java.io.Serializable

/**
 * ticketStatus defaults to 3, which both conversions pass on, and syncStatus defaults to true,
 * which only the response shape sends.
 */
open class TractionSales(
    var id: String = "",
    var storeId: String = "",
    var storeName: String = "",
    var businessId: String = "",
    var createdAt: String = "",
    var offlineDate: String = "",
    var discount: Int = 0,
    var ticketId: String = "",
    var ticketName: String = "",
    var ticketStatus: Int = 3,
    var syncStatus: Boolean = true,
    var salesMode: String = "",
    var offlineSaleId: String = "",
    var registerId: String = "",
    var customerName: String = "",
    var customerEmail: String = "",
    var sessionId: String = "",
    var paymentMethod: String = "",
    var salesType: String = "",
    var salesAgent: String = "",
    var receiptNumber: String = "",
    var transactionType: String = "",
    var posReference: String = "",
    var paymentChannel: String = "",
    var tractionPosRef: String = "",
    var tractionTrxnId: String = "",
    var balance: Double = 0.0,
    var amountTendered: Double = 0.0,
    var totalPrice: Double = 0.0,
    var link: String = "",
    var items: MutableList<TractionSaleItem> = mutableListOf(),
    var payments: MutableList<TractionSalesPayment> = mutableListOf(),
    var paymentLink: String = "",
    var bankAccountInfo: TBankAccountInfo = TBankAccountInfo(),
    var posPaymentDetail: ExternalPOSPayment? = null,
    var customerId: String = ""
) : Serializable{

    /**
     * Maps the camelCase properties onto snake_case fields, and amountTendered becomes amount.
     * Fields such as paymentChannel, tractionPosRef, customerId and posPaymentDetail are not
     * carried over.
     */
    fun toResponseDataSales(): ResponseData.SalesData.Sales {
        // Items and payments are mapped into new lists, so editing the returned lists leaves this
        // sale's own lists unchanged.
        return ResponseData.SalesData.Sales(
            _id = this.id,
            business_id = this.businessId,
            created_at = this.createdAt,
            discount = this.discount,
            payment_method = this.paymentMethod,
            offline_date = this.offlineDate,
            offline_sale_id = this.offlineSaleId,
            sync_status = this.syncStatus,
            register_id = this.registerId,
            pos_reference = this.posReference,
            sale_mode = this.salesMode,
            receipt_number =this.receiptNumber,
            sales_type =this.salesType,
            sale_agent =this.salesAgent,
            store_id =this.storeId,
            store_name =this.storeName,
            session_id =this.sessionId,
            customer_name =this.customerName,
            customer_email =this.customerEmail,
            balance =this.balance,
            amount =this.amountTendered,
            total_price =this.totalPrice,
            link =this.link,
            items = this.items.map { it.toSalesResponseItem()}.toMutableList(),
            payments = this.payments.map { it.toSharedResponseSalesPayment()}.toMutableList(),
            ticket_name = this.ticketName,
            ticket_status = this.ticketStatus
        )
    }

    /**
     * The first thirteen arguments are positional, so their order must match the CreateSale
     * constructor, and the second one is always an empty string. Payments, id and createdAt are
     * not sent. pos_payment_details is null whenever posPaymentDetail is null.
     */
    fun toCreateSale(): NetworkRequest.CreateSale {
        return NetworkRequest.CreateSale(
            this.businessId,
            "",
            this.paymentMethod,
            this.posReference,
            this.paymentChannel,
            this.tractionPosRef,
            this.registerId,
            this.sessionId,
            this.salesType,
            this.salesAgent,
            this.storeId,
            this.storeName,
            this.customerName,
            discount = this.discount,
            amount_tendered = this.amountTendered,
            total_price = this.totalPrice,
            balance = this.balance,
            items = this.items.map { it.toSalesResponseItem() }.toMutableList(),
            ticket_name = this.ticketName,
            ticket_status = this.ticketStatus,
            pos_payment_details = posPaymentDetail?.toRequestPaymentData()
        )
    }
}
