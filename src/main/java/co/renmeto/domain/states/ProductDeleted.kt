/*
 * Field-less ProductStates singleton, so one instance serves every emission.
 */
package co.renmeto.domain.states

object ProductDeleted : ProductStates()
