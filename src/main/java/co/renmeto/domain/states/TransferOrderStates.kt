/*
 * Open base type under DataStates from which transfer order states derive.
 */
package co.renmeto.domain.states

open class TransferOrderStates : DataStates()
