/*
 * Shared singleton transfer-order state that carries nothing beyond its own type.
 */
package co.renmeto.domain.states

object orderCreated: TransferOrderStates()
