/*
 * Open, non-abstract base for KYC states, extending DataStates with no members of its own.
 */
package co.renmeto.domain.states

open class KycStates : DataStates()
