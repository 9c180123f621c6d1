package co.renmeto.domain.states

/**
 * AuthStates singleton; only its type sets it apart from OtpSent.
 */
object OtpValidated: AuthStates()
