/*
 * Singleton KYC state holding no data, kept as a single shared object.
 */
package co.renmeto.domain.states

object KycWalletCreated : KycStates()
