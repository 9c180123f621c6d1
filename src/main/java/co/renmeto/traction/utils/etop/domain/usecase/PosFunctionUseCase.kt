/*
 * Defines the calls for key download and purchase; NetplusUsecase and NibssRouteUseCase forward
 * each call unchanged to a PosFunctionRepository.
 */
package co.renmeto.traction.utils.etop.domain.usecase

import co.renmeto.data.room.objects.TMSPayment
import co.renmeto.traction.utils.etop.ConfigKeyParam
import co.renmeto.traction.utils.etop.ConfigParam
import co.renmeto.traction.utils.etop.models.PosKeys
import co.renmeto.traction.utils.etop.models.PosTransactionData
import io.reactivex.Single

interface PosFunctionUseCase {
    /**
     * enableLogs defaults to true, and implementations inherit that default.
     */
    fun keyDownload(
        configParam: ConfigParam,
        configKeyParam: ConfigKeyParam?,
        enableLogs: Boolean = true
    ): Single<PosKeys>

    fun performPurchase(posTransactionData: PosTransactionData): Single<TMSPayment>

}
