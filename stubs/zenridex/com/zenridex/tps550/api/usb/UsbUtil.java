// Stand-in for the Zenridex TPS550 terminal SDK's USB lookup (com.zenridex.tps550.api.usb.UsbUtil).
// This is not a TPS550 terminal: none of its built-in readers is attached, so every lookup gives null.
package com.zenridex.tps550.api.usb;

public final class UsbUtil {
    private UsbUtil() {
    }

    /** The USB device path of the terminal's reader with this id, or null. */
    public static String getUsbDevice(int readerId) {
        return null;
    }
}
