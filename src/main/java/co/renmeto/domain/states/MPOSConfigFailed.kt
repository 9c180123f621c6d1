/*
 * A TMSStates value carrying one message, which defaults to empty.
 */
package co.renmeto.domain.states

data class MPOSConfigFailed(val message: String = "") : TMSStates()
