/*
 * Open base for payment states, which supplies null to the DataStates constructor.
 */
package co.renmeto.domain.states

open class PaymentStates : DataStates(null)
