/*
 * Serializable customer record whose fields all have defaults, with sync_status starting true.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

open class TractionCustomer(
    var id: String = "",
    var business_id: String = "",
    var last_name: String = "",
    var first_name: String = "",
    var company_name: String = "",
    var offlineId: String = "",
    var sync_status: Boolean = true,
    var email: String = "",
    var phone: String = "",
    var note: String = "",
    var mainPhone: String = "",
    var dayMonth: String = "",
    var city: String = "",
    var street: String = "",
    var state: String = "",
    var country: String = "",
    var created_at: String = "",
    var lastActiveDate: String = ""
) : Serializable {
    /**
     * Uses first and last name when first_name is not blank, so first "Sam" with an empty last
     * name gives "Sam "; otherwise it falls back to company_name.
     */
    open fun simpleName(): String {
        return if (first_name.isNotBlank()) "$first_name $last_name" else company_name
    }
}
