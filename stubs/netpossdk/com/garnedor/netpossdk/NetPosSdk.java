// Stand-in for the NetPlus POS terminal SDK's entry point (com.garnedor.netpossdk.NetPosSdk). Whether
// the app runs on a NetPlus terminal is asked of POIGeneralAPI (no unless a run offers stubs/netplusterminal's services);
// on a phone these calls have no terminal behind them, and the serial is empty unless a test gives one.
package com.garnedor.netpossdk;

import com.garnedor.netpossdk.emv.param.EmvParam;

public final class NetPosSdk {
    private NetPosSdk() {
    }

    public static void init() {
    }

    /** Loads the SDK's own CAPK and AID tables into the terminal's EMV kernel. */
    public static void loadProvidedCapksAndAids() {
        EmvParam.loadAddCapks();
        EmvParam.loadAddAids();
    }

    /** The terminal's serial number; empty on a phone. */
    public static volatile String serialNumber = "";

    public static String getDeviceSerial() {
        return serialNumber;
    }

    /** The PIN key goes into the terminal's secure processor, which a phone does not have. */
    public static void writeTpkKey(int keyIndex, String hexKey) {
    }
}
