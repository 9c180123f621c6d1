/*
 * Plain holder pairing a device's name with its address in public fields.
 */
package co.renmeto.traction.utils.printing;

public class Device {

    public String deviceName;
    public String deviceAddress;

    public Device() {
    }
}
