package co.renmeto.domain.states

/**
 * CustomerStates singleton with no fields, so every use refers to one object.
 */
object CustomerDeleted: CustomerStates()
