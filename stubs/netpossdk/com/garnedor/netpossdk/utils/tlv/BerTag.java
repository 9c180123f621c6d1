// Stand-in for the NetPlus POS terminal SDK's BER-TLV tag (com.garnedor.netpossdk.utils.tlv.BerTag).
package com.garnedor.netpossdk.utils.tlv;

public class BerTag {
    final byte[] bytes;

    public BerTag(String hex) {
        bytes = HexUtil.parseHex(hex);
    }
}
