// Stand-in for the NetPlus POS terminal SDK's key slot settings (com.garnedor.netpossdk.utils.DeviceConfig).
package com.garnedor.netpossdk.utils;

public final class DeviceConfig {
    /** The secure processor slot that holds the terminal PIN key. */
    public static final int TPKIndex = 1;

    private DeviceConfig() {
    }
}
