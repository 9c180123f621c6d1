package co.renmeto.traction.utils

/**
 * Line alignment of receipt text. value is the ESC/POS "ESC a n" command PrinterUtil writes before
 * the text; the device printers map the entries to their own alignment codes.
 */
enum class PrintAlignEnum(val value: ByteArray) {
    LEFT(byteArrayOf(0x1B, 0x61, 0)),
    CENTER(byteArrayOf(0x1B, 0x61, 1)),
    RIGHT(byteArrayOf(0x1B, 0x61, 2))
}
