/*
 * Register state with no payload; every reference points to a single shared instance.
 */
package co.renmeto.domain.states

object registerDeleted: RegisterStates()
