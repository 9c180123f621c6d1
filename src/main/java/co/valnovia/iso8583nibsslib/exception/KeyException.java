package co.valnovia.iso8583nibsslib.exception;

/**
 * Unchecked: a key could not be used for encryption or decryption.
 */
public class KeyException extends RuntimeException {

    public KeyException(String message, Throwable cause) {
        super(message, cause);
    }
}
