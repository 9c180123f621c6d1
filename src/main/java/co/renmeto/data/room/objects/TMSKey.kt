/*
 * Groups eight immutable strings; unlike most neighbours, it is neither open nor Serializable.
 */
package co.renmeto.data.room.objects

class TMSKey(
        val mek: String,
        val mkcv: String,
        val sek: String,
        val skcv: String,
        val pkek: String,
        val pkcv: String,
        val encSek: String,
        val encPek: String
)
