package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosUtils;

import java.util.Objects;

/**
 * CLASS NAME: PosMifareCardReader <br>
 *
 * <p>mifare card reader functions. <br>
 *
 * <p>the authentication default key type: AUTH_KEY_TYPE_CLASSIC_A or AUTH_KEY_TYPE_CLASSIC_B. <br>
 *
 * <p>each block contains 16 bytes data. <br>
 */
public class PosMifareCardReader {
    /**
     * unknown card type
     *
     * <p>value = 0
     */
    public static final int CARD_TYPE_NONE = 0;

    /**
     * card type: mifare ultralight
     *
     * <p>value = 1
     */
    public static final int CARD_TYPE_MIFARE_ULTRALIGHT = 1;

    /**
     * card type: mifare classic
     *
     * <p>Note: this is the default card type
     *
     * <p>value = 2
     */
    public static final int CARD_TYPE_MIFARE_CLASSIC = 2;

    /**
     * card type: mifare plus
     *
     * <p>value = 4
     */
    public static final int CARD_TYPE_MIFARE_PLUS = 4;

    /**
     * card type: mifare desfire
     *
     * <p>value = 8
     */
    public static final int CARD_TYPE_MIFARE_DESFIRE = 8;

    /** Authentication Key type: CLASSIC A */
    public static final int AUTH_KEY_TYPE_CLASSIC_A = 'A';
    /** Authentication Key type: CLASSIC B */
    public static final int AUTH_KEY_TYPE_CLASSIC_B = 'B';
    /** Authentication Key type: TDES */
    public static final int AUTH_KEY_TYPE_TDES = 'T';
    /** Authentication Key type: AES */
    public static final int AUTH_KEY_TYPE_AES = 'S';

    /**
     * detect mifare mode: MODE_M <br>
     * For mifare zero, 1K, 2K, 4K cards. <br>
     *
     * <p>for desfire, detect with 'MODE_M' will only work after removeCard()
     *
     * <p>value = 77
     */
    public static final int CARDREADER_DETECT_MODE_M = 'M';

    /**
     * detect mifare mode: MODE_N <br>
     * For mifare plus, mifare desfire, sak=0x20 cards. <br>
     *
     * <p>value = 78
     */
    public static final int CARDREADER_DETECT_MODE_N = 'N';

    /**
     * detect mifare mode: CARDREADER_DETECT_MODE_X <br>
     * For mifare zero, 1K, 2K, 4K cards, do not trigger the buzzer <br>
     *
     * <p>for desfire, detect with 'MODE_X' will only work after removeCard()
     *
     * <p>value = 88
     */
    public static final int CARDREADER_DETECT_MODE_X = 'X';

    /**
     * operate block type: Add
     *
     * <p>This function write value to a Value Block and increases its value by the specified amount
     * (the amount data does not follow the block data representation of Mifare Classic. It is an
     * integer, and is transmitted MSB first). The original value and new value are internally
     * stored in the transfer buffer. <br>
     * The following data demonstrates an Increment command: <br>
     * “C1 05 00 0B 00 00 00 0A”: increment a value-block 0×0b with the amount of 0a(value 0x0a in
     * MSB first); <br>
     * “C1 06 00 0B 00 00 16”: increment a value-block 0x0b with the amount of -0x10 (0x16 is -10
     * (0xf6) in MSB first);
     */
    public static final int OPERATE_BLK_TYPE_ADD = '+';

    /**
     * operate block type: Subtract
     *
     * <p>This function writes a value to a Value Block and decreases its value by the specified
     * amount(the amount data does not follow the block data representation of Mifare Classic.It is
     * an integer, and is transmitted MSB first).The original value and new value are internally
     * stored in the transfer buffer.The following data demonstrates a Decrement command: <br>
     * “C1 05 00 0C 00 00 00 0A”: decrement a value-block 0x0c with the amount of 0a(value 0x0a in
     * MSB first); <br>
     * “C1 06 00 0C 00 00 16”: decrement a value-block 0x0c with the amount of -0x10 (0x16 is -10
     * (0xf6) in MSB first); <br>
     * “C1 06 00 0C 00 00 EC”: decrement a value-block 0x0c with the amount of 20 (0x14 in MSB
     * first);
     */
    public static final int OPERATE_BLK_TYPE_SUBSTRACT = '-';

    /**
     * operate block type: Transfer
     *
     * <p>This function reads the content of the Internal Data Register which was written into it by
     * means of the Decrement, Increment, or Copy command, and transfers its content to the
     * addressed block of the memory.The addressed block should be a Value Block.The following data
     * demonstrates a Transfer command: <br>
     * “C1 04 00 0B”: transfer any internal data register to a value-block 0×0b;
     */
    public static final int OPERATE_BLK_TYPE_TRANSFER = '>';

    /**
     * Proxy from IPosMifareCardReaderImpl.Stub.asInterface. A null binder given to the constructor
     * leaves this null, and every non-delegating method then throws NullPointerException from
     * Objects.requireNonNull instead of returning an error code.
     */
    public IPosMifareCardReaderImpl cardReaderImpl;
    /**
     * This is a local flag only. It is set from the result codes of open() and close() and is
     * never read back from the service. While it is false, every method except open() returns -1
     * (or null) without reaching the service.
     */
    public boolean opened;
    /**
     * One token per instance. The same Binder object is passed to both open() and close(), so both
     * calls carry the same identity.
     */
    public IBinder token;

    public PosMifareCardReader(IBinder cardReader) {
        // asInterface returns null for a null binder rather than throwing, so construction itself
        // never fails on that input.
        cardReaderImpl = IPosMifareCardReaderImpl.Stub.asInterface(cardReader);
        opened = false;
        token = new Binder();
    }

    /**
     * Open MIFARE card reader device.
     *
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int open() {
        // Mifare Classic is the card type used when the caller gives none.
        return open(CARD_TYPE_MIFARE_CLASSIC);
    }

    /**
     * Open MIFARE card reader device.
     *
     * @param type card type
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int open(int type) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        // A second open() is rejected here without a service call; close() has to succeed before
        // the reader can be opened again.
        if (opened) {
            PosLog.e("PosMifareCardReader", "open:: device is already opened!");
            return -1;
        }

        int ret;
        try {
            ret = cardReaderImpl.open(type, token);
            // Only 0 counts as success. Any other code leaves the flag false and is handed back to
            // the caller unchanged.
            opened = (ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed binder transaction is reported as -1 and leaves the flag as it was.
            ret = -1;
        }

        return ret;
    }

    /**
     * Close MIFARE card reader device.
     *
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int close() {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosMifareCardReader", "close:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReaderImpl.close(token);
            // A non-zero result keeps the flag true, so close() can be called again. A
            // RemoteException also leaves it true, and -1 is returned.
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
     * @return See {@link PosCardReaderInfo}
     */
    public PosCardReaderInfo getCardReaderInfo() {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosMifareCardReader", "getCardReaderInfo:: device is not opened!");
            return null;
        }

        // Null comes back both when the device is not open and when the binder call fails, so
        // callers cannot tell the two apart.
        PosCardReaderInfo mifareCardReaderInfo = null;
        try {
            mifareCardReaderInfo = cardReaderImpl.getCardReaderInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return mifareCardReaderInfo;
    }

    /** Set transmission card type */
    public int setCardType(int type) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosMifareCardReader", "setCardType:: device is not opened!");
            return -1;
        }

        // ret starts at -1, so a RemoteException is reported as -1. The same pattern is used by
        // every service call below.
        int ret = -1;
        try {
            ret = cardReaderImpl.setCardType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Find the card in PICC(Proximity Integrated Circuit Card) field. <br>
     *
     * <p>If found, beep sounds once.
     *
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int detect() {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosMifareCardReader", "detect:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReaderImpl.detect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Find the mode type card in PICC(Proximity Integrated Circuit Card) field. <br>
     *
     * <p>If found, beep sounds once.
     *
     * @param mode {@see #CARDREADER_DETECT_MODE_M, @see #CARDREADER_DETECT_MODE_N, @see
     *     #CARDREADER_DETECT_MODE_X}
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int detectEx(int mode) {
        // Integer.toString yields decimal digits. CARDREADER_DETECT_MODE_M ('M', 77) is therefore
        // sent as "77", and MODE_X ('X', 88) as "88". The String overload passes its argument
        // through unchanged.
        String modeStr = Integer.toString(mode);
        return detectEx(modeStr);
    }

    /**
     * Find the mode type card in PICC(Proximity Integrated Circuit Card) field. <br>
     *
     * <p>If found, beep sounds once.
     *
     * @param mode {@see #CARDREADER_DETECT_MODE_M, @see #CARDREADER_DETECT_MODE_N, @see
     *     #CARDREADER_DETECT_MODE_X}
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int detectEx(String mode) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosMifareCardReader", "detectEx:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReaderImpl.detectEx(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Verify the key of a block. <br>
     *
     * <p>The validity of key will last unless {@link #removeCard} was called.
     *
     * @param keyType key type. {@see #AUTH_KEY_TYPE_CLASSIC_A, #AUTH_KEY_TYPE_CLASSIC_B, #AUTH_KEY_TYPE_TDES,
     *     #AUTH_KEY_TYPE_AES}
     * @param blkNo Block No
     * @param key (length: 6 bytes)
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int auth(int keyType, int blkNo, byte[] key) {
        // A null keyTv is passed for keys that have no keyTv part; keyTv is documented as
        // DESFire-only.
        return auth(keyType, blkNo, key, null);
    }

    /**
     * Verify the key of a block. <br>
     *
     * <p>The validity of key will last unless {@link #removeCard} was called.
     *
     * @param keyType key type. {@see #AUTH_KEY_TYPE_CLASSIC_A, #AUTH_KEY_TYPE_CLASSIC_B, #AUTH_KEY_TYPE_TDES,
     *     #AUTH_KEY_TYPE_AES}
     * @param blkNo Block No
     * @param key (length: 6 bytes)
     * @param keyTv (length: 16 bytes) for mifare desfire only
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int auth(int keyType, int blkNo, byte[] key, byte[] keyTv) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosMifareCardReader", "auth:: device is not opened!");
            return -1;
        }

        int ret = -1;

        try {
            ret = cardReaderImpl.auth(keyType, blkNo, key, keyTv);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Read data from Mifare card.
     *
     * @param blkNo Block No
     * @param data (length: 16 bytes)
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int read(int blkNo, PosByteArray data) {
        // Sector 0 and a full 16-byte block.
        return read(0, blkNo, 16, data);
    }

    /**
     * Read data from Mifare card.
     *
     * @param blkNo Block No
     * @param size size to be read，≤ 16 bytes
     * @param data out put data(outLen: size)
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int read(int blkNo, int size, PosByteArray data) {
        // Sector 0; size is passed through unchecked, so the 16-byte limit is left to the service.
        return read(0, blkNo, size, data);
    }

    /**
     * Read data from Mifare card.
     *
     * @param sector sector No
     * @param blkNo Block No
     * @param size size to be read，≤ 16 bytes
     * @param data out put data(outLen: size)
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int read(int sector, int blkNo, int size, PosByteArray data) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosMifareCardReader", "read:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReaderImpl.read(sector, blkNo, size, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * operate block data.
     *
     * @param type operation type. {@see #OPERATE_BLK_TYPE_ADD, #OPERATE_BLK_TYPE_SUBSTRACT,
     *     #OPERATE_BLK_TYPE_TRANSFER}
     * @param srcBlkNo source Block No
     * @param destBlkNo destination Block No
     * @param value add or subtract value, can be -4bytes to 4 bytes,
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int operate(int type, int srcBlkNo, int destBlkNo, int value) {
        // The signed amount is turned into a byte array by PosUtils.intToBytesLe and goes through
        // the byte-array form with sector 0, so a negative value reaches the service as its
        // two's-complement bytes.
        byte[] input = PosUtils.intToBytesLe(value);
        return operate(type, 0, srcBlkNo, destBlkNo, input);
    }

    /**
     * operate block data.
     *
     * @param type operation type. {@see #OPERATE_BLK_TYPE_ADD, #OPERATE_BLK_TYPE_SUBSTRACT,
     *     #OPERATE_BLK_TYPE_TRANSFER}
     * @param srcBlkNo source Block No
     * @param destBlkNo destination Block No
     * @param input (length: 4bytes)
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int operate(int type, int srcBlkNo, int destBlkNo, byte[] input) {
        // Sector 0; the input length is not checked here.
        return operate(type, 0, srcBlkNo, destBlkNo, input);
    }

    /**
     * operate block data.
     *
     * @param type operation type. {@see #OPERATE_BLK_TYPE_ADD, #OPERATE_BLK_TYPE_SUBSTRACT,
     *     #OPERATE_BLK_TYPE_TRANSFER}
     * @param sector sector No
     * @param srcBlkNo source Block No
     * @param destBlkNo destination Block No
     * @param input (length: 4bytes)
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int operate(int type, int sector, int srcBlkNo, int destBlkNo, byte[] input) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosMifareCardReader", "operate:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            // The source and destination block numbers, sector and input are forwarded as given,
            // with no check on their lengths or ranges.
            ret = cardReaderImpl.operate(type, sector, srcBlkNo, destBlkNo, input);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Write date to Mifare card.
     *
     * @param blkNo Block No
     * @param data input data(length: 16 or 32 bytes)
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int write(int blkNo, byte[] data) {
        // Sector 0; whether data is 16 or 32 bytes is not checked here.
        return write(0, blkNo, data);
    }

    /**
     * Write date to Mifare card.
     *
     * @param sector sector No
     * @param blkNo Block No
     * @param data input data(length: 16 or 32 bytes)
     * @return See {@link com.pos.sdk.PosErrCode}
     */
    public int write(int sector, int blkNo, byte[] data) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosMifareCardReader", "write:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReaderImpl.write(sector, blkNo, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Remove the detect picc card, before remove can't detect any mifare card.
     *
     * <p>In T85, IC card always power supply, before detect any Mifare card, when call detect(), the
     * returned value is "Mifare Classic." <br>
     * If the card is M1, we must call removeCard(), then M1 can be detected when we call detect()
     *
     * @return {@link com.pos.sdk.PosErrCode}
     */
    public int removeCard() {
        // -1 is passed for both the conflict detect interval and the reset-protocol argument.
        return removeCard(-1, -1);
    }

    /**
     * Remove the detect picc card, before remove can't detect any mifare card.
     *
     * <p>In T85, IC card always power supply, before detect any Mifare card, when call detect(), the
     * returned value is "Mifare Classic." <br>
     * If the card is M1, we must call removeCard(), then M1 can be detected when we call detect()
     *
     * @param conflictDetectInterval conflict detect interval
     * @return {@link com.pos.sdk.PosErrCode}
     */
    public int removeCard(int conflictDetectInterval) {
        // resetProtocol is -1. By the three-argument form's own description, any non-zero value
        // means a protocol reset.
        return removeCard(conflictDetectInterval, -1);
    }

    /**
     * Remove the detect PICC(card), before remove can't detect any mifare card.
     *
     * <p>In T85, IC card always power supply, before detect any Mifare card, when call detect(), the
     * returned value is "Mifare Classic." <br>
     * If the card is M1, we must call removeCard(), then M1 can be detected when we call detect()
     *
     * @param conflictDetectInterval conflict detect interval
     * @param resetProtocol 0 no need to reset protocol, else reset protocol
     * @return {@link com.pos.sdk.PosErrCode}
     */
    public int removeCard(int conflictDetectInterval, int resetProtocol) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosMifareCardReader", "removeCard:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            // The key validity kept by auth() is documented to end with this call, so auth() must
            // be repeated before further block access.
            ret = cardReaderImpl.removeCard(conflictDetectInterval, resetProtocol);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Transmit Mifare plus or desfire APDU command, parameter data follows PBOC/EMV specifications
     *
     * @param inApduCmd input APDU command
     * @param outApduData output APDU data
     * @return {@link com.pos.sdk.PosErrCode}
     */
    public int transmitApdu(byte[] inApduCmd, PosByteArray outApduData) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosMifareCardReader", "transmitApdu:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            // outApduData is filled by the service; on a -1 return its content is not set by this
            // method.
            ret = cardReaderImpl.transmitApdu(inApduCmd, outApduData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Transmit raw Mifare commands
     *
     * @param inRawCmd input raw Mifare command(doesn't contain CRC)
     * @param outRawData output raw Mifare data(doesn't contain CRC)
     * @return {@link com.pos.sdk.PosErrCode}
     */
    public int transmitRawCmd(byte[] inRawCmd, PosByteArray outRawData) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosMifareCardReader", "transmitRawCmd:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReaderImpl.transmitApdu(inRawCmd, outRawData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }
}
