// Stand-in for the ACS USB smart card reader driver (com.acs.smartcard.Reader). No ACS reader is
// attached here: opening fails, and every card operation reports that the reader is not reachable.
package com.acs.smartcard;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class Reader {
    public static final int CARD_POWER_DOWN = 0;
    public static final int CARD_COLD_RESET = 1;
    public static final int CARD_WARM_RESET = 2;

    public Reader(UsbManager manager) {
    }

    public void open(UsbDevice device) throws CommunicationErrorException {
        throw new CommunicationErrorException();
    }

    public void close() {
    }

    /**
     * This stub always returns false, even after open or close, while the ACS library reports
     * whether a reader has been opened.
     */
    public boolean isOpened() {
        return false;
    }

    public byte[] power(int slot, int action) throws CommunicationErrorException {
        throw new CommunicationErrorException();
    }

    public byte[] getAtr(int slot) throws CommunicationErrorException {
        throw new CommunicationErrorException();
    }

    public int setProtocol(int slot, int preferredProtocols) throws CommunicationErrorException {
        throw new CommunicationErrorException();
    }

    public int getProtocol(int slot) throws CommunicationErrorException {
        throw new CommunicationErrorException();
    }

    public int getState(int slot) throws CommunicationErrorException {
        throw new CommunicationErrorException();
    }

    public int transmit(int slot, byte[] send, int sendLen, byte[] receive, int receiveLen)
            throws CommunicationErrorException {
        throw new CommunicationErrorException();
    }
}
