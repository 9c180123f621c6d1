/*
 * Email state whose message falls back to a fixed text when it is built without arguments.
 */
package co.renmeto.domain.states

data class emailExist(val message: String = "user already exist"): EmailStates()
