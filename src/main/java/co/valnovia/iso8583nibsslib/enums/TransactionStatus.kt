/*
 * Transaction outcome states, plus a lookup of message text for a response code through
 * NibssConstants.
 */
package co.valnovia.iso8583nibsslib.enums

import co.valnovia.iso8583nibsslib.utils.NibssConstants

enum class TransactionStatus {
    APPROVED,
    PARTIAL_APPROVED,
    FAILED,
    SIGNAL_LOST,
    ERROR_PACKAGING_MESSAGE,
    OTHER_ERROR,
    TIMEOUT,
    NETWORK_ERROR;

    companion object {
        /**
         * JvmStatic lets Java callers call getStatus directly on TransactionStatus.
         */
        @JvmStatic
        fun getStatus(
            statusCode: String,
            response: Map<String, String>?
        ): String = NibssConstants.getResponseMessageFromCode(statusCode)
    }
}
