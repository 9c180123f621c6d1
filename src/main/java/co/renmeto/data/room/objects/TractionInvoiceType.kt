/*
 * Serializable invoice type with a name and description, mapped by position onto a SharedResponse
 * type.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

open class TractionInvoiceType(
    var name: String = "",
    var desc: String = ""
) : Serializable {
    fun toSharedResponseType(): SharedResponse.Type {
        return SharedResponse.Type(name, desc)
    }
}
