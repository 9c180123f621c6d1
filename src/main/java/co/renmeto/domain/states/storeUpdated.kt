/*
 * Store state carrying a store id; two instances with equal ids compare equal.
 */
package co.renmeto.domain.states

data class storeUpdated(val storeId: String): StoreStates()
