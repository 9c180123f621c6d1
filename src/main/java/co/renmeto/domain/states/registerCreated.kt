/*
 * Register state object with no fields; one instance is shared everywhere it is used.
 */
package co.renmeto.domain.states

object registerCreated: RegisterStates()
