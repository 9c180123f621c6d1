package co.renmeto.domain.states

/**
 * Open success state with no payload, sitting directly under DataStates.
 */
open class DataResponseSuccess : DataStates()
