package co.renmeto.data.room.objects

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Stores are marked Ignore, so a user loaded from this table has none.
 */
@Entity(tableName = "trac_users")
class TractionUser(
    @PrimaryKey
    var id: String = "",
    var email: String = "",
    var name: String = "",
    var role: String = "",
    var validated: Boolean = false,
    @Ignore var stores: List<TractionBusinessStore> = mutableListOf()
) {
    @androidx.room.Ignore
    constructor() : this("" , "", "")

}
