// Stand-in for the ACS smart card reader library's DevicePowerFailureException (com.acs.smartcard).
package com.acs.smartcard;

public class DevicePowerFailureException extends Exception {
}
