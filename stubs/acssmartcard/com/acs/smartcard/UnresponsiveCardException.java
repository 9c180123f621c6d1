// Stand-in for the ACS smart card reader library's UnresponsiveCardException (com.acs.smartcard).
package com.acs.smartcard;

public class UnresponsiveCardException extends Exception {
}
