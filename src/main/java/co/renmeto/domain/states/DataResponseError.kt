/*
 * Open error state holding a mutable, nullable cause that defaults to null.
 */
package co.renmeto.domain.states

open class DataResponseError(var cause: Throwable? = null) : DataStates()
