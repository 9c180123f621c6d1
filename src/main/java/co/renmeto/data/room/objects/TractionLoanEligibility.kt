/*
 * Serializable loan-eligibility record that holds ResponseData.LoanAccess parts for membership,
 * KYC, transaction count, transaction value and wallet, plus an eligible flag.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.ResponseData
import java.io.Serializable

/**
 * Each nested field defaults to a new no-argument instance, so none is null, and eligible starts
 * false.
 */
open class TractionLoanEligibility(
    var id: String = "",

    var membership_info: ResponseData.LoanAccess.MembershipInfo =
        ResponseData.LoanAccess.MembershipInfo(),

    var kyc: ResponseData.LoanAccess.Kyc = ResponseData.LoanAccess.Kyc(),

    var transactions_count: ResponseData.LoanAccess.TransactionsCount =
        ResponseData.LoanAccess.TransactionsCount(),

    var transactions_total_value: ResponseData.LoanAccess.TransactionsTotalValue =
        ResponseData.LoanAccess.TransactionsTotalValue(),

    var wallet: ResponseData.LoanAccess.Wallet =
        ResponseData.LoanAccess.Wallet(),

    var eligible: Boolean = false
) : Serializable
