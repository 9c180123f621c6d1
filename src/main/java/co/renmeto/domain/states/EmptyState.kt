/*
 * Open state with no payload under DataStates, which leaves it open to further subclasses.
 */
package co.renmeto.domain.states

open class EmptyState : DataStates()
