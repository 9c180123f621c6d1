/*
 * A bank stored in KycBanks and keyed by its code. Gson fills bankCode from code and bankName from
 * name.
 */
package co.renmeto.data.room.objects

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "KycBanks")
open class KycBanks(
    @SerializedName("code")
    @PrimaryKey
    var bankCode: String = "",

    @SerializedName("name")
    var bankName: String = ""
) : Serializable
