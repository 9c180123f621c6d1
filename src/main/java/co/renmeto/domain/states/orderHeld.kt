/*
 * Transfer-order state object without fields, so every use refers to one instance.
 */
package co.renmeto.domain.states

object orderHeld: TransferOrderStates()
