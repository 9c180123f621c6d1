/*
 * Holds master, session and PIN keys as one transaction_keys row, each defaulting to an empty
 * string, and writes them to a Parcel in that order.
 */
package co.valnovia.iso8583nibsslib.data.localDataSource.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "transaction_keys")
data class TransactionKeys(
    var masterKey: String = "",
    var sessionKey: String = "",
    var pinKey: String = ""
) : Parcelable {
    /**
     * Kept at 1 for every instance and left out of the parcel.
     */
    @PrimaryKey
    var id: Int = 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(masterKey)
        parcel.writeString(sessionKey)
        parcel.writeString(pinKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionKeys> {
        override fun createFromParcel(parcel: Parcel): TransactionKeys {
            // All three reads use !!, so a parcel carrying a null key throws instead of building
            // the object.
            return TransactionKeys(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransactionKeys?> {
            return arrayOfNulls(size)
        }
    }
}
