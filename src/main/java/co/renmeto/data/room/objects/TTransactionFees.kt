/*
 * Holds a transaction's total, processing and terminal lease fees, all defaulting to 0.0.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

class TTransactionFees(
        var totalFee: Double = 0.0,
        var processingFee: Double = 0.0,
        var terminalLeaseFee: Double = 0.0) : Serializable
