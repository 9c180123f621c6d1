/*
 * Invoice state with no payload, held as a singleton, so equality means identity with this object.
 */
package co.renmeto.domain.states

object InvoicesLoading : InvoiceStates()
