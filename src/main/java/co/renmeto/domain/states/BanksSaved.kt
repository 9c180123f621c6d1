/*
 * KycStates singleton with no payload, used as one shared instance.
 */
package co.renmeto.domain.states

object BanksSaved: KycStates()
