/*
 * Lists four loan access selling points, each carrying an icon drawable, a title string, a
 * description string and a key; entries hold resource IDs only, so callers resolve them through
 * Android resources.
 */
package co.renmeto.traction.main.pages.loans.enums

import co.renmeto.traction.R

enum class LoanAccessPropositionEnums(
    val iconRes: Int,
    val text: Int,
    val desc: Int,
    var key: String
) {
    GETINSTANTCASH(
        R.drawable.ic_instant_cash,
        R.string.get_rapid_access_to_instant_cash,
        R.string.str_transact_on_traction_and_get_funds_deposited_into_your_traction_wallet,
        "instantCashKey"
    ),
    LOWINTERESTRATES(
        R.drawable.ic_transaction_graph,
        R.string.low_interest_rates,
        R.string.str_low_interest_rates_description,
        "lowInterestRatesKey"
    ),
    /**
     * The key does not follow the entry name, so any lookup by key must use this exact string.
     */
    FLEXIBLEREPAYMENTS(
        R.drawable.ic_loan_transactions,
        R.string.flexible_repayments,
        R.string.str_flexible_repayment_description,
        "easyTrackingAndRepaymentKey"
    ),
    UNLOCKHIGHERLIMITS(
        R.drawable.ic_unlock,
        R.string.unlock_higher_limits_with_more_transactions,
        R.string.str_increase_your_loan_limit_by_performing_more_transactions_on_traction,
        "unlockHigherLimitsKey"
    )
}
