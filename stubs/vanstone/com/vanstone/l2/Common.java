// Stand-in for the Aisino (Vanstone) EMV level-2 common API (com.vanstone.l2.Common). No terminal
// kernel runs here: its TLV store holds only the data elements of the card in the contact slot
// (com.vanstone.trans.api.IcApi), so the terminal's own tags read back empty.
package com.vanstone.l2;

import com.vanstone.trans.api.IcApi;
import com.vanstone.utils.CommonConvert;

import java.util.Locale;

public final class Common {
    private static CommonCB callback;

    private Common() {
    }

    public static void setCallback(CommonCB cb) {
        callback = cb;
    }

    public static int Init_Api() {
        return 0;
    }

    /** Copies the tag's value into value and its length in bytes into len[0]; -1 and a length of 0 when absent. */
    public static int GetTLV_Api(int tag, byte[] value, int[] len) {
        String hex = IcApi.dataElement(Integer.toHexString(tag).toUpperCase(Locale.ROOT));
        if (hex == null) {
            len[0] = 0;
            return -1;
        }
        byte[] bytes = CommonConvert.ascStringToBCD(hex);
        System.arraycopy(bytes, 0, value, 0, bytes.length);
        len[0] = bytes.length;
        return 0;
    }
}
