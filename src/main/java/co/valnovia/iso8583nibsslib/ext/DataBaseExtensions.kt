/*
 * Converts in both directions between the host and model types used over the network and the
 * database entities used for storage. Each pair copies the same fields by position, so a change to
 * any constructor's parameter order must be matched here.
 */
package co.valnovia.iso8583nibsslib.ext

import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigData
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigKeys
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConnectionData
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.TransactionKeys
import co.valnovia.iso8583nibsslib.data.remotedatasource.host.HostConnectionData
import co.valnovia.iso8583nibsslib.data.remotedatasource.host.HostKeys
import co.valnovia.iso8583nibsslib.model.DownloadParameter
import co.valnovia.iso8583nibsslib.model.DownloadedKeys

fun ConnectionData.toHostConnectionData() =
        HostConnectionData(
                ipAddress,
                port,
                isSsl,
                terminalId,
                timeout
        )

/**
 * ipAddress and port are nullable on HostConnectionData but forced with !!, so null throws
 * NullPointerException.
 */
fun HostConnectionData.toConnectionData() =
        ConnectionData(
                ipAddress!!,
                port!!,
                isSsl,
                terminalId,
                timeout
        )

fun TransactionKeys.toDownloadedKeys() =
        DownloadedKeys(
                masterKey,
                pinKey,
                sessionKey
        )

/**
 * The order changes here: DownloadedKeys carries master, PIN, session, while TransactionKeys is
 * built with master, session, PIN.
 */
fun DownloadedKeys.toTransactionKeys() =
        TransactionKeys(
                masterKey,
                sessionKey,
                pinKey
        )

/**
 * baseKey and plainComponentKey map onto each other.
 */
fun ConfigKeys.toHostKeys() =
        HostKeys(
                firstComponent,
                secondComponent,
                baseKey
        )

fun HostKeys.toConfigKeys() =
        ConfigKeys(
                compKey1,
                compKey2,
                plainComponentKey
        )

/**
 * DownloadParameter and ConfigData share the same nine fields, copied in the same order both ways.
 */
fun DownloadParameter.toConfigData() =
        ConfigData(
                merchantId,
                ctms,
                timeOut,
                cardAcceptorIdCode,
                currencyCode,
                countryCode,
                callHomeTime,
                merchantNameAndLocation,
                merchantCategoryCode
        )

fun ConfigData.toDownloadParameter() =
        DownloadParameter(
                merchantId,
                ctms,
                timeOut,
                cardAcceptorIdCode,
                currencyCode,
                countryCode,
                callHomeTime,
                merchantNameAndLocation,
                merchantCategoryCode
        )
