/*
 * Holds one transaction request and flattens it into an Android Parcel. CREATOR rebuilds it by
 * reading the values back in exactly the order writeToParcel wrote them. Enums travel as their
 * names, and each nullable nested object is preceded by an int presence flag.
 */
package co.renmeto.traction.utils.etop.nibss.iso.data.remotedatasource

import android.os.Parcel
import android.os.Parcelable

import co.valnovia.iso8583nibsslib.utils.AccountType

data class TransactionRequestData(
    val transactionType: TransactionType,
    val amount: Long,
    val otherAmount: Long = 0,
    val accountType : AccountType = AccountType.DEFAULT_UNSPECIFIED,
    val additionalTransParams: AdditionalTransParams? = null,
    val echoData : String? = null,
    val originalDataElements : OriginalDataElements? = null
): Parcelable {
    /**
     * Any change to this write sequence must be mirrored in createFromParcel, or every later field
     * is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionType.name)
        parcel.writeLong(amount)
        parcel.writeLong(otherAmount)
        parcel.writeString(accountType.name)
        // A flag of 0 means absent; 1 means the nested object's own fields follow immediately.
        if (additionalTransParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            additionalTransParams.writeToParcel(parcel, flags)
        }
        parcel.writeString(echoData)
        if (originalDataElements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            originalDataElements.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionRequestData> {
        override fun createFromParcel(parcel: Parcel): TransactionRequestData {

            // Kotlin evaluates arguments in source order, which keeps these reads aligned with the
            // writes. A missing enum name fails on !!, and an unknown one makes valueOf throw.
            return TransactionRequestData(
                transactionType =  TransactionType.valueOf(parcel.readString()!!),
                amount = parcel.readLong(),
                otherAmount = parcel.readLong(),
                accountType = AccountType.valueOf(parcel.readString()!!),
                additionalTransParams = if (parcel.readInt() == 0) null else {
                    AdditionalTransParams.CREATOR.createFromParcel(parcel)
                },
                echoData = parcel.readString(),
                originalDataElements = if (parcel.readInt() != 0) OriginalDataElements.CREATOR.createFromParcel(parcel)
                else null
            )
        }

        /**
         * Every slot starts null.
         */
        override fun newArray(size: Int): Array<TransactionRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
