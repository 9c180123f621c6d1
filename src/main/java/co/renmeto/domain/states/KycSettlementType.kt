/*
 * KYC state declared as an object, carrying no settlement data of its own.
 */
package co.renmeto.domain.states

object KycSettlementType : KycStates()
