// Stand-in for the CEPMS terminal device SDK's entry point (com.pos.device.SDKManager). This is not
// such a terminal: there is no device service to bind, so init never finishes.
package com.pos.device;

import android.content.Context;

public final class SDKManager {
    private SDKManager() {
    }

    public static void init(Context context, SDKManagerCallback callback) {
    }
}
