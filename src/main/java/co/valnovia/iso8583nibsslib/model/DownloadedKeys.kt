package co.valnovia.iso8583nibsslib.model

/**
 * The keys from one key exchange: the clear master key, the pin key as the host sent it (still
 * encrypted under the master key) and the clear session key, all as hex.
 */
data class DownloadedKeys(
    val masterKey: String,
    val pinKey: String,
    val sessionKey: String
)
