package co.renmeto.data.remote.model.retroObj

/**
 * The nested classes don't extend NetworkRequest, so it only groups them.
 */
sealed class NetworkRequest {

    /**
     * All fields default to empty strings, so every class here also has a no-argument constructor.
     */
    data class CreateVerifyBvn(
        var userId: String = "",
        var idType: String = "",
        var idNumber: String = "",
        var dob: String = "",
        var photoUrl: String = ""
    )

    data class CreateVerifyDocument(
        var userId: String = "",
        var idType: String = "",
        var idNumber: String = "",
        var dob: String = "",
        var photoUrl: String = "",
        var documentUrl: String = ""
    )

    data class CreateVerifyBankDetails(
        var verificationType: String = "",
        var verificationReference: String = "",
        var bankName: String = "",
        var bankCode: String = "",
        var accountOwner: String = ""
    )

    data class KycSettlementPrefType(var settlement_type: String = "")
    data class KycCreateWallet(var pin: String = "")

    data class Contact(
        var lastName: String = "",
        var email: String = ""
    )
}
