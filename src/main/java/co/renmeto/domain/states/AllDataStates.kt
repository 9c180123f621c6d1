/*
 * Open DataStates subtype with no members, left open so that AllDataLoaded can extend it.
 */
package co.renmeto.domain.states

open class AllDataStates: DataStates()
