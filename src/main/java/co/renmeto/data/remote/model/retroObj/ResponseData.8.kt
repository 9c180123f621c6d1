package co.renmeto.data.remote.model.retroObj

// Response models for businesses, their employees, features and roles.
abstract class ResponseData {

    sealed class Business {
        /**
         * Extends the create-employee request, adding an id, last login and active flag to the
         * fields it inherits.
         */
        data class Employee(
            val _id: String = "",
            val last_login: String = "",
            val active: Boolean = false) : NetworkRequest.CreateEmployee()

        data class CreateBusinessResponse(
            var business: BusinessData = BusinessData()
        ){
        }
        /**
         * Every field has a default, so CreateBusinessResponse can start from an empty
         * BusinessData.
         */
        data class BusinessData(
            val _id: String = "",
            val user_id: String = "",
            val created_at: String = "",
            val pricing_group: String = "",
            val suspended: Boolean = false,
            val loyalty_active: Boolean = false
        ) : NetworkRequest.CreateBusiness()

        data class Features(
            val _id: String = "",
            val Feature: String = "",
            val Method: String = "",
            val Route: String = "",
        )

        data class BusinessRoles(
            val _id: String = "",
            val businessid: String = "",
            val business_id: String = "",
            val features: List<RoleFeature> = mutableListOf(),
            val role: String = "",
            val stores: List<SharedResponse.NameAndId> = mutableListOf()
        )

        /**
         * Unlike the other models here, none of these fields has a default, so all three must be
         * supplied.
         */
        data class RoleFeature(
            val name: String, val method: String, val route: String
        )
    }
}
