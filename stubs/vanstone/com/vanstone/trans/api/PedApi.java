// Stand-in for the Aisino (Vanstone) PIN pad API (com.vanstone.trans.api.PedApi). There is no PIN
// pad here: key writes and reads fail, and a PIN entry times out, as no key is ever pressed (the
// listener form after its timeout in seconds, on the PIN pad's own thread).
package com.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.transex.ped.IGetPinResultListenner;

public final class PedApi {
    /** The PIN pad result code for a timeout. */
    private static final int TIMEOUT = 3;

    private PedApi() {
    }

    public static int PEDWriteMKey_Api(int index, int mode, byte[] key) {
        return -1;
    }

    public static int PEDWriteWKey_Api(int masterIndex, int keyIndex, int mode, byte[] key) {
        return -1;
    }

    public static int PEDReadPinPadSn_Api(byte[] sn) {
        return -1;
    }

    public static void PEDSetPinBoardStyle_Api(int style) {
    }

    public static void PEDGetPwd_Api(String title, byte[] pan, byte[] pinLengths, int mode, int timeout,
                                     int keyIndex, IGetPinResultListenner listener) {
        timedOut(listener, timeout);
    }

    public static int PEDGetEMVOfflinePin_Api(String title, byte[] pinLengths, int timeout) {
        return TIMEOUT;
    }

    public static int PEDGetEMVOfflinePin_Api(String title, int minLength, int maxLength, int timeout) {
        return TIMEOUT;
    }

    public static void PEDGetExpress_Api(String title, byte[] pinLengths, int timeout, IGetPinResultListenner listener) {
        timedOut(listener, timeout);
    }

    public static int writeRSAKeyEx_Api(int index, int modulusLen, byte[] modulus, int exponentLen, byte[] exponent,
                                        byte[] info) {
        return -1;
    }

    public static int calcRSAEx_Api(int index, int len, byte[] in, byte[] out, byte[] info) {
        return -1;
    }

    /** Calls back from the PIN pad's own thread, as the terminal does, once the entry times out. */
    private static void timedOut(IGetPinResultListenner listener, int timeoutSeconds) {
        new Thread(() -> {
            try {
                Thread.sleep(timeoutSeconds * 1000L);
                listener.onTimerOut();
            } catch (InterruptedException | RemoteException e) {
                Thread.currentThread().interrupt();
            }
        }, "pin-pad").start();
    }
}
