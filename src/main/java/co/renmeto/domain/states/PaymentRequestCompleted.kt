package co.renmeto.domain.states

/**
 * Field-less InvoiceStates singleton, so everything that emits it shares one instance.
 */
object PaymentRequestCompleted : InvoiceStates()
