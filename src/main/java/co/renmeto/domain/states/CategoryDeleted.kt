/*
 * CategoryStates singleton with no fields, so one instance serves every reference.
 */
package co.renmeto.domain.states

object CategoryDeleted: CategoryStates()
