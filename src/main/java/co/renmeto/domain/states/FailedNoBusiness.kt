/*
 * Singleton product state with no payload; one shared instance serves every use.
 */
package co.renmeto.domain.states

object FailedNoBusiness: ProductStates()
