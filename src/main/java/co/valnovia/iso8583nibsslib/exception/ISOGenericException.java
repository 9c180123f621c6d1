/*
 * Checked exception for failures in this library, so callers must catch or declare it; each
 * constructor passes its message, cause, suppression and stack-trace options straight to Exception
 * unchanged.
 */
package co.valnovia.iso8583nibsslib.exception;

public class ISOGenericException extends Exception {

    public ISOGenericException() {
        super();
    }

    public ISOGenericException(String message) {
        super(message);
    }

    public ISOGenericException(String message, Throwable cause) {
        super(message, cause);
    }

    public ISOGenericException(Throwable cause) {
        super(cause);
    }

    public ISOGenericException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
