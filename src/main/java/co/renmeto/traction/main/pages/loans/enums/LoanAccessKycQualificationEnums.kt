/*
 * Enumerates three identity checks for loan access, each pairing a status drawable, a label string
 * resource and a lookup key.
 */
package co.renmeto.traction.main.pages.loans.enums

import co.renmeto.traction.R

enum class LoanAccessKycQualificationEnums(
    val iconRes: Int,
    val text: Int,
    var key: String
) {
    EMAILVERIFICATION(
        R.drawable.ic_failed_cross,
        R.string.email_verification,
        "emailVerification"
    ),
    PHONEVERIFICATION(
        R.drawable.ic_failed_cross,
        R.string.phone_verification,
        "phoneVerification"
    ),
    /**
     * Unlike the other two entries, this one starts with the success icon.
     */
    IDVERIFICATION(
        R.drawable.ic_success_check,
        R.string.identity_verification,
        "idVerificationKey"
    )
}
