package co.renmeto.data.room.objects

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id as 0 lets Room assign the next key on insert.
 */
@Entity(tableName = "TractionBanks")
open class TractionBanks(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var bank_name: String = "",
    var bank_code: String = "",
    var bank_logo: String = ""
)
