/*
 * Open DataStates subtype that the category singletons in this package extend.
 */
package co.renmeto.domain.states

open class CategoryStates: DataStates()
