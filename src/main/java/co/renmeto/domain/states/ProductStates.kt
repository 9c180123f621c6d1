/*
 * Open base for product states, which hands null to the DataStates constructor.
 */
package co.renmeto.domain.states

open class ProductStates : DataStates(null)
