// Stand-in for the Aisino (Vanstone) PIN pad API (com.vanstone.trans.api.PedApi). There is no PIN
// pad here: it keeps the keys written to it (a working key is decrypted under its master key), reads
// fail, and a PIN entry times out, as no key is ever pressed (the listener form after its timeout in
// seconds, on the PIN pad's own thread).
package com.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.transex.ped.IGetPinResultListenner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class PedApi {
    /** The PIN pad result code for a timeout. */
    private static final int TIMEOUT = 3;

    /** The result code for a key that cannot be written (no master key, or not a double-length key). */
    private static final int KEY_ERROR = -1;
    private static final Map<Integer, byte[]> masterKeys = new ConcurrentHashMap<>();
    private static final Map<Integer, byte[]> workingKeys = new ConcurrentHashMap<>();

    private PedApi() {
    }

    /** Stores a clear double-length (16-byte) master key at index. */
    public static int PEDWriteMKey_Api(int index, int mode, byte[] key) {
        if (key.length != 16) {
            return KEY_ERROR;
        }
        masterKeys.put(index, key.clone());
        return 0;
    }

    /** Decrypts a double-length working key (3DES, ECB) under the master key at masterIndex and stores it. */
    public static int PEDWriteWKey_Api(int masterIndex, int keyIndex, int mode, byte[] key) {
        byte[] master = masterKeys.get(masterIndex);
        if (master == null || key.length != 16) {
            return KEY_ERROR;
        }
        try {
            byte[] tripleKey = new byte[24];
            System.arraycopy(master, 0, tripleKey, 0, 16);
            System.arraycopy(master, 0, tripleKey, 16, 8);
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(tripleKey, "DESede"));
            workingKeys.put(keyIndex, cipher.doFinal(key));
            return 0;
        } catch (java.security.GeneralSecurityException e) {
            return KEY_ERROR;
        }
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
