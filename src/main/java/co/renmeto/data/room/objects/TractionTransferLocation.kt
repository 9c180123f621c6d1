/*
 * Pairs a store id with its name for a transfer's source or destination, and converts it to the
 * shared remote store name and id model.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

class TractionTransferLocation(
    var store_id: String = "",
    var store_name: String = "",
): Serializable {

    fun toSharedResponseNameAndId(): SharedResponse.StoreNameAndId{
        return SharedResponse.StoreNameAndId(
            store_id =  this.store_id,
            store_name =  this.store_name,
        )
    }
}
