/*
 * Plain value holder for one account balance: type, amount type, currency, sign and amount.
 */
package co.valnovia.iso8583nibsslib.data.localDataSource.entity

import co.valnovia.iso8583nibsslib.utils.AccountType

data class AccountBalance(
    val accountType: AccountType,
    val amountType: String,
    val currencyCode: String,
    val amountSign: Char,
    val amount: Long
)
