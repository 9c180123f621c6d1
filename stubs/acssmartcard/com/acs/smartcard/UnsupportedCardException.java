// Stand-in for the ACS smart card reader library's UnsupportedCardException (com.acs.smartcard).
package com.acs.smartcard;

public class UnsupportedCardException extends Exception {
}
