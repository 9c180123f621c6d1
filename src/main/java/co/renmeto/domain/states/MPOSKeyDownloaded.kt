/*
 * TMSStates case that bundles four strings, and the data class supplies equality, copy and
 * toString over them.
 */
package co.renmeto.domain.states

data class MPOSKeyDownloaded(
    val masterKey: String, val pinKey: String, val sessionKey: String, val macAddress: String
) : TMSStates()
