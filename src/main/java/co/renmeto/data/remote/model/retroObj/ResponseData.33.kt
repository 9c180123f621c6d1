package co.renmeto.data.remote.model.retroObj

import java.util.ArrayList

/**
 * This class represents the Response Only Object
 * You should not duplicate any structure in this class, look to reuse as much as possible
 */
abstract class ResponseData {

    /**
     * Only a namespace: the nested classes do not extend it, so a when over this type matches none
     * of them.
     */
    sealed class RegisterPushTokenData {
        data class RegisterPushToken(
                var title: String,
                var body: String
        )

        /**
         * items is nullable despite the empty default, so callers must handle both null and an
         * empty list.
         */
        data class RegisterPushTokenResponse(
                /**
                 * The list of data
                 */
                val items: List<Notifications.NotificationResponse>? = ArrayList()
        )
    }

    sealed class Kyc {

        /**
         * Every parameter has a default, so a no-argument constructor also exists; fields left out
         * read as "", -1 or false.
         */
        data class KycWalletPinChanged(
                var userGUID : String = "",
                var userSecurePin : String = "" ,
                var id : Int = -1,
                var isActive : Boolean = false,
                var isDeleted : Boolean = false,
                var createdOn : String = "",
                var createdBy : Int = -1,
                var updatedOn : String = "",
                var updatedBy : Int = -1
        )

        data class KycWalletExists(
                var items : String = ""
        )


        data class KycCreateWallet(
                var id: Int = -1,
                var walletid: String = "",
                var userguid: String = "",
                var amount: Int = -1,
                var ispinset: Boolean = false,
                var virtualaccounts: List<String> = ArrayList()
        )

        data class TractionImage(
                var file: String = ""
        )

        data class KycBanksList(
                /** The list of data **/
                var items: List<KycBanks> = ArrayList()
        )
    }


}
