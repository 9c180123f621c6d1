/*
 * Payload-free InvoiceStates singleton that receivers match by identity or type.
 */
package co.renmeto.domain.states

object PaymentFailed : InvoiceStates()
