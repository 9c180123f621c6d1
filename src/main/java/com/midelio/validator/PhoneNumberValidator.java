package com.midelio.validator;

/**
 * Checks and formats phone numbers by the numbering plan of a country. A number may be typed in
 * national form ("0803 123 4567", "803 123 4567") or international form ("+234 803 123 4567",
 * "2348031234567", "00234..."); spaces, dashes, dots and brackets are ignored.
 */
public final class PhoneNumberValidator {

    private PhoneNumberValidator() {
    }

    public enum Country {
        /**
         * Mobile numbers have ten national digits starting 70, 71, 80, 81, 90 or 91; fixed lines
         * have eight, an area code and the subscriber number.
         */
        Nigeria("234") {
            @Override
            boolean isNationalNumber(String digits) {
                return digits.matches("[789][01]\\d{8}") || digits.matches("[1-9]\\d{7}");
            }
        };

        private final String callingCode;

        Country(String callingCode) {
            this.callingCode = callingCode;
        }

        abstract boolean isNationalNumber(String digits);

        /**
         * The national significant number (no country code, no trunk 0), or null when the text is
         * not a number of this country.
         */
        private String nationalNumber(String number) {
            if (number == null) {
                return null;
            }
            String text = number.trim().replaceAll("[\\s\\-.()]", "");
            boolean international = false;
            if (text.startsWith("+")) {
                text = text.substring(1);
                international = true;
            } else if (text.startsWith("00")) {
                text = text.substring(2);
                international = true;
            }
            if (!text.matches("\\d+")) {
                return null;
            }
            if (international) {
                if (!text.startsWith(callingCode)) {
                    return null;
                }
                text = text.substring(callingCode.length());
                // "+234 (0) 803..." keeps the trunk 0 after the country code.
                if (text.startsWith("0")) {
                    text = text.substring(1);
                }
            } else if (text.startsWith("0")) {
                text = text.substring(1);
            } else if (text.startsWith(callingCode) && !isNationalNumber(text)) {
                // The international form typed without its "+".
                text = text.substring(callingCode.length());
            }
            return isNationalNumber(text) ? text : null;
        }

        public Validation isNumberValid(String number) {
            return new Validation(nationalNumber(number) != null);
        }

        /**
         * The number in international form, e.g. "+2348031234567".
         *
         * @throws PhoneFormatException when the text is not a number of this country
         */
        public String toCountryCode(String number) throws PhoneFormatException {
            String national = nationalNumber(number);
            if (national == null) {
                throw new PhoneFormatException("Not a valid " + name() + " phone number: " + number);
            }
            return "+" + callingCode + national;
        }
    }

    /** The outcome of {@link Country#isNumberValid(String)}. */
    public static final class Validation {
        private final boolean valid;

        Validation(boolean valid) {
            this.valid = valid;
        }

        public boolean isValidPhoneNumber() {
            return valid;
        }
    }
}
