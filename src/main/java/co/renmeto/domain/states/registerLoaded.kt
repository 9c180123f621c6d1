/*
 * Register state wrapping registers typed as Any, so readers must cast the value before using
 * specific members.
 */
package co.renmeto.domain.states

data class registerLoaded(val registers: Any): RegisterStates()
