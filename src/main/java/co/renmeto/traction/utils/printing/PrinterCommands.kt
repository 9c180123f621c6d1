package co.renmeto.traction.utils.printing

import co.renmeto.traction.utils.PrintAlignEnum

/**
 * ESC/POS command bytes that PrinterUtil writes to the Bluetooth printer.
 */
object PrinterCommands {
    val LF = byteArrayOf(0x0A)
    val FEED_LINE = byteArrayOf(0x0A)
    val ESC_ALIGN_LEFT = PrintAlignEnum.LEFT.value
    val ESC_ALIGN_CENTER = PrintAlignEnum.CENTER.value
    val ESC_ALIGN_RIGHT = PrintAlignEnum.RIGHT.value
}
