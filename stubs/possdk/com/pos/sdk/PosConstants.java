// Stand-in for the POS terminal SDK's build constants (com.pos.sdk.PosConstants).
package com.pos.sdk;

public final class PosConstants {
    public static final boolean DEBUG = false;

    private PosConstants() {
    }
}
