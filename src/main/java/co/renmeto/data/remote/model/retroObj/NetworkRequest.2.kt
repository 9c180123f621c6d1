package co.renmeto.data.remote.model.retroObj

/**
 * Serves only as a namespace: nested classes are not inner, so each is built without any
 * NetworkRequest instance.
 */
abstract class NetworkRequest {

    data class SendInvoice(
        val email: String,
        val subject: String,
        val note: String,
        val invoice: String,
        val theme: String,
        val send_to_self: Boolean,
        val payment_option: String,
        val payment_method: List<String>
    )

    data class ResetPassword(
        val id: String,
        val email: String
    )

    open class EmployeeUser(
        val business: String = "",
        val active: Boolean = false,
        val email: String = "",
        val role: String = "",
        val phone: String = "",
        val first_name: String = "",
        val last_name: String = ""
    )

    /**
     * Unlike EmployeeUser, every field except stores must be passed; stores defaults to an empty
     * list.
     */
    open class UpdateEmployee(
        val business: String,
        val active: Boolean,
        val email: String,
        val role: String,
        val phone: String,
        val first_name: String,
        val last_name: String,
        val stores: List<SharedResponse.NameAndId> = mutableListOf()
    )

    /**
     * Every field has a default, so Payment() is valid with amount 0.0 and currency "NGN".
     */
    data class Payment(
        val id: String = "",
        val name: String = "",
        val amount: Double = 0.0,
        val currency: String = "NGN",
        val date: String = ""
    )

    /**
     * address starts as a default Address rather than null, but null may still be assigned.
     */
    open class CreateCustomer(
        var first_name: String = "",

        var last_name: String = "",

        var company_name: String = "",

        var phone: String = "",

        var email: String = "",

        var address: SharedResponse.Address? = SharedResponse.Address(),

        var business: String = "",

        var main_phone: String = "",

        var notes: String = "",

        var day_month: String = ""
    )


    open class OfflineCustomer(
        var first_name: String = "",

        var last_name: String = "",

        var company_name: String = "",

        var phone: String = "",

        var email: String = "",

        var address: SharedResponse.Address? = SharedResponse.Address(),

        var business: String = "",

        var offline_cust_id: String = ""
    )


}
