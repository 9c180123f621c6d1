/*
 * Payload-free TMSStates singleton, which is matched by identity because it carries no data.
 */
package co.renmeto.domain.states

object PaymentProcessing : TMSStates()
