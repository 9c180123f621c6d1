/*
 * Maps EMV data element names to numeric tag values, kept as Int so two-byte tags such as 0x5F2A
 * sit alongside one-byte tags such as 0x9B.
 */
package co.renmeto.traction.main.pages.settings.enums

/**
 * Despite its name, tagName holds the numeric tag, not text.
 */
enum class EmvTags(val tagName:Int) {
    TRANSACTION_STATUS_INFORMATION(0x9B),
    TERMINAL_VERIFICATION_RESULTS(0x95),
    TERMINAL_CURRENCY_CODE(0x5F2A),
    TERMINAL_COUNTRY_CODE(0x9F1A),
    CARDHOLDER_VERIFICATION_METHOD_RESULT(0x9F34),
    TERMINAL_CAPABILITIES(0x9F33),
    ADDITIONAL_TERMINAL_CAPABILITIES(0x9F40),
    TERMINAL_TYPE(0x9F35),
    CARD_HOLDER_NAME(0x5F20),
    APPLICATION_IDENTIFIER(0x4f),
    APPLICATION_LABEL(0x50)
}
