// Stand-in for the POS terminal SDK's key-info parcel PedKcvInfo (com.pos.sdk.security). The key material
// lives in the terminal's secure processor, which is absent here; the app reads none of its fields,
// so the parcel carries nothing.
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

public class PedKcvInfo implements Parcelable {
    public PedKcvInfo() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PedKcvInfo> CREATOR = new Creator<PedKcvInfo>() {
        @Override
        public PedKcvInfo createFromParcel(Parcel in) {
            return new PedKcvInfo();
        }

        @Override
        public PedKcvInfo[] newArray(int size) {
            return new PedKcvInfo[size];
        }
    };
}
