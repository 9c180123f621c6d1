/*
 * Room row in KycStatus whose id defaults to DataUtil.getFormattedUUID(). Gson fills document from
 * picfrontif.
 */
package co.renmeto.data.room.objects

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import co.renmeto.data.utils.DataUtil
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "KycStatus")
open class KycStatus(
    @PrimaryKey
    var id : String = DataUtil.getFormattedUUID(),

    @SerializedName("phone")
    var phone: String = "",

    @SerializedName("email")
    var email: String = "",

    @SerializedName("account")
    var account: String = "",

    @SerializedName("picfrontif")
    var document: String = ""
) : Serializable {
    /**
     * Room skips this constructor. It sets every field, id included, to an empty string instead of
     * generating an id.
     */
    @Ignore constructor() : this("", "", "", "", "")
}
