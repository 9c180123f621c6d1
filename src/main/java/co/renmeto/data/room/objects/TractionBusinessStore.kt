/*
 * Plain Serializable store record whose fields default to empty strings or false; it can narrow
 * itself to an id-and-name pair.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

open class TractionBusinessStore(
    var _id: String = "",
    var business_id: String = "",
    var business_name: String = "",
    var name: String = "",
    var phone: String = "",
    var email: String = "",
    var city: String = "",
    var town: String = "",
    var state: String = "",
    var street: String = "",
    var has_register: Boolean = false
) : Serializable {
    /**
     * Uses _id, not business_id, as the pair's id.
     */
    fun toStoreNameAndId(): SharedResponse.NameAndId {
        return SharedResponse.NameAndId(_id, name)
    }
}
