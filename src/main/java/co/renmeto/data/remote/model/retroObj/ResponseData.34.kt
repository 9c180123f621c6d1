package co.renmeto.data.remote.model.retroObj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Nested KYC response models: bank entries, bank name enquiry results and bank verification data.
abstract class ResponseData{

    abstract class Kyc{
        data class KycBanks(
            var name: String = "",
            var bank_code: String = "",
            var bank_logo: String = ""
        )

        data class KycBankNameEnquiryItems(var items: KycBankNameEnquiry = KycBankNameEnquiry())
        /**
         * Gson maps the capitalised JSON keys AccountName and AccountNumber onto these properties
         * through SerializedName; the class is Serializable.
         */
        data class KycBankNameEnquiry(
            @field:SerializedName("AccountName") var accountName: String = "",
            @field:SerializedName("AccountNumber") var accountNumber: String = ""
        ): Serializable

        /**
         * Property names match the snake_case JSON keys directly, with no annotations. Because
         * every parameter has a default, a no-arg constructor exists and absent fields stay empty.
         */
        data class KycVerifyBankData(
            var _id: String = "",
            var created_at: String ="",
            var updated_at: String  ="",
            var business_name: String  ="",
            var business_id: String  ="",
            var settlement_bank: String  ="",
            var subaccount_id: String  ="",
            var bvn: String  ="",
            var account_number: String  ="",
            var code: String  ="",
            var rubies_bank_code: String  ="",
            var bank_logo: String  ="",
        )
    }

}
