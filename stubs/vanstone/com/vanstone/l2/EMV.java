// Stand-in for the Aisino (Vanstone) EMV kernel API (com.vanstone.l2.EMV). The kernel is absent here.
package com.vanstone.l2;

public final class EMV {
    private static EMVCB callback;

    private EMV() {
    }

    public static void setCallback(EMVCB cb) {
        callback = cb;
    }

    public static void setSafeModeOfPinInput(boolean safe) {
    }

    public static int Init_Api() {
        return 0;
    }

    public static int GetParam_Api(EMV_TERM_PARAM param) {
        return 0;
    }
}
