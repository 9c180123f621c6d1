package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;

import java.util.Objects;

/**
 * CLASS NAME: PosPiccCardReader <br>
 *
 * <p>PICC(Proximity Integrated Circuit Card) card reader functions. <br>
 */
public class PosPiccCardReader {
    /**
     * Detect the ISO14443 standard PICC. <br>
     * Such as mifare S50, S70.. etc.
     */
    public static final int CARDREADER_DETECT_MODE_ISO14443 = 0;

    /**
     * Only detect the EMV standard PICC.
     */
    public static final int CARDREADER_DETECT_MODE_EMV = 1;

    /**
     * Only detect the type A standard PICC.
     */
    public static final int CARDREADER_DETECT_MODE_A = 'A';

    /**
     * Only detect the type B standard PICC.
     */
    public static final int CARDREADER_DETECT_MODE_B = 'B';

    /**
     * Null when the constructor got a null binder. Each non-delegating method then throws
     * NullPointerException instead of returning -1.
     */
    public IPosPiccCardReaderImpl cardReaderImpl;
    /**
     * A local flag driven by the open()/close() return codes. Every method except open() returns
     * -1 (or null) while it is false.
     */
    public boolean opened;
    /**
     * Created once and passed unchanged to open() and close(), so both calls carry the same Binder
     * object.
     */
    public IBinder token;

    public PosPiccCardReader(IBinder cardReader) {
        cardReaderImpl = IPosPiccCardReaderImpl.Stub.asInterface(cardReader);
        opened = false;
        token = new Binder();
    }

    /**
     * Open PICC card reader device.
     *
     * @return see {@link com.pos.sdk.PosErrCode}.
     */
    public int open() {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        // A second open() is refused locally until close() has succeeded.
        if (opened) {
            PosLog.e("PosPiccCardReader", "open:: device is already opened!");
            return -1;
        }

        // ret starts at -1, so a RemoteException is returned as -1 and the flag stays false.
        int ret = -1;
        try {
            ret = cardReaderImpl.open(token);
            // Only 0 marks the reader open; other codes are returned to the caller unchanged.
            opened = (ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Close PICC card reader device.
     *
     * @return see {@link com.pos.sdk.PosErrCode}.
     */
    public int close() {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPiccCardReader", "close:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReaderImpl.close(token);
            // A non-zero close result, or a RemoteException, keeps the flag true so close() can be
            // retried.
            opened = !(ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Get information of current card reader. <br>
     *
     * <p>We can parse the data with PosTLV JSON parser.
     *
     * <p>The following example shows how to parse the data
     * <pre> {@code
     * //Get reader information
     * PosCardReaderInfo readInfo = null;
     * readInfo = picc.getCardReaderInfo();
     * Log.d("test", readInfo.toString());
     *
     * //Print data after parsing
     * int  modelCode = 0;
     * int  maxFramSize = 0;
     * int  deviceOffTime = 0;
     *
     * PosTLVJsonParser parser = new PosTLVJsonParser();
     * PosTLV tlv = parser.decode(readInfo.toString());
     *
     * if(tlv!= null){
     * modelCode = tlv.getInt(".1.1.2");
     * maxFramSize = tlv.getInt(".1.1.3");
     * deviceOffTime = tlv.getInt(".1.1.4");
     *
     * Log.d("test"," tag 0x02 modelCode "+Integer.toHexString(modelCode));
     * Log.d("test"," tag 0x03 maxFramSize "+maxFramSize);
     * Log.d("test"," tag 0x04 deviceOffTime "+deviceOffTime);
     *
     * }else {
     * Log.d("test"," NO DATA ");
     * }
     * }
     * </pre>
     *
     * @return See {@link PosCardReaderInfo}.
     */
    public PosCardReaderInfo getCardReaderInfo() {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPiccCardReader", "getCardReaderInfo:: device is not opened!");
            return null;
        }

        // Null is returned for both a closed reader and a failed binder call.
        PosCardReaderInfo piccCardReaderInfo = null;
        try {
            piccCardReaderInfo = cardReaderImpl.getCardReaderInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return piccCardReaderInfo;
    }

    /**
     * Find the card in PICC field. <br>
     * If found, beep sounds once.
     *
     * @return see {@link com.pos.sdk.PosErrCode}.
     */
    public int detect() {
        // Sends a null jsonMsg to the service; what null selects is decided there.
        return detect(null);
    }

    /**
     * Find the card in PICC field. <br>
     * If found, beep sounds once.
     *
     * @param jsonMsg json message
     * @return see {@link com.pos.sdk.PosErrCode}.
     */
    public int detect(String jsonMsg) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPiccCardReader", "detect:: device is not opened!");
            return -1;
        }

        // -1 is the result both for a RemoteException and for a closed reader.
        int ret = -1;
        try {
            ret = cardReaderImpl.detect(jsonMsg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Remove the currently detect PICC, before remove can't detect any card.
     *
     * <p>In T85, IC card always power supply, before detect any Mifare card, when call detect(), the
     * returned value is "Mifare Classic." <br>
     * If the card is M1, we must call removeCard(), then M1 can be detected when we call detect()
     *
     * @return see {@link com.pos.sdk.PosErrCode}.
     */
    public int removeCard() {
        // -1 for both the interval and resetProc. -1 is non-zero, which by the three-argument
        // form's description means the protocol is reset.
        return removeCard(-1, -1);
    }

    /**
     * Remove the currently detected PICC, before remove can't detect any card.
     *
     * <p>In T85, IC card always power supply, before detect any Mifare card, when call detect(), the
     * returned value is "Mifare Classic." <br>
     * If the card is M1, we must call removeCard(), then M1 can be detected when we call detect()
     *
     * @param conflictDetectInterval interval between two error detection, give in seconds. <br>
     *             if conflictDetectInterval > 0 and API return PICC_CRDT_ERR at last time,new call of this API
     *             will not really remove card, but directly return PICC_CRDT_ERR. <br>
     *             at last time when type B card power up, return PICC_B_OPERATION_FAIL,new call of this API will
     *             not really remove card but directly return PICC_B_OPERATION_FAIL.
     * @return see {@link com.pos.sdk.PosErrCode}.
     */
    public int removeCard(int conflictDetectInterval) {
        // By the documented rule, with an interval above 0 a repeated call after PICC_CRDT_ERR
        // returns that error again without removing the card. A value of -1 is not above 0.
        return removeCard(conflictDetectInterval, -1);
    }

    /**
     * Remove the currently detect PICC, before remove can't detect any card.
     *
     * <p>In T85, IC card always power supply, before detect any Mifare card, when call detect(), the
     * returned value is "Mifare Classic." <br>
     * If the card is M1, we must call removeCard(), then M1 can be detected when we call detect
     *
     * @param conflictDetectInterval interval between two error detection, give in seconds
     * @param resetProc 0 no need to reset protocol, else reset protocol
     * @return see {@link com.pos.sdk.PosErrCode}.
     */
    public int removeCard(int conflictDetectInterval, int resetProc) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPiccCardReader", "removeCard:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReaderImpl.removeCard(conflictDetectInterval, resetProc);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Transmit APDU command for type A cards, parameter data follows PBOC/EMV specifications
     *
     * @param inApduCmd input APDU command
     * @param outApduResp output APDU response
     * @param outApduRespLen output APDU response length
     * @return see {@link com.pos.sdk.PosErrCode}.
     */
    public int transmitApdu(byte[] inApduCmd,
                            PosByteArray outApduResp,
                            PosByteArray outApduRespLen) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPiccCardReader", "transmitApdu:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            // The response and its length come back in two separate PosByteArray objects, both
            // filled by the service.
            ret = cardReaderImpl.transmitApdu(inApduCmd, outApduResp, outApduRespLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Get current operation.
     *
     * @return current operation, or -1 on failure.
     */
    public int getCurrentOperation() {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPiccCardReader", "getCurrentOperation:: device is not opened!");
            return -1;
        }

        // -1 covers a closed reader, a failed call and a service value of -1 alike, so it cannot
        // be read as a real operation.
        int curOper = -1;
        try {
            curOper = cardReaderImpl.getCurrentOperation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return curOper;
    }

    /**
     * Transmit raw type A command.
     *
     * @param inRawCmd input raw command
     * @param outApduData output raw data
     * @return see {@link com.pos.sdk.PosErrCode}.
     */
    public int transmitRawCmd(byte[] inRawCmd, PosByteArray outApduData) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPiccCardReader", "transmitRawCmd:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            // Unlike transmitApdu, no length output is passed; only outApduData is filled.
            ret = cardReaderImpl.transmitRawCmd(inRawCmd, outApduData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }
}
