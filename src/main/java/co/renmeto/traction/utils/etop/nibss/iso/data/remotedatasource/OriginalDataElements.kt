/*
 * Lets the original transaction's identifiers travel between Android components as a Parcelable:
 * writeToParcel writes the five strings in constructor order, and CREATOR.createFromParcel reads
 * them back in that same order into the constructor.
 */
package co.renmeto.traction.utils.etop.nibss.iso.data.remotedatasource

import android.os.Parcel
import android.os.Parcelable

/**
 * Identifies the transaction that a follow-up message (e.g. a reversal) refers to; sent as field
 * 90: MTI, STAN, transmission date and time, acquiring and forwarding institution codes.
 */
data class OriginalDataElements(
    val originalTransactionMti: String,
    val originalStan: String,
    val originalTransmissionDateTime: String,
    val originalAcquiringInstCode: String = "",
    val originalForwardingInstCode: String = ""
) : Parcelable {
    /**
     * This order is the contract with createFromParcel, so adding or moving a property means
     * changing both methods. Every property is a non-null String, so nothing written here is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalTransactionMti)
        parcel.writeString(originalStan)
        parcel.writeString(originalTransmissionDateTime)
        parcel.writeString(originalAcquiringInstCode)
        parcel.writeString(originalForwardingInstCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OriginalDataElements> {
        /**
         * Each read is taken in write order; the non-null assertions hold for any parcel that
         * writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel): OriginalDataElements {
            return OriginalDataElements(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OriginalDataElements?> {
            return arrayOfNulls(size)
        }
    }
}
