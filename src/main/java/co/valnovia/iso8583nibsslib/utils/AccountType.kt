package co.valnovia.iso8583nibsslib.utils

/**
 * The account a card transaction draws on; code is its two digits in the processing code
 * (field 3, digits 3-4).
 */
enum class AccountType(val code: String) {
    DEFAULT_UNSPECIFIED("00"),
    SAVINGS("10"),
    CURRENT("20");

    companion object {
        /** An unknown code gives DEFAULT_UNSPECIFIED. */
        @JvmStatic
        fun fromCode(code: String?): AccountType = values().firstOrNull { it.code == code } ?: DEFAULT_UNSPECIFIED
    }
}
