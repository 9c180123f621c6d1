/*
 * Declares two POS operations, each returned as an RxJava Single that emits one result or an
 * error: downloading keys and parameters, and running a purchase.
 */
package co.renmeto.traction.utils.etop.domain.repository

import co.renmeto.data.room.objects.TMSPayment
import co.renmeto.traction.utils.etop.ConfigKeyParam
import co.renmeto.traction.utils.etop.ConfigParam
import co.renmeto.traction.utils.etop.models.PosKeys
import co.renmeto.traction.utils.etop.models.PosTransactionData
import io.reactivex.Single

interface PosFunctionRepository {
    /**
     * configKeyParam is nullable, so callers may pass no key components.
     */
    fun downloadKeysAndParameters(
        terminalParam: ConfigParam,
        configKeyParam: ConfigKeyParam?,
        enableLogs: Boolean
    ): Single<PosKeys>

    fun performPurchase(
        posTransactionData: PosTransactionData,
    ): Single<TMSPayment>
}
