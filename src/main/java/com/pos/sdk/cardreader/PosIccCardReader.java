/*
 * Wraps a remote contact (ICC) card-reader service reached through an IBinder. open and close
 * toggle an opened flag from the service's return code, and the other reader calls return -1 (or
 * null, or do nothing) unless the reader is open. Baud-rate and voltage options are validated
 * against small fixed sets, then encoded as a byte array: a leading 0x00 followed by one PosTlv
 * object per option. That array goes to open when the reader is being opened, or to setParameters
 * once it is already open.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;

import java.util.Objects;

public class PosIccCardReader {
    private final static String TAG = "PosIccCardReader";
    /**
     * Null when the constructor was given a null binder. Calls that reach requireNonNull then
     * throw NullPointerException.
     */
    public IPosIccCardReaderImpl cardReader;
    public boolean opened;
    /**
     * Created once per wrapper and passed to both open and close.
     */
    public IBinder token;

    public PosIccCardReader(IBinder binder) {
        cardReader = IPosIccCardReaderImpl.Stub.asInterface(binder);
        opened = false;
        token = new Binder();
    }

    /**
     * Opens with a parameter array holding only the leading 0x00 byte and no TLV options.
     */
    public int open() {
        byte[] parameters = new byte[]{0x00};
        return open(parameters);
    }

    /**
     * An invalid baud rate returns -1 before the service is touched. Otherwise, for example, 0x12
     * becomes a TLV of type 0x41 holding the byte 0x12, placed after the leading 0x00.
     */
    public int open(int baudrate) {
        if (!isBaudrateValid(baudrate)) {
            PosLog.e(TAG, "open:: invalid parameters: baudrate= " + baudrate);
            return -1;
        }

        int type = 0x41; //DEF_PARA_TYPE_BAUDRATE
        byte[] v1 = PosTlv.constructTlvObject(type, (byte)(baudrate & 0xff));
        // One byte for the leading 0x00, then the TLV bytes starting at index 1.
        byte[] parameters = new byte[1 + v1.length];
        parameters[0] = 0x00;
        System.arraycopy(v1, 0, parameters, 0+1, v1.length);

        return open(parameters);
    }

    /**
     * Both values must pass validation. The baud-rate TLV is placed first and the voltage TLV
     * directly after it, so the layout is 0x00, v1, v2.
     */
    public int open(int baudrate, int voltage) {
        if (!isBaudrateValid(baudrate) || !isVoltageValid(voltage)) {
            PosLog.e(TAG, "open:: invalid parameters: baudrate= " + baudrate + ", voltage= " + voltage);
            return -1;
        }

        int type1 = 0x41; //DEF_PARA_TYPE_BAUDRATE
        int type2 = 0x42; //DEF_PARA_TYPE_VOLTAGE
        byte[] v1 = PosTlv.constructTlvObject(type1, (byte)(baudrate & 0xff));
        byte[] v2 = PosTlv.constructTlvObject(type2, (byte)(voltage & 0xff));
        byte[] parameters = new byte[1 + v1.length + v2.length];
        parameters[0] = 0x00;
        System.arraycopy(v1, 0, parameters, 0+1, v1.length);
        System.arraycopy(v2, 0, parameters, 0+1 + v1.length, v2.length);

        return open(parameters);
    }

    /**
     * Rejects a second open with -1. opened becomes true only when the service returns 0.
     */
    public int open(byte[] parameters) {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (opened) {
            PosLog.e(TAG, "open:: device is already opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReader.open(parameters, token);
            opened = (ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * opened is cleared only when the service returns 0, so after a failed close the reader still
     * counts as open.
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
            opened = (ret == 0 ? false : true);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int detect() {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "detect:: device is not opened!");
            return -1;
        }
        int ret = -1;
        try {
            ret = cardReader.detect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int reset() {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "reset:: device is not opened!");
            return -1;
        }
        int ret = -1;
        try {
            ret = cardReader.reset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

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
     * Forwards the command together with the caller's recvData and statusWord holders. Returns the
     * service's code, or -1 if not open or the call threw.
     */
    public int transmitApdu(byte[] sendData, PosByteArray recvData, PosByteArray statusWord) {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "transmitApdu:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReader.transmitApdu(sendData, recvData, statusWord);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Requires the reader to be open. The setBaudrate and setPowerVol helpers go through here, so
     * they also fail with -1 before open.
     */
    public int setParameters(byte[] parameters) {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "setParameters:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReader.setParameters(parameters);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Builds the same 0x00 plus baud-rate TLV layout as open(int), but applies it to an already
     * open reader.
     */
    public int setBaudrate(int baudrate) {
        if (!isBaudrateValid(baudrate)) {
            PosLog.e(TAG, "setBaudrate:: invalid parameters: voltage= " + baudrate);
            return -1;
        }

        int type = 0x41; //DEF_PARA_TYPE_BAUDRATE
        byte[] v1 = PosTlv.constructTlvObject(type, (byte)(baudrate & 0xff));
        byte[] parameters = new byte[1 + v1.length];
        parameters[0] = 0x00;
        System.arraycopy(v1, 0, parameters, 0+1, v1.length);

        return setParameters(parameters);
    }

    /**
     * Validates the voltage against isVoltageValid, then sends 0x00 followed by one TLV of type
     * 0x42 through setParameters.
     */
    public int setPowerVol(int voltage) {
        if (!isVoltageValid(voltage)) {
            PosLog.e(TAG, "setPowerVol:: invalid parameters: voltage= " + voltage);
            return -1;
        }

        int type = 0x42; //DEF_PARA_TYPE_VOLTAGE
        byte[] v1 = PosTlv.constructTlvObject(type, (byte)(voltage & 0xff));
        byte[] parameters = new byte[1 + v1.length];
        parameters[0] = 0x00;
        System.arraycopy(v1, 0, parameters, 0+1, v1.length);

        return setParameters(parameters);
    }

    /**
     * Same encoding as setPowerVol, but goes through open, so it fails with -1 if the reader is
     * already open.
     */
    public int openWithPowerVol(int voltage) {
        if (!isVoltageValid(voltage)) {
            PosLog.e(TAG, "openWithPowerVol:: invalid parameters: voltage= " + voltage);
            return -1;
        }

        int type = 0x42; //DEF_PARA_TYPE_VOLTAGE
        byte[] v1 = PosTlv.constructTlvObject(type, (byte)(voltage & 0xff));
        byte[] parameters = new byte[1 + v1.length];
        parameters[0] = 0x00;
        System.arraycopy(v1, 0, parameters, 0+1, v1.length);

        return open(parameters);
    }

    /**
     * Returns nothing. When the reader is not open, or the remote call throws, the only trace is a
     * log line or a printed stack trace.
     */
    public void setTransmitApduTimeout(long timeout) {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "setTransmitApduTimeout:: device is not opened!");
            return ;
        }

        try {
            cardReader.setTransmitApduTimeout(timeout);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * Like setTransmitApduTimeout, failures here give the caller no return value to check.
     */
    public void setTransmitApduGetRspType(int type) {
        Objects.requireNonNull(cardReader, "mCardReader is null!!");
        if (!opened) {
            PosLog.e(TAG, "setTransmitApduGetRspType:: device is not opened!");
            return ;
        }

        try {
            cardReader.setTransmitApduGetRspType(type);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * Only 0x11, 0x12 and 0x13 are accepted. Each fits in one byte, so the & 0xff masks in the
     * callers do not change them.
     */
    public static boolean isBaudrateValid(int baudrate) {
        switch (baudrate) {
            case 0x11:
            case 0x12:
            case 0x13:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only 0x00, 0x01 and 0x02 pass. Any other value makes the calling method return -1 without
     * contacting the service.
     */
    public static boolean isVoltageValid(int voltage) {
        return (voltage == 0x00 || voltage == 0x01 || voltage == 0x02);
    }
}
