/*
 * Register state object with no payload, so it is compared by identity.
 */
package co.renmeto.domain.states

object registerUpdated: RegisterStates()
