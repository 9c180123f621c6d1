package co.renmeto.data.remote.model.retroObj

// Nested request models; the data classes provide copy, equality and string
// forms.
sealed class NetworkRequest {

    /**
     * Only email may be null, and no field has a default, so every value must be passed.
     */
    data class SignUp(
        val email: String?,
        val password: String,
        val first_name: String,
        val last_name: String,
        val role: String,
    )


    data class Invite(
        val business_name: String = "",
        val email: String = "",
        val first_name: String = "",
    )


    /**
     * email is var, so it can be reassigned after construction.
     */
    data class Login(
        var email: String = "",
        val password: String = ""
    )

    data class RegisterPushToken(
        var merchantId: String = "",
        val clientToken: String = "",
    )

    data class RecoverPassword(val email: String)

    data class RefreshToken(val token: String)

    public data class CreateCollection(val name: String)

    public data class Status(val status: String)

    public data class OrderStatus(
        val order_status: String = "",
        val order_note: String = "",
        val order_percent: Int = 0,
    )

    public data class ProductsByCategory(val categories: List<String>)

    data class AddProductsToCategory(val category: String, val products: List<String>)

    /**
     * Unlike the others, this is a plain open class, so it has no generated equals, copy or
     * toString and can be subclassed.
     */
    open class BusinessAccount(
        var business_name: String = "",
        var settlement_bank: String = "",
        var account_number: String = "",
        var bvn: String = "",
        var traction_bank_code: String = "",
    )
}
