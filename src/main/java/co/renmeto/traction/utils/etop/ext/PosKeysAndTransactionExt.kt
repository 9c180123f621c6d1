/*
 * Converts between the app's POS models and the iso8583nibsslib types field by field, so keys and
 * parameters from a key exchange can be held as TransactionParams and turned back into a
 * KeyExchangeResponse. Each mapper has an inverse that copies the same fields the other way, so a
 * round trip gives back the same field values as long as both sides keep matching fields.
 */
package co.renmeto.traction.utils.etop.ext

import co.renmeto.traction.utils.etop.ConfigKeyParam
import co.renmeto.traction.utils.etop.ConfigParam
import co.renmeto.traction.utils.etop.models.PosKeys
import co.renmeto.traction.utils.etop.models.PosParameters
import co.renmeto.traction.utils.etop.models.TransactionParams
import co.renmeto.traction.utils.etop.nibss.iso.model.KeyExchangeResponse
import co.valnovia.iso8583nibsslib.data.remotedatasource.host.HostConnectionData
import co.valnovia.iso8583nibsslib.data.remotedatasource.host.HostKeys
import co.valnovia.iso8583nibsslib.model.DownloadParameter
import co.valnovia.iso8583nibsslib.model.DownloadedKeys

/**
 * Builds the result from the two single-object mappers below; toKeyExchangeResponse reverses it.
 */
internal fun KeyExchangeResponse.toTransactionParams(): TransactionParams {
    return TransactionParams(
        posKeys = downloadedKeys.toEtopKeyHolder(),
        posParameters = downloadParameter.toEtopDownloadedParameter()
    )
}

internal fun TransactionParams.toKeyExchangeResponse(): KeyExchangeResponse {
    return KeyExchangeResponse(
        downloadedKeys = posKeys.toTransactionKeys(),
        downloadParameter = posParameters.toDownloadParameter()
    )
}

/**
 * masterKey becomes clearMasterKey and pinKey becomes encryptedPinKey; sessionKey keeps its name.
 */
internal fun DownloadedKeys.toEtopKeyHolder(): PosKeys {
    return PosKeys(
        clearMasterKey = this.masterKey,
        encryptedPinKey = this.pinKey,
        sessionKey = this.sessionKey,
    )
}

/**
 * Gives the same PosKeys as toEtopKeyHolder, field for field.
 */
internal fun DownloadedKeys.toPosKeys(): PosKeys {
    return PosKeys(
        clearMasterKey = this.masterKey,
        encryptedPinKey = this.pinKey,
        sessionKey = this.sessionKey,
    )
}

/**
 * Inverse of toEtopKeyHolder: clearMasterKey goes back to masterKey and encryptedPinKey to pinKey.
 */
internal fun PosKeys.toTransactionKeys(): DownloadedKeys {
    return DownloadedKeys(
        masterKey = this.clearMasterKey,
        pinKey = this.encryptedPinKey,
        sessionKey = this.sessionKey,
    )
}

/**
 * All nine fields keep their names, and the arguments are passed by name, so their order does not
 * matter.
 */
internal fun DownloadParameter.toEtopDownloadedParameter(): PosParameters {
    return PosParameters(
        merchantId = merchantId,
        ctms = ctms,
        timeOut = timeOut,
        cardAcceptorIdCode = cardAcceptorIdCode,
        currencyCode = currencyCode,
        countryCode = countryCode,
        callHomeTime = callHomeTime,
        merchantNameAndLocation = merchantNameAndLocation,
        merchantCategoryCode = merchantCategoryCode,
    )
}

/**
 * Inverse of toEtopDownloadedParameter, copying the same nine fields back.
 */
internal fun PosParameters.toDownloadParameter(): DownloadParameter {
    return DownloadParameter(
        merchantId = merchantId,
        ctms = ctms,
        timeOut = timeOut,
        cardAcceptorIdCode = cardAcceptorIdCode,
        currencyCode = currencyCode,
        countryCode = countryCode,
        callHomeTime = callHomeTime,
        merchantNameAndLocation = merchantNameAndLocation,
        merchantCategoryCode = merchantCategoryCode,
    )
}


/**
 * Copies the three key component fields under the same names.
 */
internal fun ConfigKeyParam.toHostKeys(): HostKeys {
    return HostKeys(
        compKey1 = compKey1,
        compKey2 = compKey2,
        plainComponentKey = plainComponentKey,
    )
}

/**
 * Every field keeps its name and value.
 */
internal fun ConfigParam.toHostConnectionData(): HostConnectionData {
    return HostConnectionData(
        ipAddress = ipAddress,
        port = port,
        isSsl = isSsl,
        terminalId = terminalId,
        timeout = timeout,
    )
}
