// Stand-in for the Zenridex TPS550 terminal SDK's DeviceNotFoundException (com.zenridex.tps550.api).
package com.zenridex.tps550.api;

public class DeviceNotFoundException extends ZenridexException {
    public DeviceNotFoundException() {
    }
}
