// Stand-in for jPOS's ISOException (org.jpos is not taken under its licence): a message could not
// be packed or unpacked.
package org.jpos.iso;

public class ISOException extends Exception {

    public ISOException(String message) {
        super(message);
    }

    public ISOException(String message, Throwable cause) {
        super(message, cause);
    }
}
