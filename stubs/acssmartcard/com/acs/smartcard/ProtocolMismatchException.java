// Stand-in for the ACS smart card reader library's ProtocolMismatchException (com.acs.smartcard).
package com.acs.smartcard;

public class ProtocolMismatchException extends Exception {
}
