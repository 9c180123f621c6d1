/*
 * Bundles four required immutable strings; none has a default value.
 */
package co.renmeto.data.room.objects

class TMSParams(
        val CA: String, val CAL: String, val CC: String, val MT: String
)
