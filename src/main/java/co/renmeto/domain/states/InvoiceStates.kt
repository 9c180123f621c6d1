/*
 * Open, non-abstract base for invoice states that extends DataStates and can itself be
 * instantiated.
 */
package co.renmeto.domain.states

open class InvoiceStates : DataStates()
