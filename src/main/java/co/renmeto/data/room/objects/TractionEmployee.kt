/*
 * Employee record that can be serialized, holding identity, contact, role, activity flag and
 * optional linked stores, with a display-name helper.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

open class TractionEmployee(
    var business_id: String = "",
    var id: String = "",
    var f_name: String = "",
    var l_name: String = "",
    var email: String = "",
    var phone: String = "",
    var created_at: String = "",
    var role: String = "",
    var active: Boolean = false,
    var stores: List<TractionBusinessStore>? = null
) : Serializable {
    /**
     * Joins first and last name with one space, so empty parts leave a stray or lone space.
     */
    fun name(): String {
        return "$f_name $l_name"
    }
}
