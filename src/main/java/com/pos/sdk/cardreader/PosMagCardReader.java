package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;

/**
 * Client-side wrapper around the remote magnetic card reader service. Each call first checks the
 * service reference and the opened flag, then forwards the call. A RemoteException is printed, and
 * the method returns its starting value: -1 for int results, null for arrays and info.
 */
public class PosMagCardReader {
    /**
     * Key type values for the tdkKeyType argument of open. They are passed to the service
     * unchanged.
     */
    public static final int CARDREADER_KEY_TYPE_TDK = 1;
    public static final int CARDREADER_KEY_TYPE_DUKPT_MAC = 2;
    public static final int CARDREADER_KEY_TYPE_DUKPT_DATA_REQUEST = 3;
    public static final int CARDREADER_KEY_TYPE_DUKPT_DATA_RESPONSE = 4;
    public static final int CARDREADER_KEY_TYPE_DUKPT_PIN = 5;
    /**
     * Values for readDataType. The no-argument open always uses PLAIN, and the five-argument open
     * always uses ENCRYPT.
     */
    public static final int CARDREADER_DATA_TYPE_PLAIN = 1;
    public static final int CARDREADER_DATA_TYPE_ENCRYPT = 2;
    /**
     * Values for the mode argument of open.
     */
    public static final int CARDREADER_MODE_ECB = 1;
    public static final int CARDREADER_MODE_CBC = 2;
    /**
     * Values for traceIndex in getTraceData and getTraceDataKsn. Index 0 requests all tracks at
     * once.
     */
    public static final int CARDREADER_TRACE_INDEX_0 = 0;
    public static final int CARDREADER_TRACE_INDEX_1 = 1;
    public static final int CARDREADER_TRACE_INDEX_2 = 2;
    public static final int CARDREADER_TRACE_INDEX_3 = 3;


    /**
     * Local view only. It becomes true only when the service open returns 0, and false only when
     * the service close returns 0.
     */
    public boolean opened;
    public IPosMagCardReaderImpl cardReaderService;
    public IBinder token;

    public PosMagCardReader(IBinder binder){
        // Stub.asInterface gives null for a null binder. In that case every public method throws
        // NullPointerException instead of returning -1.
        cardReaderService = IPosMagCardReaderImpl.Stub.asInterface(binder);
        opened = false;
        // One token per instance. The same object goes to both open and close, so the service sees
        // a matching pair.
        token = new Binder();
    }

    /**
     * Opens a magnetic card reader device.
     * @return
     * 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int open(){
        // Plain mode: the three key parameters are -1 and there is no output buffer.
        return open(CARDREADER_DATA_TYPE_PLAIN, -1,-1,-1, (byte)0x30, null);
    }

    /**
     * Opens a magnetic card reader device for encrypted track data.
     * This is the same as calling
     * {@code open(CARDREADER_DATA_TYPE_ENCRYPT, keyIndex, keyType, cardType, trackErr, outData)}.
     */
    public int open(int keyIndex, int keyType, int cardType, byte trackErr, byte[] outData){
        // Arguments are forwarded by position. keyIndex lands in tdkKeyType, keyType in
        // ksnOrVector, and cardType in mode.
        return open(CARDREADER_DATA_TYPE_ENCRYPT, keyIndex, keyType, cardType, trackErr, outData);
    }

    /**
     * Opens a magnetic card reader device.
     *
     * @param readDataType Data encrypted or plain.
     * @param tdkKeyType TDK key type.
     * @param ksnOrVector KSN or Vector in TDK.
     * @param mode CBC or ECB in TDK.
     * @param trackErr Specify whether to check if the data of each track is correct.
     * @param outData This parameter should not be null when the function returns.
     * It can be used to read return data from service.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int open(int readDataType, int tdkKeyType, int ksnOrVector, int mode, byte trackErr, byte[] outData){
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        // A second open on an already opened instance is refused here and never reaches the
        // service.
        if(opened)
        {
            PosLog.e("PosMagCardReader", "open:: device is already opened!");
            return -1;
        }

        int ret = -1;
        try{
            ret = cardReaderService.open(readDataType, tdkKeyType, ksnOrVector, mode, trackErr, outData, token);
            // A RemoteException skips this assignment, so opened stays false and -1 is returned.
            opened = (ret == 0);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Closes a magnetic card reader, make the device available for others.
     *
     * @return 0 if the operation is successful.
     * -1 if error occurs.
     */
    public int close(){
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!opened){
            PosLog.e("PosMagCardReader", "close:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try{
            ret = cardReaderService.close(token);
            // A non-zero result keeps the instance marked open so close can be retried. A
            // RemoteException also leaves it open.
            opened = (ret == 0) ? false : true;
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Detects if a magnetic card is inserted.
     *
     * @return 0 no card.
     * 1 card exists.
     * -1 if error occurs.
     */
    public int detect(){
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        // Detection requires an opened device, unlike status on the memory card reader.
        if(!opened){
            PosLog.e("PosMagCardReader", "detect:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try{
            ret = cardReaderService.detect();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Gets magnetic card reader device information.
     *
     * @return return PosCardReaderInfo if the operation is successful.
     * Return null if error occurs.
     */
    public PosCardReaderInfo getCardReaderInfo(){
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!opened){
            PosLog.e("PosMagCardReader", "getCardReaderInfo:: device is not opened!");
            return null;
        }

        PosCardReaderInfo info = null;
        try{
            info = cardReaderService.getCardReaderInfo();
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * This function is used to get the trace data of the card.
     *
     * @param traceIndex trace index of the track.
     * CARDREADER_TRACE_INDEX_0: get all tracks data.
     * CARDREADER_TRACE_INDEX_1: get track-1 data.
     * CARDREADER_TRACE_INDEX_2: get track-2 data.
     * CARDREADER_TRACE_INDEX_3: get track-3 data.
     *
     * @return the trace data, or null if error occurs.
     */
    public byte[] getTraceData(int traceIndex){
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!opened){
            PosLog.e("PosMagCardReader", "getTraceData:: device is not opened!");
            return null;
        }

        byte[] data = null;
        try{
            // The service may also return null, so callers must null-check whether or not the call
            // failed.
            data = cardReaderService.getTraceData(traceIndex);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return data;
    }

    /**
     * This function is used to get the KSN of the trace data of the card.
     *
     * @param traceIndex Trace index of the track. See {@link #getTraceData(int)}.
     *
     * @return KSN data, or null if error occurs.
     */
    public byte[] getTraceDataKsn(int traceIndex){
        if(cardReaderService == null){
            throw new NullPointerException("mCardReader is null!!");
        }

        if(!opened){
            PosLog.e("PosMagCardReader", "getTraceDataKsn:: device is not opened!");
            return null;
        }

        byte[] data = null;
        try{
            data = cardReaderService.getTraceDataKsn(traceIndex);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return data;
    }
}
