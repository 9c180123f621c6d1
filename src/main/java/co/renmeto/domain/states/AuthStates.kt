/*
 * Open DataStates subtype with no members, left open so that other state types can extend it.
 */
package co.renmeto.domain.states

open class AuthStates: DataStates()
