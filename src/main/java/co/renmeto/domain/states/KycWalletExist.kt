/*
 * KYC singleton state with no fields, so every reference points to the same object.
 */
package co.renmeto.domain.states

object KycWalletExist : KycStates()
