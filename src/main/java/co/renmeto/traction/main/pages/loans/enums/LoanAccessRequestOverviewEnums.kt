/*
 * Holds the two statements a user confirms on the loan request overview, each a label string
 * resource plus a key the view model uses to find the matching field.
 */
package co.renmeto.traction.main.pages.loans.enums

import co.renmeto.traction.R

enum class LoanAccessRequestOverviewEnums(
    val label: Int,
    var key: String
) {
    MAKESTRANSACTIONVALUEMONTHLY(
        R.string.my_business_makes_atleast_transactions_desc,
        "makesTransactionValueMonthly"
    ),
    WILLINGTOSIGNUPONPAYMENTSOLUTIONS(
        R.string.i_am_willing_to_immediately_signup_for_traction_payment_solutions,
        "willingToSignUpOnPaymentSolutions"
    );
}
