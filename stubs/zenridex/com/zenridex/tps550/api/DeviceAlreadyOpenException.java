// Stand-in for the Zenridex TPS550 terminal SDK's DeviceAlreadyOpenException (com.zenridex.tps550.api).
package com.zenridex.tps550.api;

public class DeviceAlreadyOpenException extends ZenridexException {
    public DeviceAlreadyOpenException() {
    }
}
