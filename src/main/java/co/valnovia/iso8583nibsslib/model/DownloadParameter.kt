package co.valnovia.iso8583nibsslib.model

/**
 * The terminal parameters from the host's parameter download (field 62), as sent.
 */
data class DownloadParameter(
    val merchantId: String,
    val ctms: String,
    val timeOut: String,
    val cardAcceptorIdCode: String,
    val currencyCode: String,
    val countryCode: String,
    val callHomeTime: String,
    val merchantNameAndLocation: String,
    val merchantCategoryCode: String
)
