package co.renmeto.data.remote.model.retroObj

/**
 * Has no members of its own; it only groups the request body types nested below.
 */
abstract class NetworkRequest {
    data class ProductCount(
        var product_id: String,
        var variant_id: String?,
        var expected: Int,
        var counted: Int,
        var category: String,
        var name: String,
        var reason: String = ""
    )

    data class CreateStockCount(
        var name: String,
        var location: String,
        var products: List<ProductCount>,
        var link:String = "",
        var business_id:String = "",
    )

    /**
     * Open rather than a data class, so no equals, copy or component functions are generated;
     * every field has a default.
     */
    open class CreateEmployee(
        val email: String = "",
        val phone: String = "",
        val first_name: String = "",
        val last_name: String = "",
        val role: String = "",
        val password: String = "",
        val stores: List<SharedResponse.NameAndId>? = null,
    )

    open class CreateBusiness(
        val name: String = "",
        val category: String = "",
        val phone: String = "",
        val email: String = "",
        val web_link: String = "",
        val logo: String = "",
        val business_description: String = "",
        val business_use_case: BusinessUseCase = BusinessUseCase(),
        val address: SharedResponse.Address = SharedResponse.Address(),
        val referral_code: String = "",
    )

    data class BusinessUseCase(
        val sell_by_pos: Boolean = false,
        val sell_by_invoice: Boolean = false,
        val sell_by_online: Boolean = false,
    )

    data class RoleFeature(
        val name: String, val route: String, val method: String
    )

    /**
     * stores has no default, so it must always be passed even when every other argument is left
     * out.
     */
    data class CreateBusinessRole(
        val businessid: String = "",
        val role: String = "",
        val features: List<RoleFeature> = arrayListOf(),
        val stores: List<SharedResponse.NameAndId>
    )

}
