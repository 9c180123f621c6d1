// Stand-in for the ACS smart card reader library's DeviceProtocolErrorException (com.acs.smartcard).
package com.acs.smartcard;

public class DeviceProtocolErrorException extends Exception {
}
