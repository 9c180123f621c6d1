// Stand-in for the NetPlus POS terminal SDK's BER-TLV encoder (com.garnedor.netpossdk.utils.tlv.BerTlvBuilder):
// tag bytes, BER length (short form below 128, else 0x81/0x82 and the length), value.
package com.garnedor.netpossdk.utils.tlv;

import java.io.ByteArrayOutputStream;

public class BerTlvBuilder {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public BerTlvBuilder addBerTlv(BerTlv tlv) {
        out.write(tlv.tag.bytes, 0, tlv.tag.bytes.length);
        int len = tlv.value.length;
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
        out.write(tlv.value, 0, len);
        return this;
    }

    public byte[] buildArray() {
        return out.toByteArray();
    }
}
