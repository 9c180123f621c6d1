/*
 * SettingsStates case that holds a nullable list of TractionPOSTerminal rows.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionPOSTerminal

data class POSTerminalsLoaded(val data: List<TractionPOSTerminal>?): SettingsStates()
