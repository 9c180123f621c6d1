/*
 * Stores a terminal's assignment to a store and converts it to the shared response model.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

open class TPOSTerminalAssignment(
        var businessId: String = "",
        var dateAssigned: String = "",
        var storeId: String = "",
        var storeName: String = "",
        var terminalId: String = "",
        var terminalName: String = "",
        var serialNo: String = "",
        var bankLogoUrl: String = ""
) : Serializable {

    /**
     * Arguments are positional and all strings, so their order must match the SharedResponse
     * constructor's parameters; a swap compiles silently.
     */
    fun toSharedResponseTerminalAssignment() = SharedResponse.POSTerminalAssignment(
            businessId,
            dateAssigned,
            storeId,
            storeName,
            terminalName,
            terminalId,
            serialNo,
            bankLogoUrl
    )
}
