/*
 * Holds the fee breakdown of a payment as read-only doubles, each zero when not given, and is
 * serializable.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

open class TractionPaymentCharges(val totalFee: Double = 0.0,
                             val transactionFee: Double = 0.0,
                             val vatFee: Double = 0.0,
                             val stampDuty: Double = 0.0,
                             val loanFee: Double = 0.0
) : Serializable
