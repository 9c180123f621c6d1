/*
 * Singleton category state with no payload, shared by every use.
 */
package co.renmeto.domain.states

object FetchingCategories : CategoryStates()
