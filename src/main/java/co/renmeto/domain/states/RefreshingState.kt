/*
 * Open DataStates subclass that passes null to its parent constructor and can be extended.
 */
package co.renmeto.domain.states

open class RefreshingState : DataStates(null)
