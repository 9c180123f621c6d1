package co.renmeto.data.remote.model.retroObj

abstract class ResponseData {

    abstract class Wallet {

        /**
         * Every parameter has a default, so Kotlin also generates a no-argument constructor;
         * isApproved defaults to true.
         */
        data class GetKYCDocument(
            val userId: String = "",
            val documentTypeId: Int = 1,
            val documentUrl: String = "",
            val isApproved: Boolean = true,
            val id: String = "",
            val isActive: Boolean = false,
            val isDeleted: Boolean = false,
            val createdOn: String = "",
            val createdBy: String = "",
            val updatedOn: String = "",
            val updatedBy: String = ""
        )

    }
}
