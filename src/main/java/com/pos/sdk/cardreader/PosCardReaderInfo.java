/*
 * Holds one card reader's description (three int codes plus serial-number and attribute byte
 * arrays) and carries it across Android Binder calls as a Parcelable. writeToParcel,
 * readFromParcel and CREATOR.createFromParcel all use one field order: the three ints, then the
 * serial number, then the attribute. A change to any one of them must be made in all three. The
 * card reader classes get instances of this type from their remote service through
 * getCardReaderInfo.
 */
package com.pos.sdk.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

import java.util.Arrays;

public class PosCardReaderInfo implements Parcelable {
    public int mCategory;
    public int mCardType;
    public int mCardChannel;
    public byte[] mSerialNum;
    public byte[] mAttribute;

    public PosCardReaderInfo(){
        mCategory = 0;
        mCardType = 0;
        mCardChannel = 0;
        mSerialNum = null;
        mAttribute = null;
    }

    /**
     * Each non-null array is copied with Arrays.copyOf, so later edits to info's arrays do not
     * reach this object. An array that is null in info leaves the field null.
     */
    public PosCardReaderInfo(PosCardReaderInfo info){
        mCategory = info.mCategory;
        mCardType = info.mCardType;
        mCardChannel = info.mCardChannel;
        if(info.mSerialNum != null){
            mSerialNum = Arrays.copyOf(info.mSerialNum, info.mSerialNum.length);
        }
        if(info.mAttribute != null){
            mAttribute = Arrays.copyOf(info.mAttribute, info.mAttribute.length);
        }
    }

    /**
     * Stores the given arrays by reference, so the caller and this object share them. CREATOR
     * calls this constructor with arrays it has just created from the parcel.
     */
    public PosCardReaderInfo(int category, int cardType, int cardChannel, byte[] serialNum, byte[] attr){
        mCategory = category;
        mCardType = cardType;
        mCardChannel = cardChannel;
        mSerialNum = serialNum;
        mAttribute = attr;
    }

    /**
     * Overwrites the three ints and copies each non-null array of src. An array that is null in
     * src leaves this object's current array in place.
     */
    public void copyFrom(PosCardReaderInfo src){
        mCategory = src.mCategory;
        mCardType = src.mCardType;
        mCardChannel = src.mCardChannel;
        if(src.mSerialNum != null){
            mSerialNum = Arrays.copyOf(src.mSerialNum, src.mSerialNum.length);
        }
        if(src.mAttribute != null){
            mAttribute = Arrays.copyOf(src.mAttribute, src.mAttribute.length);
        }
    }

    /**
     * Must read in the order writeToParcel writes. createByteArray returns null for an array that
     * was written as null, so null fields survive the round trip.
     */
    public void readFromParcel(Parcel in){
        mCategory = in.readInt();
        mCardType = in.readInt();
        mCardChannel = in.readInt();
        mSerialNum = in.createByteArray();
        mAttribute = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mCategory);
        out.writeInt(mCardType);
        out.writeInt(mCardChannel);
        out.writeByteArray(mSerialNum);
        out.writeByteArray(mAttribute);
    }

    @Override
    public String toString(){
        String category =  "mCategory= " + mCategory + ", ";
        String cardType = "mCardType= " + mCardType + ", ";
        String cardChannel = "mCardChannel= " + mCardChannel + ", ";
        String serialNum = "mSerialNum= " + PosUtils.bytesToHexString(mSerialNum) + ", ";
        String attribute = "mAttribute= " + PosUtils.bytesToHexString(mAttribute);

        return "PosCardReaderInfo:" + category + cardType + cardChannel + serialNum + attribute;
    }

    /**
     * Rebuilds an instance in writeToParcel's field order. newArray lets Parcel allocate typed
     * arrays of this class.
     */
    public static final Creator<PosCardReaderInfo> CREATOR = new Creator() {
        @Override
        public PosCardReaderInfo createFromParcel(Parcel in) {
            int category = in.readInt();
            int cardType = in.readInt();
            int cardChannel = in.readInt();
            byte[] serialNum = in.createByteArray();
            byte[] attribute = in.createByteArray();
            return new PosCardReaderInfo(category, cardType, cardChannel, serialNum, attribute);
        }

        @Override
        public PosCardReaderInfo[] newArray(int size) {
            return new PosCardReaderInfo[size];
        }

    };
}
