// Stand-in for the POS terminal SDK's key-info parcel PedKeyInfo (com.pos.sdk.security). The key material
// lives in the terminal's secure processor, which is absent here; the app reads none of its fields,
// so the parcel carries nothing.
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

public class PedKeyInfo implements Parcelable {
    public PedKeyInfo() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PedKeyInfo> CREATOR = new Creator<PedKeyInfo>() {
        @Override
        public PedKeyInfo createFromParcel(Parcel in) {
            return new PedKeyInfo();
        }

        @Override
        public PedKeyInfo[] newArray(int size) {
            return new PedKeyInfo[size];
        }
    };
}
