/*
 * Field-less ProductStates singleton that receivers test by identity.
 */
package co.renmeto.domain.states

object ProductCreated : ProductStates()
