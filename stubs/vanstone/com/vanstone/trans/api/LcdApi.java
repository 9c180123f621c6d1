// Stand-in for the Aisino (Vanstone) display and LED API (com.vanstone.trans.api.LcdApi).
package com.vanstone.trans.api;

public final class LcdApi {
    private LcdApi() {
    }

    public static void LedLightOff_Api(int leds) {
    }
}
