// Stand-in for the ACS smart card reader library's RemovedCardException (com.acs.smartcard).
package com.acs.smartcard;

public class RemovedCardException extends Exception {
}
