/*
 * KYC singleton state with no payload, so checks against it match by identity.
 */
package co.renmeto.domain.states

object KycVerified : KycStates()
