/*
 * Open base class extending DataStates, with no members, that can itself be instantiated.
 */
package co.renmeto.domain.states

open class LoanAccessStates : DataStates()
