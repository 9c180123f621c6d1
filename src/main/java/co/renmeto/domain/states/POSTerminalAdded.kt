/*
 * SettingsStates case that carries a nullable TractionPOSTerminal, so null is an allowed payload.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionPOSTerminal

data class POSTerminalAdded(val terminal: TractionPOSTerminal?): SettingsStates()
