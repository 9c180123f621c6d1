/*
 * Transfer-order state with no payload; its one shared instance is matched by identity.
 */
package co.renmeto.domain.states

object orderCanceled: TransferOrderStates()
