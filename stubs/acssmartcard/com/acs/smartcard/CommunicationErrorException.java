// Stand-in for the ACS smart card reader library's CommunicationErrorException (com.acs.smartcard).
package com.acs.smartcard;

public class CommunicationErrorException extends Exception {
}
