/*
 * Card account types, each pairing a title resource, a key string and a six-digit processing code.
 */
package co.renmeto.traction.main.pages.pos.enums

import co.renmeto.traction.R

enum class CardAccountTypeEnum(val title: Int, val key: String, val processingCode: String) {
    DEFAULT(R.string._default, "default_unspecified", "000000"),
    SAVINGS(R.string.savings, "savings", "001000"),
    CURRENT(R.string.current, "current", "002000")

}
