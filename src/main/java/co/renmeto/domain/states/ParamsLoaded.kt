/*
 * Wraps a loaded TMSParams value in a TMSStates result, so equality compares that value.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TMSParams

data class ParamsLoaded(val keyParams: TMSParams) : TMSStates()
