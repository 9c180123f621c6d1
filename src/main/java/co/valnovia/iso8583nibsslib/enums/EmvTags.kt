/*
 * Pairs a readable name with each EMV tag hex code.
 */
package co.valnovia.iso8583nibsslib.enums

enum class EmvTags(val tagName: String, val tag: String) {
    TAG_5F34("Application Primary account number(PAN) sequence number", "5F34"),
}
