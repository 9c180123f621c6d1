/*
 * Email state singleton that carries no message or other fields.
 */
package co.renmeto.domain.states

object validEmail: EmailStates()
