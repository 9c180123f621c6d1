// Stand-in for the Aisino (Vanstone) contact chip reader API (com.vanstone.trans.api.IcApi). No
// card is in the slot unless a test has put one there with presentCard: a chip card given as the EMV
// data elements it hands the terminal's kernel (hex tag to hex value), which com.vanstone.l2.Common
// reads back.
package com.vanstone.trans.api;

import java.util.Map;

public final class IcApi {
    private static volatile Map<String, String> card;

    private IcApi() {
    }

    /** Puts a card in the slot (null takes it out). */
    public static void presentCard(Map<String, String> dataElements) {
        card = dataElements;
    }

    /** The hex value of a data element (tag in upper-case hex) of the card in the slot; null when there is none. */
    public static String dataElement(String tag) {
        Map<String, String> inSlot = card;
        return inSlot == null ? null : inSlot.get(tag);
    }

    /** 0 when a card is in the slot. */
    public static int IccDetect_Api(int slot) {
        return card != null ? 0 : -1;
    }
}
