package co.renmeto.traction.utils.etop.domain.usecase

import android.app.Application
import co.renmeto.data.room.objects.TMSPayment
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.utils.etop.ConfigKeyParam
import co.renmeto.traction.utils.etop.ConfigParam
import co.renmeto.traction.utils.etop.domain.repository.PosFunctionRepository
import co.renmeto.traction.utils.etop.models.PosKeys
import co.renmeto.traction.utils.etop.models.PosTransactionData
import co.renmeto.traction.utils.etop.repository.NibssRepository
import io.reactivex.Single

/**
 * The default repository is built when the constructor runs, so RenmeTo.tApp must already be
 * set and must be an Application. Pass a PosFunctionRepository to replace it.
 */
class NibssRouteUseCase(
    private val nibssFunctionRepository: PosFunctionRepository = NibssRepository(
        application = RenmeTo.tApp as Application
    )
) : PosFunctionUseCase {

    /**
     * Passes all arguments through unchanged. When called with no enableLogs, it is true, taken
     * from PosFunctionUseCase.
     */
    override fun keyDownload(
        configParam: ConfigParam,
        configKeyParam: ConfigKeyParam?,
        enableLogs: Boolean
    ): Single<PosKeys> =
        nibssFunctionRepository.downloadKeysAndParameters(configParam, configKeyParam, enableLogs)

    override fun performPurchase(posTransactionData: PosTransactionData): Single<TMSPayment> =
        nibssFunctionRepository.performPurchase(posTransactionData)


}
