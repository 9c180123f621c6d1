/*
 * Names two date pattern strings; the quoted hyphen in HYPHENED_DDMM is literal text.
 */
package co.renmeto.traction.factory.enums

enum class DateFormatEnum(val datePattern: String) {
    HYPHENED_DDMM("dd'-'MM"),
    SLASHED_DDMMYYYY("dd/MM/yyyy"),
}
