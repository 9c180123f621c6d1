/*
 * Open base under DataStates, extended by TransactionNotificationStates and its nested object.
 */
package co.renmeto.domain.states

open class TPaymentNotificationState : DataStates()
