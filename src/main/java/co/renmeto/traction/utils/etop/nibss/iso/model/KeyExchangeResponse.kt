/*
 * Holds the keys and parameters downloaded by a key exchange, and its string form shows the
 * downloaded parameters but not the keys.
 */
package co.renmeto.traction.utils.etop.nibss.iso.model

import co.valnovia.iso8583nibsslib.model.DownloadParameter
import co.valnovia.iso8583nibsslib.model.DownloadedKeys

class KeyExchangeResponse(
    var downloadedKeys: DownloadedKeys,
    var downloadParameter: DownloadParameter
) {
    override fun toString(): String {
        // The tmk, tsk and tpk labels print fixed asterisks and never read downloadedKeys, so no
        // key value reaches this text.
        return "KeyExchangeResponse{" +
                "tmk=****" +
                ", tsk=****" +
                ", tpk=****" +
                ", downloadParameter=" + downloadParameter +
                '}'
    }

}
