package co.renmeto.traction.utils

enum class PrintSizeEnum(val value: ByteArray) {
    SMALL(byteArrayOf()),
    NORMAL(byteArrayOf()),
    NORMAL_BOLD(byteArrayOf()),
    MEDIUM_BOLD(byteArrayOf()),
    LARGE_BOLD(byteArrayOf())
}
