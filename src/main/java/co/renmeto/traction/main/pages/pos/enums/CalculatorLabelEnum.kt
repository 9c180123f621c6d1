/*
 * Keys of a numeric keypad, each with display text, a tag and an optional drawable; only DELETE
 * uses an icon and has empty label text.
 */
package co.renmeto.traction.main.pages.pos.enums

import co.renmeto.traction.R

enum class CalculatorLabelEnum(val label: String, val tag: String, val icon: Int?) {
    ONE("1", "one", null),
    TWO("2", "two", null),
    THREE("3", "three", null),
    FOUR("4", "four", null),
    FIVE("5", "five", null),
    SIX("6", "six", null),
    SEVEN("7", "seven", null),
    EIGHT("8", "eight", null),
    NINE("9", "nine", null),
    PLUS("+", "plus", null),
    ZERO("0", "zero", null),
    DELETE("", "delete", R.drawable.ic_backspace_black_24dp)
}
