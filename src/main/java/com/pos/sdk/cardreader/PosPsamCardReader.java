package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;

import java.util.Objects;

/**
 * CLASS NAME: PosPsamCardReader <br>
 *
 * <p>PSAM card reader functions. <br>
 */
public class PosPsamCardReader {
    /**
     * The slot used when none has been opened yet, and the value restored after a successful
     * close.
     */
    public static final int DEFAULT_SLOT = 1;
    public IPosPsamCardReaderImpl cardReaderImpl;
    public boolean opened;
    public IBinder token;
    /**
     * This holds the last slot that was opened or switched to with a 0 result. The open() with no
     * arguments and setBaudrate()/setPowerVol() act on it.
     */
    public int slot;

    public PosPsamCardReader(IBinder cardReader) {
        cardReaderImpl = IPosPsamCardReaderImpl.Stub.asInterface(cardReader);
        opened = false;
        token = new Binder();
        // Before any open this is DEFAULT_SLOT, so open() with no arguments targets slot 1.
        slot = DEFAULT_SLOT;
    }

    /**
     * Open PSAM card reader device.
     *
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int open() {
        return open(slot, null);
    }

    /**
     * Open PSAM card reader device on the given slot.
     *
     * @param psamSlot PSAM slot
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int open(int psamSlot) {
        return open(psamSlot, null);
    }

    /**
     * Set power on voltage.
     *
     * @param psamSlot PSAM slot
     * @param voltage {@link #setPowerVol}
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int openWithPowerVol(int psamSlot, int voltage) {
        // Only codes 0x00 to 0x02 pass. Anything else returns -1 without contacting the service.
        if (!isValidVoltage(voltage)) {
            PosLog.e("PosPsamCardReader",
                "openWithPowerVol:: invalid parameters: voltage= " + voltage);
            return -1;
        }
        // Tag 0x42 carries the voltage code as a single byte. After validation the value is 0 to
        // 2, so the mask does not change it.
        return open(psamSlot, PosTlv.constructTlvObject(0x42, (byte) (voltage & 0xFF)));
    }

    /**
     * Open PSAM card reader device and update WTX
     *
     * @param psamSlot PSAM slot
     * @param wtx WTX time, sent as its low byte
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int openWithWTX(int psamSlot, int wtx) {
        // The WTX value is not range-checked and only its low byte is kept. For example, 300
        // (0x12C) is sent as 0x2C (44).
        return open(psamSlot, PosTlv.constructTlvObject(0x43, (byte) (wtx & 0xFF)));
    }

    /**
     * Set power on baudrate.
     *
     * @param psamSlot PSAM slot
     * @param baudrate {@link #setBaudrate}
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int open(int psamSlot, int baudrate) {
        if (!isValidBaudrate(baudrate)) {
            PosLog.e("PosPsamCardReader",
                "open:: invalid parameters: baudrate= " + baudrate);
            return -1;
        }
        // Tag 0x41 carries the baudrate code. Only 0x11, 0x12 and 0x13 get past the check, so each
        // fits one byte as is.
        return open(psamSlot, PosTlv.constructTlvObject(0x41, (byte) (baudrate & 0xFF)));
    }

    /**
     * Set power on voltage and baudrate.
     *
     * @param psamSlot PSAM slot
     * @param baudrate {@link #setBaudrate}
     * @param voltage {@link #setPowerVol}
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int open(int psamSlot, int baudrate, int voltage) {
        // Both values must be valid; otherwise nothing is sent.
        if (!isValidBaudrate(baudrate) || !isValidVoltage(voltage)) {
            PosLog.e("PosPsamCardReader", "open:: invalid parameters: baudrate= "
                + baudrate + ", voltage= " + voltage);
            return -1;
        }
        byte[] tlv1 = PosTlv.constructTlvObject(0x41, (byte) (baudrate & 0xff));
        byte[] tlv2 = PosTlv.constructTlvObject(0x42, (byte) (voltage & 0xff));
        // The two TLV objects are concatenated with baudrate (0x41) first and voltage (0x42)
        // second, with no extra wrapper.
        byte[] tlv = new byte[tlv1.length + tlv2.length];
        System.arraycopy(tlv1, 0, tlv, 0, tlv1.length);
        System.arraycopy(tlv2, 0, tlv, tlv1.length, tlv2.length);
        return open(psamSlot, tlv);
    }

    /**
     * Open PSAM card reader device.
     *
     * @param psamSlot PSAM slot
     * @param tlvInfo additional parameters by TLV format
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int open(int psamSlot, byte[] tlvInfo) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (opened) {
            PosLog.e("PosPsamCardReader", "open:: device is already opened!");
            return -1;
        }

        // ret starts at -1, so a RemoteException leaves both the flag and slot unchanged and
        // returns -1.
        int ret = -1;
        try {
            ret = cardReaderImpl.open(psamSlot, tlvInfo, token);
            opened = (ret == 0);

            // slot changes only on success, so a failed open on another slot keeps the previous
            // value.
            if (opened) {
                slot = psamSlot;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Close PSAM card reader device.
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int close() {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPsamCardReader", "close:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReaderImpl.close(token);
            // A non-zero result or a RemoteException keeps the reader marked open with its current
            // slot.
            opened = !(ret == 0);
            if (!opened) {
                // After a successful close, the next open() with no arguments targets slot 1
                // again.
                slot = DEFAULT_SLOT;
            }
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
     * PosCardReaderInfo fromCardReader = null;
     * fromCardReader = psam.getCardReaderInfo();
     * Log.d("test", fromCardReader.toString());
     *
     * //Print data after parsing
     * int senInput = 0;
     * int senSet = 0;
     * int senSta = 0;
     * int senAlr = 0;
     * PosTLVJsonParser parser = new PosTLVJsonParser();
     * PosTLV tlv = parser.decode(fromCardReader.toString());
     * if(tlv!= null){
     * senInput = tlv.getInt(".1.1.2");
     * senSet = tlv.getInt(".1.1.3");
     * senSta = tlv.getInt(".1.1.4");
     * senAlr = tlv.getInt(".1.1.5");
     *
     * Log.d("test"," tag 0x02 sen1 input type "+Integer.toHexString(senInput));
     * Log.d("test"," tag 0x03 sen1 set type "+senSet);
     * Log.d("test"," tag 0x04 sen1 state "+senSta);
     * Log.d("test"," tag 0x05 sen1 alarm "+senAlr);
     *  }else {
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
            PosLog.e("PosPsamCardReader", "getCardReaderInfo:: device is not opened!");
            return null;
        }

        // Null is returned for both a closed reader and a failed binder call.
        PosCardReaderInfo psamCardReaderInfo = null;
        try {
            psamCardReaderInfo = cardReaderImpl.getCardReaderInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return psamCardReaderInfo;
    }

    /**
     * Get number of slots
     * @return number of slots, or -1 on failure.
     */
    public int getNumberOfSlots() {
        // This is the one query that does not require open(); it can be called first to choose a
        // slot.
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");

        int ret = -1;
        try {
            ret = cardReaderImpl.getNumberOfSlots();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Detect the card in the current slot.
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int detect() {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPsamCardReader", "detect:: device is not opened!");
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
     * Reset the power on session.
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int reset() {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPsamCardReader", "mIsOpened:: device is not opened!");
            return -1;
        }

        // Returns -1 without contacting the service when the reader is not open.
        int ret = -1;
        try {
            ret = cardReaderImpl.reset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Switch slot
     * @param slot the slot to switch
     * @param baudrate {@link #setBaudrate}
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int switchSlot(int slot, int baudrate) {
        if (!isValidBaudrate(baudrate)) {
            PosLog.e("PosPsamCardReader",
                "switchSlot:: invalid parameters: baudrate= " + baudrate);
            return -1;
        }
        // Tag 0x41 alone. The voltage is not sent, so the service decides what happens to it.
        return switchSlot(slot, PosTlv.constructTlvObject(0x41, (byte) (baudrate & 0xff)));
    }

    /**
     * Switch slot voltage
     * @param slot the slot to switch
     * @param voltage {@link #setPowerVol}
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int switchSlotWithPowerVol(int slot, int voltage) {
        if (!isValidVoltage(voltage)) {
            PosLog.e("PosPsamCardReader",
                "switchSlotWithPowerVol:: invalid parameters: voltage= " + voltage);
            return -1;
        }
        // Tag 0x42 alone, with the already validated 0 to 2 voltage code.
        return switchSlot(slot, PosTlv.constructTlvObject(0x42, (byte) (voltage & 0xff)));
    }

    /**
     * Switch slot voltage and baudrate
     * @param slot the slot to switch
     * @param baudrate {@link #setBaudrate}
     * @param voltage {@link #setPowerVol}
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int switchSlot(int slot, int baudrate, int voltage) {
        if (!isValidBaudrate(baudrate) || !isValidVoltage(voltage)) {
            PosLog.e("PosPsamCardReader",
                "switchSlot:: invalid parameters baudrate= " + baudrate + ", voltage= " + voltage);
            return -1;
        }
        byte[] tlv1 = PosTlv.constructTlvObject(0x41, (byte) (baudrate & 0xff));
        byte[] tlv2 = PosTlv.constructTlvObject(0x42, (byte) (voltage & 0xff));
        // The layout is the same as in open(int, int, int): baudrate TLV first, then voltage TLV.
        byte[] tlv = new byte[tlv1.length + tlv2.length];
        System.arraycopy(tlv1, 0, tlv, 0, tlv1.length);
        System.arraycopy(tlv2, 0, tlv, tlv1.length, tlv2.length);
        return switchSlot(slot, tlv);
    }

    /**
     * opt is passed through as the TLV options, and a null opt reaches the service unchanged.
     */
    public int switchSlot(int slot, byte[] opt) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPsamCardReader", "switchSlot:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = cardReaderImpl.switchSlot(slot, opt);
            // Only 0 records the new slot. Any other service code, or a RemoteException, is
            // returned as -1, so callers never see the service's own error code.
            if (ret == 0) {
                // The field is qualified because the parameter shadows it.
                this.slot = slot;
                return ret;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /** Accepted baudrate codes: 0x11, 0x12, 0x13. */
    public static boolean isValidBaudrate(int baudrate) {
        // Accepted baudrate codes are 0x11, 0x12 and 0x13. They are also the only values that
        // setBaudrate, open and switchSlot send under tag 0x41.
        switch (baudrate) {
            case 0x11:
            case 0x12:
            case 0x13:
                return true;
            default:
                return false;
        }
    }

    /** Accepted voltage mode codes: 0x00, 0x01, 0x02. */
    public static boolean isValidVoltage(int voltage) {
        // Accepted voltage codes are 0, 1 and 2, sent unchanged under tag 0x42.
        return voltage == 0x00
            || voltage == 0x01
            || voltage == 0x02;
    }

    /**
     * This function only set baudrate, for electrical contact mode PSAM card only. <br>
     * The baudrate should be supported by card, it is not selected in range.
     *
     * @param baudrate baudrate code: 0x11, 0x12 or 0x13
     */
    public int setBaudrate(int baudrate) {
        if (!isValidBaudrate(baudrate)) {
            PosLog.e("PosPsamCardReader",
                "setBaudrate:: invalid parameters: baudrate= " + baudrate);
            return -1;
        }
        // Goes through switchSlot with the current slot, so the reader must already be open. On
        // success the same slot is stored again.
        return switchSlot(slot, PosTlv.constructTlvObject(0x41, (byte) (baudrate & 0xff)));
    }

    /**
     * This function only set the power voltage,for electrical contact mode PSAM card only. <br>
     * The power on voltage should be supported by card, it is not selected in range.
     *
     * @param voltMode voltage mode code: 0x00, 0x01 or 0x02
     */
    public int setPowerVol(int voltMode) {
        if (!isValidVoltage(voltMode)) {
            PosLog.e("PosPsamCardReader",
                "setPowerVol:: invalid parameters: voltage= " + voltMode);
            return -1;
        }
        // Goes through switchSlot with the current slot as well, so it needs an open reader and
        // returns -1 for any non-zero service result.
        return switchSlot(slot, PosTlv.constructTlvObject(0x42, (byte) (voltMode & 0xff)));
    }

    /**
     * Transmits an APDU command(commands between terminal and ICC via the physical interface).
     *
     * <p>Note:apdu command should between 4~255 bytes.
     *
     * @param apduCmd input APDU command(ASCII message).
     * @param rspApdu output APDU response with data(ASCII message).
     * @param sw output data length and status code.
     * @return See {@link com.pos.sdk.PosErrCode}.
     */
    public int transmitApdu(byte[] apduCmd,
                            PosByteArray rspApdu,
                            PosByteArray sw) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPsamCardReader", "transmitApdu:: device is not opened!");
            return -1;
        }

        int ret = -1;
        try {
            // rspApdu and sw are filled by the service. The 4 to 255 byte limit on apduCmd is not
            // checked here.
            ret = cardReaderImpl.transmitApdu(apduCmd, rspApdu, sw);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Set PSAM transmitApdu GetRsp Type
     * @param type response type
     */
    public void setTransmitApduGetRspType(int type) {
        // This method returns nothing. A closed reader and a failed call are only logged, so the
        // caller cannot tell whether the type was applied.
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPsamCardReader",
                "setTransmitApduGetRspType:: device is not opened!");
            return;
        }

        try {
            cardReaderImpl.setTransmitApduGetRspType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set PSAM APDU waiting time. <br>
     * Unit: millisecond.
     *
     * <p>If the host APDU needs 400ms to handle,
     * you need to set the APDU waiting time bigger than 400ms
     *
     * @param timeDelay APDU waiting time, unit: millisecond.
     */
    public void setTransmitApduTimeout(long timeDelay) {
        Objects.requireNonNull(cardReaderImpl, "mCardReader is null!!");
        if (!opened) {
            PosLog.e("PosPsamCardReader",
                "setTransmitApduTimeout:: device is not opened!");
            return;
        }

        try {
            // The millisecond value goes to the service as given, with no range check. Failures
            // are only logged.
            cardReaderImpl.setTransmitApduTimeout(timeDelay);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
