// Stand-in for the ACS smart card reader library's BufferOverflowException (com.acs.smartcard).
package com.acs.smartcard;

public class BufferOverflowException extends Exception {
}
