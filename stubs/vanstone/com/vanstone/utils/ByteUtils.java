// Stand-in for the Aisino (Vanstone) SDK's C-style byte helpers (com.vanstone.utils.ByteUtils).
package com.vanstone.utils;

import java.util.Arrays;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static void memcpy(byte[] dst, int dstOffset, byte[] src, int srcOffset, int len) {
        System.arraycopy(src, srcOffset, dst, dstOffset, len);
    }

    public static void memcpy(byte[] dst, byte[] src, int len) {
        System.arraycopy(src, 0, dst, 0, len);
    }

    public static void memset(byte[] buf, int value, int len) {
        Arrays.fill(buf, 0, len, (byte) value);
    }

    /** Compares two NUL-terminated byte strings like C's strcmp. */
    public static int strcmp(byte[] a, byte[] b) {
        for (int i = 0; ; i++) {
            int ca = i < a.length ? a[i] & 0xFF : 0;
            int cb = i < b.length ? b[i] & 0xFF : 0;
            if (ca != cb || ca == 0) {
                return ca - cb;
            }
        }
    }
}
