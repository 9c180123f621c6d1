/*
 * Contract for running a key exchange against a configured host, returning the downloaded keys and
 * parameters.
 */
package co.valnovia.iso8583nibsslib.data.service

import android.content.Context

import co.renmeto.traction.utils.etop.nibss.iso.model.KeyExchangeResponse
import co.valnovia.iso8583nibsslib.exception.ISOGenericException
import co.valnovia.iso8583nibsslib.model.HostConfiguration

interface KeyExchange {
    /**
     * Failures surface as ISOGenericException.
     */
    @Throws(ISOGenericException::class)
    fun performKeyExchange(hostConfiguration: HostConfiguration, context: Context): KeyExchangeResponse
}
