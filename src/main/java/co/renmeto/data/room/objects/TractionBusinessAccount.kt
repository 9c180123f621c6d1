package co.renmeto.data.room.objects

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The account number itself is the key, so a second row with the same number conflicts.
 */
@Entity(tableName = "TractionBusinessAccount")
open class TractionBusinessAccount(
    @PrimaryKey
    var account_number: String = "",
    var serverId: String = "",
    var business_name: String = "",
    var bank_name: String = "",
    var createdAt: String = "",
    var code: String = "",
    var bankLogo: String = ""

)
