/*
 * Names three bottom sheet kinds: open register, add cash, remove cash.
 */
package co.renmeto.traction.main.pages.registers.enums

enum class BottomSheetTypeEnum {
    OPEN_REGISTER,
    ADD_CASH,
    REMOVE_CASH
}
