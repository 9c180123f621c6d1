/*
 * Carries one CA public-key revocation entry across Android Parcels: RID bytes, a single key-index
 * byte and certificate serial-number bytes. writeToParcel writes RID, index and serial in that
 * order. CREATOR and readFromParcel both read them back in that same order. Any field that is
 * added must take the matching position in all three places, or the fields after it are read from
 * the wrong bytes.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

/**CA公钥撤销信息<br>
 * Revoke public key list
 */
public class PosEmvRevocList implements Parcelable{
	public byte[]  ucRid;		//CA公钥RID<br>CA RID(5 byte)
    public byte    ucIndex;		//CA公钥的索引<br>CA public key index
	public byte[]  ucCertSn;	//CA公钥的撤销证书序列号<br>Certificate serial number


    public static final Parcelable.Creator<PosEmvRevocList> CREATOR = new Parcelable.Creator<PosEmvRevocList>() {
        @Override
        public PosEmvRevocList createFromParcel(Parcel in) {
            byte[] ucRid = in.createByteArray();
            byte ucIndex = in.readByte();
            byte[] ucCertSn = in.createByteArray();
            return new PosEmvRevocList(ucRid,ucIndex,ucCertSn);
        }

        @Override
        public PosEmvRevocList[] newArray(int size) {

            return new PosEmvRevocList[size];
        }
    };
    
    public PosEmvRevocList(){};
    
    /**
     * Refills an existing instance in place instead of allocating a new one, replacing all three
     * fields with what was read.
     */
    public void readFromParcel(Parcel in) {
		this.ucRid	    = in.createByteArray();
		this.ucIndex	= in.readByte();
		this.ucCertSn	= in.createByteArray();
	}
    
    @Override
    public String toString() {
        return "PosEmvRevocList [ucRid=" +
        PosUtils.bytesToHexString(ucRid) + ", ucIndex=" + ucIndex + ", ucCertSn=" + PosUtils.bytesToHexString(ucCertSn) + "]";
    }
    
    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(this.ucRid);
		dest.writeByte(this.ucIndex);
		dest.writeByteArray(this.ucCertSn);
	}
	
    /**
     * Keeps the given arrays by reference, so later changes the caller makes to them show through
     * this object.
     */
    public PosEmvRevocList(byte[] ucRid, byte ucIndex, byte[] ucCertSn){
        this.ucRid = ucRid;
        this.ucIndex = ucIndex;
        this.ucCertSn = ucCertSn;
    }
}
