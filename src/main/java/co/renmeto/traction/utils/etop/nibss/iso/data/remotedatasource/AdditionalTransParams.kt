/*
 * Holds nine string values, each named for a numbered message field, and moves them across a
 * Parcel. Reading and writing depend only on position: the strings are read back in the order they
 * were written. Reordering, adding or removing a field on one side alone shifts every later value
 * into the wrong property.
 */
package co.renmeto.traction.utils.etop.nibss.iso.data.remotedatasource

import android.os.Parcel
import android.os.Parcelable

data class AdditionalTransParams(
    val transmissionDateF7: String,
    val stanF11: String,
    val localTimeF12: String,
    val localDateF13: String,
    val posConditionCodeF25: String,
    val pinCaptureModeF26: String,
    val amountTransactionFeeF28: String,
    val rrnF37: String,
    val posDataCodeF123: String
) : Parcelable {
    // Written by hand, not by @Parcelize, because TransactionRequestData reads it through CREATOR,
    // which Kotlin code cannot see on a @Parcelize class.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transmissionDateF7)
        parcel.writeString(stanF11)
        parcel.writeString(localTimeF12)
        parcel.writeString(localDateF13)
        parcel.writeString(posConditionCodeF25)
        parcel.writeString(pinCaptureModeF26)
        parcel.writeString(amountTransactionFeeF28)
        parcel.writeString(rrnF37)
        parcel.writeString(posDataCodeF123)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalTransParams> {
        /**
         * Each readString()!! throws if its slot held null. The non-null property types already
         * ensure that writeToParcel never writes a null.
         */
        override fun createFromParcel(parcel: Parcel): AdditionalTransParams {
            return AdditionalTransParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdditionalTransParams?> {
            return arrayOfNulls(size)
        }
    }
}
