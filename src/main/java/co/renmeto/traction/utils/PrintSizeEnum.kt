package co.renmeto.traction.utils

/**
 * value is the ESC/POS "ESC ! n" print-mode command that PrinterUtil writes before the text.
 */
enum class PrintSizeEnum(val value: ByteArray) {
    SMALL(byteArrayOf(0x1B, 0x21, 0x01)),
    NORMAL(byteArrayOf(0x1B, 0x21, 0x03)),
    NORMAL_BOLD(byteArrayOf(0x1B, 0x21, 0x08)),
    MEDIUM_BOLD(byteArrayOf(0x1B, 0x21, 0x20)),
    LARGE_BOLD(byteArrayOf(0x1B, 0x21, 0x10))
}
