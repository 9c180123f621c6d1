package co.renmeto.data.remote.model.retroObj

/**
 * Nested classes don't extend their enclosing sealed classes; nesting only groups them.
 */
sealed class ResponseData {

    sealed class CustomerData {

        data class Customer(
            var _id: String = "",
            var created_at: String = "",
            var last_active_date: String = "",
            var sync_status: Boolean = true,
            var offline_cust_id: String = ""
        ) : NetworkRequest.CreateCustomer()

        data class CustomerResponse(
            var customer: Customer = Customer()
        )

        data class AllCustomerData(
            val items: List<Customer>? = arrayListOf(),
            val metaData: SharedResponse.ResponseMetaData = SharedResponse.ResponseMetaData()
        )
    }

    sealed class RequestTerminalData {

        data class RequestTerminal(
            var _id: String = "",
            var created_at: String = "",
            var sync_status: Boolean = true
        ) : NetworkRequest.RequestTerminal()

        /**
         * Count defaults to -1, which no real count can equal, so an unset value stays
         * distinguishable from zero.
         */
        data class RequestTerminalCountResponse(
            var count: Int = -1
        )

        data class RequestTerminalResponse(
            val items: List<RequestTerminal>? = arrayListOf()
        )

    }

    sealed class ProductData {
        
        data class ProductCustomFields(
            val color: String = ""
        )

        data class ProductCategory(
            val _id: String = "",
            var name: String = "",
            var count: Int = 0
        )
    }
}
