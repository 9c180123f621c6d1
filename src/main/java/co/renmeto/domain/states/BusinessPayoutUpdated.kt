/*
 * PaymentStates singleton with no fields, so a single shared instance stands for every use.
 */
package co.renmeto.domain.states

object BusinessPayoutUpdated: PaymentStates()
