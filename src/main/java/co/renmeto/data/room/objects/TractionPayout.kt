/*
 * Describes a payout: its status, dates, payment count and amounts, along with fee and charge
 * breakdowns, bank details and the payments it covers.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

/**
 * Every property is mutable and has a default, with nested objects set to new instances and the
 * list set to a new empty one, so no property starts out null.
 */
open class TractionPayout(var id: String = "",
                     var createdAt: String = "",
                     var dateOfPayment: String = "",
                     var paymentStatus: String = "",
                     var noOfPayment: Int = 0,
                     var totalValueOfPayment: Double = 0.0,
                     var transactionAmount: Double = 0.0,
                     var netPayout: Double = 0.0,
                     var transactionFees: TTransactionFees = TTransactionFees(),
                     var paymentCharges: TractionPaymentCharges = TractionPaymentCharges(),
                     var payoutBankDetails: TBankAccountInfo = TBankAccountInfo(),
                     var listOfPayment: MutableList<TractionPayment> = arrayListOf()) : Serializable
