/*
 * Transfer-order state with one shared instance and no data, so it is matched by identity.
 */
package co.renmeto.domain.states

object orderAccepted: TransferOrderStates()
