/*
 * Holds server address, port, SSL flag, terminal id and timeout as one connection_data row, which
 * can also travel through a Parcel in a fixed field order.
 */
package co.valnovia.iso8583nibsslib.data.localDataSource.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "connection_data")
data class ConnectionData(
    var ipAddress: String,
    var port: String,
    var isSsl: Boolean,
    var terminalId: String,
    var timeout: Int
) : Parcelable {

    /**
     * Always starts at 1 and is not parcelled, so a copy read back from a Parcel has id 1.
     */
    @PrimaryKey
    var id: Int = 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ipAddress)
        parcel.writeString(port)
        // The flag is sent as 1 or 0, and createFromParcel reads any nonzero int as true.
        parcel.writeInt(if (isSsl) 1 else 0)
        parcel.writeString(terminalId)
        parcel.writeInt(timeout)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConnectionData> {
        override fun createFromParcel(parcel: Parcel): ConnectionData {
            return ConnectionData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ConnectionData?> {
            return arrayOfNulls(size)
        }
    }
}
