// Stand-in for the NetPlus POS terminal SDK's BER-TLV object (com.garnedor.netpossdk.utils.tlv.BerTlv).
package com.garnedor.netpossdk.utils.tlv;

public class BerTlv {
    final BerTag tag;
    final byte[] value;

    public BerTlv(BerTag tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }
}
