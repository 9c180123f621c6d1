package co.renmeto.data.remote.model.retroObj

import com.google.gson.annotations.SerializedName

/**
 * Nested types do not extend this class; it only groups response models under one name.
 */
sealed class ResponseData {

    sealed class UserData {

        /**
         * A missing "user" key leaves an empty User whose _id is "", so a non-null user does not
         * mean one was sent.
         */
        data class UserResponse(

            @SerializedName("token")
            var token: String = "",

            @SerializedName("user")
            var user: User = User()
        )

        /**
         * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
         * defaults for absent keys, but an explicit JSON null still overwrites them despite the
         * non-null types.
         */
        data class User(
            @SerializedName("_id")
            var _id: String = "",

            @SerializedName("business")
            var business: String = "",

            @SerializedName("validated")
            var validated: Boolean = false,

            @SerializedName("created_at")
            var created_at: String = "",

            @SerializedName("email")
            var email: String = "",

            @SerializedName("name")
            var name: String = "",

            @SerializedName("role")
            var role: String = "",

            @SerializedName("phone")
            var phone: String = "",

            @SerializedName("permissions")
            var permissions: List<Business.RoleFeature> = arrayListOf(),

            @SerializedName("updated_at")
            var updated_at: String = "",

            @SerializedName("user_type")
            var user_type: String = "",

            @SerializedName("last_login")
            var last_login: String = "",

            @SerializedName("online_catalog")
            var online_catalog: BusinessSettings.OnlineCatalogData = BusinessSettings.OnlineCatalogData(),

            @SerializedName("online_store_url")
            var online_store_url: String = "",

            @SerializedName("online_store")
            var online_store: Boolean = false,

            @SerializedName("stores")
            var stores: List<SharedResponse.NameAndId> = arrayListOf(),

            @SerializedName("payment_option")
            var payment_option: List<String> = arrayListOf(),

            )
    }
}
