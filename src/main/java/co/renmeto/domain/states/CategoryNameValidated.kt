/*
 * CategoryStates singleton without data, compared by identity as one object.
 */
package co.renmeto.domain.states

object CategoryNameValidated: CategoryStates()
