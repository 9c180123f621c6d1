/*
 * Holds the three key strings copied to and from DownloadedKeys.
 */
package co.renmeto.traction.utils.etop.models

data class PosKeys(val clearMasterKey: String, val encryptedPinKey: String, val sessionKey: String)
