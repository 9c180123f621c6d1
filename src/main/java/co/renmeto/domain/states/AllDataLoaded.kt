/*
 * Singleton AllDataStates value with no payload, so every reference points to the same instance.
 */
package co.renmeto.domain.states

object AllDataLoaded: AllDataStates()
