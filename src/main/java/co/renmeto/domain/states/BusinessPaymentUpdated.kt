/*
 * PaymentStates singleton without data, so every reference is the same object.
 */
package co.renmeto.domain.states

object BusinessPaymentUpdated: PaymentStates()
