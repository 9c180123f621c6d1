/*
 * Both the class and its nested PaymentNotificationSuccessful extend TPaymentNotificationState, so
 * the object is a sibling, not a subtype.
 */
package co.renmeto.domain.states

class TransactionNotificationStates : TPaymentNotificationState() {

    object PaymentNotificationSuccessful : TPaymentNotificationState()

}
