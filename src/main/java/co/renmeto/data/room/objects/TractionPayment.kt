/*
 * Mutable, Serializable record of one payment to a business, joining customer, store and payout
 * details with nested charge and log objects.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

/**
 * Dates are plain strings and amounts are Doubles; the nested objects start as fresh default
 * instances instead of null, and Java serialization of this class also serializes them.
 */
open class TractionPayment(
    var id: String = "",
    var payoutId: String = "",
    var businessId: String = "",
    var businessEmail: String = "",
    var businessName: String = "",
    var businessPhone: String = "",
    var customerName: String = "",
    var dateOfPaymentByCustomer: String = "",
    var offlineDate: String = "",
    var paymentStatus: String = "",
    var paymentMethod: String = "",
    var paymentChannel: String = "",
    var createdAt: String = "",
    var updatedAt: String = "",
    var storeId: String = "",
    var storeName: String = "",
    var dateOfPaymentByTraction: String = "",
    var paymentReference: String = "",
    var amountPaid: Double = 0.0,
    var netFeeDueMerchant: Double = 0.0,
    var paymentCharges: TractionPaymentCharges = TractionPaymentCharges(),
    var paymentLogDetails: TPaymentLogDetails = TPaymentLogDetails(),
    var paymentAccountName: String = ""
): Serializable
