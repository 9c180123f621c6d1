// Stand-in for the ACS smart card reader library's InvalidDeviceStateException (com.acs.smartcard).
package com.acs.smartcard;

public class InvalidDeviceStateException extends Exception {
}
