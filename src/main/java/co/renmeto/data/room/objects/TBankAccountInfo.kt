/*
 * Holds bank account details for a transaction and copies them into a
 * ResponseData.SalesData.BankDetails.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.ResponseData
import java.io.Serializable

class TBankAccountInfo(
    var bankName: String = "",
    var accountName: String = "",
    var accountNumber: String = "",
    var transactionReference: String = "",
    var bankLogo: String = ""
) : Serializable {
    fun toResponseDataBankDetails(): ResponseData.SalesData.BankDetails {
        // The five strings are passed by position, so their order must match the BankDetails
        // constructor, or values are swapped without any error.
        return ResponseData.SalesData.BankDetails(
            bankName, accountName, accountNumber, transactionReference, bankLogo
        )
    }
}
