// Stand-in for the Aisino (Vanstone) EMV level-2 common API (com.vanstone.l2.Common). No terminal
// kernel runs here: it holds no TLV data, so every tag reads back empty.
package com.vanstone.l2;

public final class Common {
    private static CommonCB callback;

    private Common() {
    }

    public static void setCallback(CommonCB cb) {
        callback = cb;
    }

    public static int Init_Api() {
        return 0;
    }

    /** Returns -1 (tag absent) and a length of 0. */
    public static int GetTLV_Api(int tag, byte[] value, int[] len) {
        len[0] = 0;
        return -1;
    }
}
