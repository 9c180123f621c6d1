// Stand-in for the Aisino (Vanstone) contactless reader API (com.vanstone.trans.api.PiccApi).
package com.vanstone.trans.api;

public final class PiccApi {
    private PiccApi() {
    }

    public static void PiccClose_Api() {
    }
}
