/*
 * Register state object with no data; one instance is shared by every use.
 */
package co.renmeto.domain.states

object userSwitched: RegisterStates()
