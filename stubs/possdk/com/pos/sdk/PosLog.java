// Stand-in for the POS terminal SDK's logger (com.pos.sdk.PosLog): writes to android.util.Log.
package com.pos.sdk;

import android.util.Log;

public final class PosLog {
    private PosLog() {
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, String.valueOf(msg));
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, String.valueOf(msg));
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, String.valueOf(msg), tr);
    }
}
