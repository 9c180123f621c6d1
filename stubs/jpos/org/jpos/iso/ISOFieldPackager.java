// Stand-in for jPOS's ISOFieldPackager (org.jpos is not taken under its licence): the ASCII wire
// form of one field. A field is fixed (prefix 0) or has a 2- or 3-digit ASCII length prefix;
// numeric text is left-padded with zeros, other text right-padded with spaces; binary values
// travel as upper-case hex, two characters per byte, and the prefix counts bytes.
package org.jpos.iso;

import java.nio.charset.StandardCharsets;

public abstract class ISOFieldPackager {
    private final int length;
    private final String description;
    private final int prefixDigits;
    private final boolean numeric;
    private final boolean binary;

    protected ISOFieldPackager(int length, String description, int prefixDigits, boolean numeric, boolean binary) {
        this.length = length;
        this.description = description;
        this.prefixDigits = prefixDigits;
        this.numeric = numeric;
        this.binary = binary;
    }

    /** value is a String, or a byte[] for a binary field. */
    public byte[] pack(Object value) throws ISOException {
        String text;
        int count;
        if (binary) {
            byte[] data = value instanceof byte[] ? (byte[]) value : ISOUtil.hex2byte(String.valueOf(value));
            if (prefixDigits == 0 && data.length != length) {
                throw new ISOException(description + ": " + data.length + " bytes, expected " + length);
            }
            text = ISOUtil.hexString(data);
            count = data.length;
        } else {
            text = value instanceof byte[] ? new String((byte[]) value, StandardCharsets.ISO_8859_1) : String.valueOf(value);
            if (text.length() > length) {
                throw new ISOException(description + ": length " + text.length() + " exceeds " + length);
            }
            if (prefixDigits == 0) {
                text = numeric ? ISOUtil.zeropad(text, length) : padRight(text, length);
            }
            count = text.length();
        }
        String prefix = prefixDigits == 0 ? "" : ISOUtil.zeropad(Integer.toString(count), prefixDigits);
        return (prefix + text).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Reads this field from b at offset, sets it on m as field fldno and returns the bytes read. */
    public int unpack(ISOMsg m, int fldno, byte[] b, int offset) throws ISOException {
        int count = length;
        int pos = offset;
        if (prefixDigits > 0) {
            count = parseInt(b, pos, prefixDigits);
            pos += prefixDigits;
            if (count > length) {
                throw new ISOException(description + ": length " + count + " exceeds " + length);
            }
        }
        int chars = binary ? count * 2 : count;
        if (pos + chars > b.length) {
            throw new ISOException(description + ": message ends inside field " + fldno);
        }
        String text = new String(b, pos, chars, StandardCharsets.ISO_8859_1);
        if (binary) {
            m.set(fldno, ISOUtil.hex2byte(text));
        } else {
            m.set(fldno, text);
        }
        return pos + chars - offset;
    }

    static int parseInt(byte[] b, int offset, int digits) throws ISOException {
        if (offset + digits > b.length) {
            throw new ISOException("message ends inside a length prefix");
        }
        String s = new String(b, offset, digits, StandardCharsets.ISO_8859_1);
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ISOException("bad length prefix " + s, e);
        }
    }

    private static String padRight(String s, int len) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < len) {
            sb.append(' ');
        }
        return sb.toString();
    }
}
