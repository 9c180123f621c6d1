// Stand-in for the CEPMS terminal device SDK's init callback (com.pos.device.SDKManagerCallback).
package com.pos.device;

public interface SDKManagerCallback {
    void onFinish();
}
