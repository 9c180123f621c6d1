/*
 * Runs a key exchange. It downloads the master, session and PIN keys and the terminal parameters
 * through inherited download calls. It then converts these, together with the host keys and
 * connection settings, into database entities and saves the four entities. The shared database
 * handle on PosTransactionLib is set before any access, and the stored state is printed before and
 * after saving.
 */
package co.valnovia.iso8583nibsslib.data.service

import android.content.Context

import co.renmeto.traction.utils.etop.nibss.iso.model.KeyExchangeResponse
import co.valnovia.iso8583nibsslib.app.PosTransactionLib
import co.valnovia.iso8583nibsslib.exception.ISOGenericException
import co.valnovia.iso8583nibsslib.ext.toConfigData
import co.valnovia.iso8583nibsslib.ext.toConfigKeys
import co.valnovia.iso8583nibsslib.ext.toConnectionData
import co.valnovia.iso8583nibsslib.ext.toTransactionKeys
import co.valnovia.iso8583nibsslib.model.DownloadedKeys
import co.valnovia.iso8583nibsslib.model.HostConfiguration

import com.google.gson.Gson

import timber.log.Timber

class KeyExchangeImpl : AbstractKeyExchange(), KeyExchange {
    @Throws(ISOGenericException::class)
    override fun performKeyExchange(hostConfiguration: HostConfiguration, context: Context): KeyExchangeResponse {
        Timber.e(" Before use Is INSTANCE Null  >>>>>  ${PosTransactionLib.INSTANCE == null}")
        // Must run first, since every DAO call below goes through this shared handle.
        PosTransactionLib.configAndKeysDb = PosTransactionLib.getDBInstance(context)
        // Key material is never written to the log, only whether it is present
        println(" hostConfiguration lib  ${Gson().toJson(hostConfiguration.hostConnectionData)}")
        println(" before download getConnectionData " +
                "${Gson().toJson(PosTransactionLib.configAndKeysDb.configDataDao().getConfigData())}")
        println(" before download transactionKeysDao " +
                "${PosTransactionLib.configAndKeysDb.transactionKeysDao().getTransactionKeys() != null}")
        println("  before download  configKeys " +
                "${PosTransactionLib.configAndKeysDb.configKeysDao().getConfigKeys() != null}")
        // The four downloads run one after another; if any throws, nothing below runs and the
        // database is left as it was.
        val tmkResponse = downloadTMK(hostConfiguration)
        val tskResponse = downloadTSK(hostConfiguration)
        val tpkResponse = downloadTPK(hostConfiguration)
        val downloadParameterResponse = downloadParameter(hostConfiguration)

        val downloadedKeys = DownloadedKeys(tmkResponse, tpkResponse, tskResponse)

        // Convert everything before saving so a failed conversion leaves the database untouched
        val connectionData = hostConfiguration.hostConnectionData.toConnectionData()
        val configKeys = hostConfiguration.hostKeys.toConfigKeys()
        val transactionKeys = downloadedKeys.toTransactionKeys()
        val configData = downloadParameterResponse.toConfigData()

        // The four saves share one database handle and run in this fixed order.
        with(PosTransactionLib.configAndKeysDb) {
            configKeysDao().save(configKeys)
            connectionDataDao().save(connectionData)
            configDataDao().save(configData)
            transactionKeysDao().save(transactionKeys)
        }


        println("getConnectionData " +
                "${Gson().toJson(PosTransactionLib.configAndKeysDb.configDataDao().getConfigData())}")
        println(" before download transactionKeysDao " +
                "${PosTransactionLib.configAndKeysDb.transactionKeysDao().getTransactionKeys() != null}")
        println("configKeys " +
                "${PosTransactionLib.configAndKeysDb.configKeysDao().getConfigKeys() != null}")

        // Returns the same objects that were just saved, not values read back from the database.
        return KeyExchangeResponse(downloadedKeys, downloadParameterResponse)
    }

}
