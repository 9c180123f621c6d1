package co.renmeto.data.remote.model.retroObj

import java.io.Serializable

abstract class ResponseData {

    abstract class Kyc {

        /**
         * All fields default to "", so a no-argument constructor exists; being Serializable, any
         * added field must be serializable too.
         */
        data class KycResponse(
            var _id : String = "",
            var verificationType : String = "",
            var documentType: String = "",
            var verificationReference: String = "",
            var dateCreated: String = "",
            var updateDate : String = "",
            var verificationCode: String = "",
            var status: String = "",
            var businessId: String = ""
        ) : Serializable

        /**
         * Unlike KycResponse, not Serializable.
         */
        data class  KycVerificationStatus(
            var phone: String = "",
            var email: String = "",
            var account: String = "",
            var document: String = "",
        )
    }
}
