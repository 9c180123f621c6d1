/*
 * Stores two raw byte arrays, a PAN and an issuer-defined serial number, and moves them across
 * Android Parcel boundaries. writeToParcel writes the PAN first and the serial number second.
 * CREATOR reads them back in that same order through the Parcel constructor, so the two must stay
 * in step. toString renders both as hex through PosUtils.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

/**
 * emv异常文件信息
 */
public class PosEmvExceptionFile implements Parcelable {
    public byte[]   ucPan;      /* 异常文件pan信息 */
	public byte[]   ucSerialNo; /* 异常文件序列号信息,由发卡行定义 */

    public static final Parcelable.Creator<PosEmvExceptionFile> CREATOR = new Parcelable.Creator<PosEmvExceptionFile>() {
        @Override
        public PosEmvExceptionFile createFromParcel(Parcel in) {
            return new PosEmvExceptionFile(in);
        }

        @Override
        public PosEmvExceptionFile[] newArray(int size) {

            return new PosEmvExceptionFile[size];
        }
    };

    public PosEmvExceptionFile(){};

    @Override
    public String toString() {
        return "PosEmvExceptionFile [ucPan=" +
                PosUtils.bytesToHexString(ucPan) + ", ucSerialNo=" + PosUtils.bytesToHexString(ucSerialNo) + "]";
    }
    
    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
        dest.writeByteArray(this.ucPan);
        dest.writeByteArray(this.ucSerialNo);
	}

    /**
     * Reads in the order writeToParcel writes. A null array written on one side comes back as null
     * here.
     */
    public PosEmvExceptionFile(Parcel in){
        this.ucPan = in.createByteArray();
        this.ucSerialNo = in.createByteArray();
    }
}
