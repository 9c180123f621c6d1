/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.midelio.validator;

public class PhoneFormatException extends Exception {
    public PhoneFormatException(String message) {
        super(message);
    }
}
