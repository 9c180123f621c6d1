/*
 * Wraps a remote Felica card-reader service, reached through an IBinder, in a client object that
 * tracks whether the reader is open. open and close set the opened flag from the service's return
 * code. Each reader call checks that the service interface is non-null, and it returns -1 (or null
 * for object results) unless open has succeeded first. Calls forward to the matching
 * IPosFelicaCardReaderImpl method, turning List<byte[]> arguments into List<PosByteArray> on the
 * way. A RemoteException is printed and reported as -1 or null. Reader settings travel as a
 * flattened string that the nested Parameters class builds and parses.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosParameters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class PosFelicaCardReader {
    private final static String TAG = "PosFelicaCardReader";

    /* Felica Data Size */
    public final static int FELICA_ID_SIZE      = 8;
    /**
     * Byte sizes of Felica fields. None of the methods below read these constants; callers can use
     * them to size the arrays they pass in.
     */
    public final static int FELICA_PM_SIZE      = 8;
    public final static int FELICA_REQ_DATA_SIZE= 2;
    public final static int FELICA_SYS_CODE_SIZE= 2;
    public final static int FELICA_CODE_SIZE    = 1;
    public final static int FELICA_CNT_SIZE     = 1;
    public final static int FELICA_BLKN_SIZE_S  = 2;
    public final static int FELICA_BLKN_SIZE_L  = 3;
    public final static int FELICA_NODE_SIZE    = 2;
    public final static int FELICA_SFLAG_SIZE   = 1;

    public final static int FELICA_BLOCK_SIZE   = 16;

    /**
     * Null when the constructor was given a null binder. Every reader call then throws
     * NullPointerException from requireNonNull instead of returning -1.
     */
    public IPosFelicaCardReaderImpl cardReader;
    /**
     * Set only by open and close. All other reader calls refuse to run while it is false.
     */
    public boolean opened = false;
    /**
     * One Binder object created per wrapper and handed to both open and close, so both calls carry
     * the same identity object.
     */
    public IBinder token;

    public PosFelicaCardReader(IBinder binder) {
        cardReader = IPosFelicaCardReaderImpl.Stub.asInterface(binder);
        token = new Binder();
    }

    /**
     * Returns -1 without calling the service if already open. Otherwise opened becomes true only
     * when the service returns 0. A RemoteException leaves the reader closed and returns -1.
     */
    public int open() {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (opened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return -1;
        }
        int ret = -1;
        try {
            ret = cardReader.open(token);
            opened = (ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * opened is cleared only when the service returns 0. After a failed close the wrapper still
     * counts as open, so close can be called again.
     */
    public int close() {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "close:: device is not opened!");
            return -1;
        }
        int ret = -1;
        try {
            ret = cardReader.close(token);
            opened = !(ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Traces to detect(new byte[]{0xff, 0xff}, 1, 0) through detect(int): default system code
     * bytes, request code 1, time slot 0.
     */
    public int detect() {
        return detect(0x00);
    }

    /**
     * The three arguments are passed to the service unchanged. The returned code is the service's,
     * or -1 if the reader is not open or the call threw.
     */
    public int detect(byte[] sysCode, int reqCode, int timeSlot) {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "detect:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReader.detect(sysCode, reqCode, timeSlot);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Fixes the system code to two 0xff bytes and the request code to 1, and lets the caller
     * choose only the time slot.
     */
    public int detect(int timeSlot) {
        return detect(new byte[]{(byte)0xff, (byte)0xff}, 1, timeSlot);
    }

    public int removeCard() {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "removeCard:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReader.removeCard();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns null both when the reader is not open and when the remote call fails, so callers
     * cannot tell these cases apart from the result alone.
     */
    public PosCardReaderInfo getCardReaderInfo() {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "getCardReaderInfo:: device is not opened!");
            return null;
        }

        PosCardReaderInfo info = null;
        try {
            info = cardReader.getCardReaderInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Each byte[] in areaOrServiceList is wrapped as a PosByteArray of its full length, because
     * the remote interface takes List<PosByteArray>. A null list or null element throws
     * NullPointerException, which the RemoteException handler does not catch.
     */
    public int requestService(byte[] idm, List<byte[]> areaOrServiceList, PosByteArray keyVerList)
    {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "requestService:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            // List order is kept, so the service sees the entries in the caller's order.
            List<PosByteArray> list = new ArrayList<PosByteArray>();
            Iterator it = areaOrServiceList.iterator();
            while(it.hasNext()){
                byte[] areaOrService = (byte[]) it.next();
                PosByteArray itemByteArray = new PosByteArray(areaOrService, areaOrService.length);
                list.add(itemByteArray);
            }
            ret = cardReader.requestService(idm, list, keyVerList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Converts linkInfoList into nodeList and serviceCodes into blockList, then passes them, idm
     * and blockData to the service in that order. blockData goes through as the caller's own
     * PosByteArray object.
     */
    public int readNoSecure(byte[] idm, List<byte[]> linkInfoList, List<byte[]> serviceCodes,
                            PosByteArray blockData)
    {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "readNoSecure:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            // Each entry keeps its full array length. A null entry throws NullPointerException
            // before the service is called.
            List<PosByteArray> nodeList = new ArrayList<PosByteArray>();
            Iterator it1 = linkInfoList.iterator();
            while(it1.hasNext()){
                byte[] linkInfo = (byte[]) it1.next();
                PosByteArray itemByteArray = new PosByteArray(linkInfo, linkInfo.length);
                nodeList.add(itemByteArray);
            }

            // Built from serviceCodes even though the local name says block. It becomes the third
            // argument of the remote readNoSecure.
            List<PosByteArray> blockList = new ArrayList<PosByteArray>();
            Iterator it2 = serviceCodes.iterator();
            while(it2.hasNext()){
                byte[] block = (byte[]) it2.next();
                PosByteArray itemByteArray = new PosByteArray(block, block.length);
                blockList.add(itemByteArray);
            }
            ret = cardReader.readNoSecure(idm, nodeList, blockList, blockData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same conversion as readNoSecure, plus a third list built from blockData. sendLen is passed
     * through as the caller's own PosByteArray.
     */
    public int writeNoSecure(byte[] idm, List<byte[]> linkInfoList, List<byte[]> serviceCodes,
                             List<byte[]> blockData, PosByteArray sendLen)
    {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "writeNoSecure:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            List<PosByteArray> nodeList = new ArrayList<PosByteArray>();
            Iterator it1 = linkInfoList.iterator();
            while(it1.hasNext()){
                byte[] linkInfo = (byte[]) it1.next();
                PosByteArray itemByteArray = new PosByteArray(linkInfo, linkInfo.length);
                nodeList.add(itemByteArray);
            }

            List<PosByteArray> blockList = new ArrayList<PosByteArray>();
            Iterator it2 = serviceCodes.iterator();
            while(it2.hasNext()){
                byte[] block = (byte[]) it2.next();
                PosByteArray itemByteArray = new PosByteArray(block, block.length);
                blockList.add(itemByteArray);
            }

            // One PosByteArray per data entry, in the caller's order, so the service can match
            // entries to the service-code list by position.
            List<PosByteArray> dataList = new ArrayList<PosByteArray>();
            Iterator it3 = blockData.iterator();
            while(it3.hasNext()){
                byte[] data = (byte[]) it3.next();
                PosByteArray itemByteArray = new PosByteArray(data, data.length);
                dataList.add(itemByteArray);
            }
            ret = cardReader.writeNoSecure(idm, nodeList, blockList, dataList, sendLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Hands sendData and the caller's recvData holder to the service's transmitCmd. The result is
     * the service's return code or -1.
     */
    public int transmitCmd(byte[] sendData, PosByteArray recvData) {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "transmitCmd:: device is not opened!");
            return -1;
        }
        int ret = -1;
        try {
            ret = cardReader.transmitCmd(sendData, recvData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same checks and error handling as transmitCmd; the only difference is that it calls the
     * service's transmitRawCmd.
     */
    public int transmitRawCmd(byte[] sendData, PosByteArray recvData) {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "transmitRawCmd:: device is not opened!");
            return -1;
        }
        int ret = -1;
        try {
            ret = cardReader.transmitRawCmd(sendData, recvData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /* Get the current configuration from the card reader */
    public Parameters getParameters() {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "getParameters:: device is not opened!");
            return null;
        }

        try {
            // Created as Parameters so the cast on return always succeeds. unflatten fills it from
            // the string the service returns.
            PosParameters parameters = new Parameters();
            parameters.unflatten(cardReader.getParameters());
            return (Parameters) parameters;
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return  null;
    }

    /* Send a new configuration to the card reader */
    public int setParameters(Parameters parameters) {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "setParameters:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            // The settings go over the binder as the single string from flatten(). A null
            // parameters throws NullPointerException here, which is not caught.
            ret = cardReader.setParameters(parameters.flatten());
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Typed accessors over PosParameters for the Felica reader settings. Each setter stores a
     * value under one of the keys below, and the matching getter reads it back with getBoolean or
     * getInt. Keys stay as set unless setParameters sends them to the service.
     */
    public static class Parameters extends PosParameters {
        public final static String KEY_CRC_ENABLE = "felica-crc-enable";
        public final static String KEY_READER_RATE = "felica-reader-rate";
        public final static String KEY_CARD_RATE = "felica-card-rate";
        public final static String KEY_TYPE = "felica-type";
        public final static String KEY_FRAME_MODE = "felica-frame-mode";
        public final static String KEY_FRAME_SIZE = "felica-frame-size";
        public final static String KEY_FRAME_GUARD_TIME = "felica-frame-guard-time";
        public final static String KEY_FRAME_WAIT_TIME = "felica-frame-wait-time";

        public void setCrcEnable(boolean enable) {
            set(KEY_CRC_ENABLE, enable);
        }

        public boolean getCrcEnable() {
            return getBoolean(KEY_CRC_ENABLE);
        }

        public void setReaderRate(int rate) {
            set(KEY_READER_RATE, rate);
        }

        public int getReaderRate() {
            return getInt(KEY_READER_RATE);
        }

        public void setCardRate(int rate) {
            set(KEY_CARD_RATE, rate);
        }

        public int getCardRate() {
            return getInt(KEY_CARD_RATE);
        }

        public void setType(int type) {
            set(KEY_TYPE, type);
        }

        public int getType() {
            return getInt(KEY_TYPE);
        }

        public void setFrameMode(int rate) {
            set(KEY_FRAME_MODE, rate);
        }

        public int getFrameMode() {
            return getInt(KEY_FRAME_MODE);
        }

        public void setFrameSize(int size) {
            set(KEY_FRAME_SIZE, size);
        }

        public int getFrameSize() {
            return getInt(KEY_FRAME_SIZE);
        }

        public void setFrameGuardTime(int time) {
            set(KEY_FRAME_GUARD_TIME, time);
        }

        public int getFrameGuardTime() {
            return getInt(KEY_FRAME_GUARD_TIME);
        }

        public void setFrameWaitTime(int time) {
            set(KEY_FRAME_WAIT_TIME, time);
        }

        public int getFrameWaitTime() {
            return getInt(KEY_FRAME_WAIT_TIME);
        }
    }
}
