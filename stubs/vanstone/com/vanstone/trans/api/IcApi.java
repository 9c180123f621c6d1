// Stand-in for the Aisino (Vanstone) contact chip reader API (com.vanstone.trans.api.IcApi). No
// card is in the slot unless a test has put one there with presentCard.
package com.vanstone.trans.api;

public final class IcApi {
    private static volatile boolean cardPresent;

    private IcApi() {
    }

    public static void presentCard(boolean present) {
        cardPresent = present;
    }

    /** 0 when a card is in the slot. */
    public static int IccDetect_Api(int slot) {
        return cardPresent ? 0 : -1;
    }
}
