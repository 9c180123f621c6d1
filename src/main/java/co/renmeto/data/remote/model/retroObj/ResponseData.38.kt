package co.renmeto.data.remote.model.retroObj

/*
 * Loan access response models: the response itself and its membership
 * and KYC info holders.
 */
sealed class ResponseData {


    /**
     * The data classes below are nested in LoanAccess but do not extend it; it only groups them.
     */
    sealed class LoanAccess {


        /**
         * Top-level eligible is a separate field; nothing here derives it from the nested eligible
         * flags.
         */
        data class LoanAccessResponse(

            var id: String = "",

            var membershipInfo: MembershipInfo = MembershipInfo(),

            var kyc: Kyc = Kyc(),

            var transactionsCount: TransactionsCount = TransactionsCount(),

            var transactionsTotalValue: TransactionsTotalValue = TransactionsTotalValue(),

            var wallet: Wallet = Wallet(),

            var eligible: Boolean = false
        )


        /**
         * Day counts default to -1, so an unset value stays distinct from zero days.
         */
        data class MembershipInfo(

            var eligible: Boolean = false,

            var dateRegisteredPOS: String = "",

            var dateCreatedFixedAccount: String = "",

            var dateRegisteredPosOrFixedAccount: String = "",

            var daysSinceRegisteredPosOrFixedAccount: Int = -1,

            var expectedDaysSinceRegisteredPosOrFixedAccount: Int = -1,

            var eligibleDate: String = ""
        )

        data class Kyc(

            var eligible: Boolean = false,

            var emailVerified: Boolean = false,

            var phoneVerified: Boolean = false,

            var identityVerified: Boolean = false
        )
    }


}
