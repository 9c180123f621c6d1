// Stand-in for the POS terminal SDK's key-info parcel PedRsaPinKey (com.pos.sdk.security). The key material
// lives in the terminal's secure processor, which is absent here; the app reads none of its fields,
// so the parcel carries nothing.
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

public class PedRsaPinKey implements Parcelable {
    public PedRsaPinKey() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PedRsaPinKey> CREATOR = new Creator<PedRsaPinKey>() {
        @Override
        public PedRsaPinKey createFromParcel(Parcel in) {
            return new PedRsaPinKey();
        }

        @Override
        public PedRsaPinKey[] newArray(int size) {
            return new PedRsaPinKey[size];
        }
    };
}
