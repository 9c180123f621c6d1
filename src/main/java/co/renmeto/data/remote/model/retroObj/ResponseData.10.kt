package co.renmeto.data.remote.model.retroObj

import java.io.Serializable

abstract class ResponseData {

    // Finance payloads: bank account, business account, BVN and bank details.
    sealed class Finance {

        /**
         * All-default properties give a no-argument constructor.
         */
        data class BVNData(
            var bvn: String = "",
            var first_name: String = "",
            var last_name: String = "",
            var mobile: String = "",
            var formatted_dob: String = "",
            var dob: String = ""
        ) : Serializable

        data class AccountData(
            var bank_name: String = "",
            var account_name: String = "",
            var account_number: String = ""
        ) : Serializable

        /**
         * Unlike the other finance payloads, this is not Serializable.
         */
        data class BankData(
            var id: Int = 0,
            var name: String = "",
            var code: String = ""
        )

        /**
         * Java serialization saves inherited NetworkRequest.BusinessAccount fields only if that
         * superclass is itself Serializable.
         */
        data class BusinessAccountData(
            var _id: String = "",
            var code: String = "",
            var bank_logo: String = "",
            var created_at: String = "",
        ) : NetworkRequest.BusinessAccount(), Serializable

    }

}
