/*
 * Holds five onboarding flags, each false unless set; as a data class it compares by value.
 */
package co.renmeto.data.room.objects

data class TractionOnBoardingTask(
    val hasSettlementAccount: Boolean = false,
    val hasAProduct: Boolean = false,
    val hasASale: Boolean = false,
    val hasFixedAccount: Boolean = false,
    val hasPOSTerminal: Boolean = false
)
