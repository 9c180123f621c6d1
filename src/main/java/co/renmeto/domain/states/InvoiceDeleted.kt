/*
 * Invoice state with no payload, held as a single shared object instance.
 */
package co.renmeto.domain.states

object InvoiceDeleted : InvoiceStates()
