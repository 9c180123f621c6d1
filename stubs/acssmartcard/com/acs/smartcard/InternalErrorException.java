// Stand-in for the ACS smart card reader library's InternalErrorException (com.acs.smartcard).
package com.acs.smartcard;

public class InternalErrorException extends Exception {
}
