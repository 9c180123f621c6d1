/*
 * Transfer-order state with no payload; because it is an object, equality means identity.
 */
package co.renmeto.domain.states

object orderUpdated: TransferOrderStates()
