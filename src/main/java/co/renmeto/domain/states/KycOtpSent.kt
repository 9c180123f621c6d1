/*
 * KYC singleton state with no payload, held as one shared object instance.
 */
package co.renmeto.domain.states

object KycOtpSent : KycStates()
