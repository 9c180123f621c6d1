// Stand-in for the POS terminal SDK's TLV helper (com.pos.sdk.utils.PosTlv): builds and walks
// tag-length-value objects (1 or 2 byte tags, BER lengths, big-endian numbers).
package com.pos.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class PosTlv {
    private final byte[] data;
    private int offset;
    private int tag;
    private int valueOffset;
    private int valueLength;
    private boolean valid;

    public PosTlv(byte[] data) {
        this.data = data == null ? new byte[0] : data;
        parse(0);
    }

    public boolean isValidObject() {
        return valid;
    }

    public void nextObject() {
        if (valid) {
            parse(valueOffset + valueLength);
        }
    }

    public int getTag() {
        return tag;
    }

    public byte[] getData() {
        return valid ? Arrays.copyOfRange(data, valueOffset, valueOffset + valueLength) : null;
    }

    private void parse(int at) {
        valid = false;
        offset = at;
        if (at >= data.length) {
            return;
        }
        int p = at;
        int t = data[p++] & 0xFF;
        if ((t & 0x1F) == 0x1F && p < data.length) {
            t = (t << 8) | (data[p++] & 0xFF);
        }
        if (p >= data.length) {
            return;
        }
        int l = data[p++] & 0xFF;
        if ((l & 0x80) != 0) {
            int n = l & 0x7F;
            l = 0;
            for (int i = 0; i < n; i++) {
                if (p >= data.length) {
                    return;
                }
                l = (l << 8) | (data[p++] & 0xFF);
            }
        }
        if (p + l > data.length) {
            return;
        }
        tag = t;
        valueOffset = p;
        valueLength = l;
        valid = true;
    }

    public static byte[] constructTlvObject(int tag, byte value) {
        return constructTlvObject(tag, new byte[]{value});
    }

    public static byte[] constructTlvObject(int tag, short value) {
        return constructTlvObject(tag, new byte[]{(byte) (value >> 8), (byte) value});
    }

    public static byte[] constructTlvObject(int tag, int value) {
        return constructTlvObject(tag, new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }

    public static byte[] constructTlvObject(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (tag > 0xFF) {
            out.write(tag >> 8);
        }
        out.write(tag);
        int len = value == null ? 0 : value.length;
        if (len < 0x80) {
            out.write(len);
        } else if (len <= 0xFF) {
            out.write(0x81);
            out.write(len);
        } else {
            out.write(0x82);
            out.write(len >> 8);
            out.write(len);
        }
        if (len > 0) {
            out.write(value, 0, len);
        }
        return out.toByteArray();
    }
}
