// Stand-in for the ACS smart card reader library's UnpoweredCardException (com.acs.smartcard).
package com.acs.smartcard;

public class UnpoweredCardException extends Exception {
}
