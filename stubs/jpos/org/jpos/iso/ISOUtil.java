// Stand-in for jPOS's ISOUtil (org.jpos is not taken under its licence): the hex, padding and
// byte helpers that the ISO-8583 library calls.
package org.jpos.iso;

import java.util.Locale;

public final class ISOUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ISOUtil() {
    }

    /** Left-pads s with zeros to len characters; a longer s cannot fit and throws. */
    public static String zeropad(String s, int len) throws ISOException {
        if (s.length() > len) {
            throw new ISOException("invalid len " + s.length() + "/" + len);
        }
        StringBuilder sb = new StringBuilder(len);
        for (int i = s.length(); i < len; i++) {
            sb.append('0');
        }
        return sb.append(s).toString();
    }

    /** Two hex digits per byte; an odd trailing digit is ignored. */
    public static byte[] hex2byte(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) ((Character.digit(s.charAt(2 * i), 16) << 4) | Character.digit(s.charAt(2 * i + 1), 16));
        }
        return b;
    }

    /** Upper-case hex, two digits per byte. */
    public static String hexString(byte[] b) {
        char[] c = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            c[2 * i] = HEX[(b[i] >> 4) & 0x0F];
            c[2 * i + 1] = HEX[b[i] & 0x0F];
        }
        return new String(c);
    }

    /** XOR of two hex strings of the same length, as upper-case hex. */
    public static String hexor(String op1, String op2) {
        byte[] a = hex2byte(op1);
        byte[] b = hex2byte(op2);
        byte[] r = new byte[Math.min(a.length, b.length)];
        for (int i = 0; i < r.length; i++) {
            r[i] = (byte) (a[i] ^ b[i]);
        }
        return hexString(r);
    }

    /** The first l bytes of array (zero-filled when array is shorter). */
    public static byte[] trim(byte[] array, int l) {
        byte[] r = new byte[l];
        System.arraycopy(array, 0, r, 0, Math.min(l, array.length));
        return r;
    }

    /** Printable ASCII stays as it is; any other byte is written as {XX}. */
    public static String dumpString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length);
        for (byte x : b) {
            int c = x & 0xFF;
            if (c >= 0x20 && c < 0x7F) {
                sb.append((char) c);
            } else {
                sb.append(String.format(Locale.US, "{%02X}", c));
            }
        }
        return sb.toString();
    }
}
