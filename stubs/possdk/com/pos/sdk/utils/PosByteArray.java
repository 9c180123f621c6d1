// Stand-in for the POS terminal SDK's byte holder (com.pos.sdk.utils.PosByteArray): a buffer and
// its length that a service call fills, parcelled as length then bytes.
package com.pos.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class PosByteArray implements Parcelable {
    public byte[] buffer;
    public int len;

    public PosByteArray() {
    }

    public PosByteArray(byte[] buffer, int len) {
        this.buffer = buffer;
        this.len = len;
    }

    public void readFromParcel(Parcel in) {
        len = in.readInt();
        buffer = len < 0 ? null : in.createByteArray();
        if (len < 0) {
            len = 0;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (buffer == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(len);
            out.writeByteArray(buffer, 0, Math.min(len, buffer.length));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PosByteArray> CREATOR = new Creator<PosByteArray>() {
        @Override
        public PosByteArray createFromParcel(Parcel in) {
            PosByteArray array = new PosByteArray();
            array.readFromParcel(in);
            return array;
        }

        @Override
        public PosByteArray[] newArray(int size) {
            return new PosByteArray[size];
        }
    };
}
