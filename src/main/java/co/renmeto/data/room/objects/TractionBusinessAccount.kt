package co.renmeto.data.room.objects

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The account number itself is the key, so a second row with the same number conflicts. serverId
 * is indexed.
 */
@Entity(tableName = "accounts")
open class TractionBusinessAccount(
    @PrimaryKey
    var account_number: String = "",
    @ColumnInfo(index = true)
    var serverId: String = "",
    var business_name: String = "",
    var bank_name: String = "",
    var createdAt: String = "",
    var code: String = "",
    var bankLogo: String = ""

)
