/*
 * Serializable holder for one invoice note's text, converted one-to-one into a SharedResponse
 * note.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

open class TractionInvoiceNote(
    var text: String = ""
) : Serializable {

    fun toSharedResponseNote(): SharedResponse.Notes {
        return SharedResponse.Notes(text)
    }
}
