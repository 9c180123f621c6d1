/*
 * Store state object with no payload; every use shares one instance.
 */
package co.renmeto.domain.states

object storeDeleted: StoreStates()
