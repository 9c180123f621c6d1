package co.renmeto.domain.states

/**
 * AuthStates singleton with no payload, matched by type alone.
 */
object OtpSent: AuthStates()
