/*
 * Open base for the point-of-sale cases, which extends DataStates so they can be handled together.
 */
package co.renmeto.domain.states

open class POSStates: DataStates()
