// Stand-in for the Aisino (Vanstone) PIN pad API (com.vanstone.trans.api.PedApi). There is no PIN
// pad here: it takes a working key only under a master key written before it (nothing here encrypts
// a PIN with them), reads fail, and a PIN entry times out, as no key is ever pressed (the listener
// form after its timeout in seconds, on the PIN pad's own thread).
package com.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.transex.ped.IGetPinResultListenner;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PedApi {
    /** The PIN pad result code for a timeout. */
    private static final int TIMEOUT = 3;

    /** The result code for a key that cannot be written (no master key, or not a double-length key). */
    private static final int KEY_ERROR = -1;
    /** The indexes that hold a master key. */
    private static final Set<Integer> masterKeys = ConcurrentHashMap.newKeySet();

    private PedApi() {
    }

    /** Takes a clear double-length (16-byte) master key at index. */
    public static int PEDWriteMKey_Api(int index, int mode, byte[] key) {
        if (key.length != 16) {
            return KEY_ERROR;
        }
        masterKeys.add(index);
        return 0;
    }

    /** Takes a double-length working key, encrypted under the master key at masterIndex. */
    public static int PEDWriteWKey_Api(int masterIndex, int keyIndex, int mode, byte[] key) {
        return masterKeys.contains(masterIndex) && key.length == 16 ? 0 : KEY_ERROR;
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
