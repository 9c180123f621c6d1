/*
 * Stateless ProductStates singleton, so comparisons come down to identity.
 */
package co.renmeto.domain.states

object ProductUpdated : ProductStates()
