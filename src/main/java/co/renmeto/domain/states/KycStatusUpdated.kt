/*
 * Singleton KYC state with no payload, held as one shared instance.
 */
package co.renmeto.domain.states

object KycStatusUpdated : KycStates()
