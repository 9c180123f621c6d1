// Stand-in for the Zenridex TPS550 terminal SDK's DeviceNotOpenException (com.zenridex.tps550.api).
package com.zenridex.tps550.api;

public class DeviceNotOpenException extends ZenridexException {
    public DeviceNotOpenException() {
    }
}
