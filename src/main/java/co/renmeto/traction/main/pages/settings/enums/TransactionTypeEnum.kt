/*
 * Transaction types, each holding only a string resource id for its label, with bank transfers
 * split into fixed and dynamic.
 */
package co.renmeto.traction.main.pages.settings.enums

import co.renmeto.traction.R

enum class TransactionTypeEnum(val transactionType:Int) {
    BANK_TRANSFER_FIXED(R.string.bank_transfer_fixed),
    BANK_TRANSFER_DYNAMIC(R.string.bank_transfer_dynamic),
    POS(R.string.pos),
    ONLINE_PAYMENT(R.string.online_payment)
}
