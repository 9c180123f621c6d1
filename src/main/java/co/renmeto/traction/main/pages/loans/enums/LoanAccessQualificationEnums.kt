/*
 * Defines four loan qualification criteria, each with a numbered icon, a criterion text, a status
 * string and a key; declaration order matches icons one through four.
 */
package co.renmeto.traction.main.pages.loans.enums

import co.renmeto.traction.R

enum class LoanAccessQualificationEnums(
    val iconResource: Int,
    val text: Int,
    val status: Int,
    var key: String
) {
    REGISTEREDPOSORFIXEDACCOUNT(
        R.drawable.ic_number_one,
        R.string.registered_a_pos_or_fixed_account_with_traction_for_at_least_2_months,
        R.string.pending,
        "registeredPosOrFixedAccountKey"
    ),
    COMPLETETRANSACTIONCOUNT(
        R.drawable.ic_number_two,
        R.string.completed_atleast_twenty_five_transactions_over_thirty_days,
        R.string.pending,
        "CompleteNumberOfTransactionsKey"
    ),
    COMPLETETOTALTRANSACTIONVALUE(
        R.drawable.ic_number_three,
        R.string.complete_an_average_value_of_hundred_thousand_in_transactions_per_month,
        R.string.pending,
        "CompleteValueOfTransactionsKey"
    ),
    HAVEWALLET(
        R.drawable.ic_number_four,
        R.string.have_an_active_traction_merchant_wallet,
        R.string.pending,
        "haveWalletKey"
    )
}
