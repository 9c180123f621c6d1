/*
 * CategoryStates singleton with no payload, shared as a single instance.
 */
package co.renmeto.domain.states

object CategoryCreated: CategoryStates()
