// Stand-in for the Aisino (Vanstone) SDK's BCD arithmetic (com.vanstone.trans.api.MathsApi).
package com.vanstone.trans.api;

public final class MathsApi {
    private MathsApi() {
    }

    /** Unpacks len digits of BCD from in into ASCII digits in out. */
    public static void BcdToAsc_Api(byte[] out, byte[] in, int len) {
        for (int i = 0; i < len; i++) {
            int b = in[i / 2] & 0xFF;
            int digit = i % 2 == 0 ? b >> 4 : b & 0x0F;
            out[i] = (byte) (digit < 10 ? '0' + digit : 'A' + digit - 10);
        }
    }

    /** Packs len ASCII digits from in into BCD in out, two digits a byte. */
    public static void AscToBcd_Api(byte[] out, byte[] in, int len) {
        for (int i = 0; i < len; i++) {
            int c = in[i];
            int digit = c >= 'a' ? c - 'a' + 10 : c >= 'A' ? c - 'A' + 10 : c - '0';
            if (i % 2 == 0) {
                out[i / 2] = (byte) (digit << 4);
            } else {
                out[i / 2] |= (byte) digit;
            }
        }
    }

    /** Adds the len-byte BCD number b to a, in place. */
    public static void BcdAdd_Api(byte[] a, byte[] b, int len) {
        int carry = 0;
        for (int i = len - 1; i >= 0; i--) {
            int low = (a[i] & 0x0F) + (b[i] & 0x0F) + carry;
            carry = low / 10;
            int high = ((a[i] >> 4) & 0x0F) + ((b[i] >> 4) & 0x0F) + carry;
            carry = high / 10;
            a[i] = (byte) ((high % 10) << 4 | low % 10);
        }
    }
}
