package co.renmeto.data.remote.model.retroObj

import java.io.Serializable

sealed class ResponseData{

    /**
     * Register models: the register itself and its nested helper types (cash movements,
     * register history and the assigned user).
     */
    sealed class Register{

        /**
         * Every field has a default, so Kotlin also generates a no-argument constructor, and
         * absent values read as empty strings, zero or false. Unlike its nested types, this class
         * does not implement Serializable.
         */
        data class RegisterData(
            var _id: String = "",
            var date: String = "",
            var opened: Boolean = false,
            var amount: Int = 0,
            var opening_float: Int = 0,
            var cash: Int = 0,
            var card: Int = 0,
            var note: String = "",
            var session_id: String = "",
            var assigned: AssignedUser = AssignedUser(),
            var cash_movement: List<CashMovement> = ArrayList(),
            var history: List<RegisterHistory> = ArrayList(),
            var CashierTrail: List<String?>? = ArrayList(),
            var report_on_close: Boolean = false,
            var print_on_close: Boolean = false,
            var show_cash_movement: Boolean = false,
            val business_id: String = "",
            val name: String = "",
            val store_id: String = "",
            val location: String = "")

        data class CashMovement(
            var note: String = "",
            var action: String = "",
            var session_id: String = "",
            var date: String = "",
            var amount: Int = 0) : Serializable

        /**
         * Open rather than a data class, so equals and hashCode compare identity and no copy is
         * generated.
         */
        open class RegisterHistory(
            var session_id: String = "",
            var date: String = "",
            var amount: Int = 0) : Serializable

        data class AssignedUser(
            var id: String = "",
            var name: String = "",
        ): Serializable
    }
}
