/*
 * Store state carrying the id of the store involved; instances with the same id are equal.
 */
package co.renmeto.domain.states

data class storeCreated(val storeId: String): StoreStates()
