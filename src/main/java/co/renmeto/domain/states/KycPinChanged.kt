/*
 * Singleton KYC state with no fields, so it can only be compared by identity.
 */
package co.renmeto.domain.states

object KycPinChanged : KycStates()
