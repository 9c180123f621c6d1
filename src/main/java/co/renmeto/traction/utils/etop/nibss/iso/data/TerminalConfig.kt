/*
 * Bundles connection data, transaction keys and config data into one Parcelable. writeToParcel and
 * createFromParcel must handle the three parts in the same order.
 */
package co.renmeto.traction.utils.etop.nibss.iso.data

import android.os.Parcel
import android.os.Parcelable
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigData
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConnectionData
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.TransactionKeys

data class TerminalConfig(
    val connectionData: ConnectionData,
    var transactionKeysHolder: TransactionKeys,
    val configData: ConfigData
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(connectionData, flags)
        // The keys are written inline through their own writeToParcel, with no class-name header.
        // createFromParcel must therefore read them through TransactionKeys.CREATOR at this same
        // middle position, not through readParcelable.
        transactionKeysHolder.writeToParcel(parcel, flags)
        parcel.writeParcelable(configData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TerminalConfig> {
        override fun createFromParcel(parcel: Parcel): TerminalConfig {
            // If a null was written for either outer part, readParcelable returns null and the !!
            // throws rather than building a config with a missing part.
            return TerminalConfig(
                parcel.readParcelable(TerminalConfig::class.java.classLoader)!!,
                TransactionKeys.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(TerminalConfig::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<TerminalConfig?> {
            return arrayOfNulls(size)
        }
    }
}
