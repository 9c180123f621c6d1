/*
 * Open base that groups customer states under the sealed DataStates root.
 */
package co.renmeto.domain.states

open class CustomerStates : DataStates()
