package co.renmeto.data.remote.model.retroObj

/**
 * Only a namespace; the nested classes are not inner, so they need no NetworkRequest instance.
 */
abstract class NetworkRequest {
        data class MapVirtualAccountToWallet(
            var id: String = "",
            var businessId: String = "",
            var customAccountName: String = "",
            var customAccountNumber: String = "",
            var bankName: String = "",
            var bankCode: String = ""
        )

        data class SearchBeneficiary( val accountnumber: String = "", val bankcode: String = "")

        data class AddBeneficiary( val accountnumber: String = "", val accountname: String = "", val kyc: String = "", val bvn: String = "", val bankcode: String = "", val isdefault: Boolean = false, val userid: String = "")


        /**
         * Amount is text here, unlike PurchaseAirTime, so its formatting is left to the caller.
         */
        data class TransferMoney(val amount: String = "", val narration: String = "", val craccountname: String = "", val bankname: String = "", val draccountname: String = "", val craccount: String = "", val bankcode: String = "")

        data class PurchaseAirTime( var serviceId: String = "",  var amount: Double = 0.0, var phone: String = "")
}
