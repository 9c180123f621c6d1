/*
 * KycStates singleton with no fields, so all uses share one instance.
 */
package co.renmeto.domain.states

object BusinessUpdated: KycStates()
