/*
 * Singleton LoanAccessStates case with no data, so receivers match it by type alone.
 */
package co.renmeto.domain.states

object LoanEligibility: LoanAccessStates()
