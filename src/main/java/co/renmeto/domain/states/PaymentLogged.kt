/*
 * Payload-free InvoiceStates singleton, so one shared instance serves every use.
 */
package co.renmeto.domain.states

object PaymentLogged : InvoiceStates()
