package co.renmeto.data.room.objects

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stores are stored in this table's stores column, as text through RoomConverters.
 */
@Entity(tableName = "TractionUser")
class TractionUser(
    @PrimaryKey
    var id: String = "",
    var email: String = "",
    var name: String = "",
    var role: String = "",
    var validated: Boolean = false,
    var stores: List<TractionBusinessStore> = mutableListOf()
) {
    @androidx.room.Ignore
    constructor() : this("" , "", "")

}
