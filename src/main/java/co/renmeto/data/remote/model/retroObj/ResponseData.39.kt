package co.renmeto.data.remote.model.retroObj

// Holds the nested LoanAccess data types for transaction counts, transaction totals and wallet status.
abstract class ResponseData (
    val bureau: ResponseData.Bureau?=null,
    val loanGuarantor: ResponseData.LoanGuarantor?=null,
    val clima: ResponseData.Clima?=null,
    val low_poverty_index: ResponseData.LowPovertyIndex?=null

){
    /**
     * The nested classes do not extend LoanAccess, so it only groups them by name.
     */
    sealed class LoanAccess {

        /**
         * Ints default to -1 and eligible to false, so a missing field never reads as a real zero
         * or a pass.
         */
        data class TransactionsCount(
            var period: Int = -1,
            var minimumAmount: Int = -1,
            var minimumCount: Int = -1,
            var actualCount: Int = -1,
            var eligible: Boolean = false
        )

        data class TransactionsTotalValue(
            var period: Int = -1,
            var minimumValue: Int = -1,
            var actualValue: Int = -1,
            var eligible: Boolean = false,
            var last30DaysValue: Int = -1,
            var last31to60DaysValue: Int = -1
        )

        data class Wallet(
            var hasWallet: Boolean = false,
            var eligible: Boolean = false
        )
    }


}
