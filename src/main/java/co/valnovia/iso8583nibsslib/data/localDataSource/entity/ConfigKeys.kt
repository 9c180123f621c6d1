/*
 * Holds two key components and an optional base key as one config_keys row, which can also be
 * passed through a Parcel.
 */
package co.valnovia.iso8583nibsslib.data.localDataSource.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "config_keys")
data class ConfigKeys(
    var firstComponent: String,
    var secondComponent: String,
    var baseKey: String?
) : Parcelable {

    /**
     * Set outside the constructor, so each instance gets 1, and it is skipped by equals, copy and
     * the parcel.
     */
    @PrimaryKey
    var id: Int = 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstComponent)
        parcel.writeString(secondComponent)
        parcel.writeString(baseKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigKeys> {
        override fun createFromParcel(parcel: Parcel): ConfigKeys {
            // Reads in the same order as writeToParcel; a null component fails here, but baseKey
            // may be null.
            return ConfigKeys(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigKeys?> {
            return arrayOfNulls(size)
        }
    }

}
