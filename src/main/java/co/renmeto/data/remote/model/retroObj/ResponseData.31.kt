package co.renmeto.data.remote.model.retroObj

abstract class ResponseData {

    /**
     * The private constructor means this class is never instantiated and cannot be subclassed
     * outside its body, so it only groups nested types.
     */
    abstract class GUserDetail private constructor() {
        /**
         * Every property has a default, so Kotlin also generates a no-argument constructor, and
         * omitted values are empty strings, empty lists or false rather than null.
         */
        data class GUserResponse(
                var _id: String = "",
                var pricing_group: String = "",
                var user_id: String = "",
                var employees: List<String> = arrayListOf(),
                var name: String = "",

                var referral_code: String = "",
                var business_description: String = "",
                var business_use_case: NetworkRequest.BusinessUseCase = NetworkRequest.BusinessUseCase(),

                var created_at: String = "",
                var suspended: Boolean = false,
                var email: String = "",
                var category: String = "",
                var logo: String = "",
                var phone: String = "",
                var address: SharedResponse.Address = SharedResponse.Address(),
                var loyalty_active: Boolean = false
        )

    }
}
