/*
 * Feeds pending sales into TractionWorker's createWork pipeline. Unlike the customer worker, the
 * sync step first resolves the business and pushes the list under its id.
 */
package co.renmeto.traction.workers

import android.content.Context
import androidx.work.WorkerParameters
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.implementations.POSUsecaseImpl
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.POSUsecase
import io.reactivex.Observable
import io.reactivex.Single

class SalesWorker(
    context: Context,
    workerParameters: WorkerParameters
) : TractionWorker<TractionSales>(context, workerParameters) {
    private val salesUseCase: POSUsecase = POSUsecaseImpl()

    override fun getUnSyncedItems(): Single<List<TractionSales>> {
        return salesUseCase.unSyncedSales()
    }

    override fun syncItems(items: List<TractionSales>): Observable<DataStates> {
        // If myBusiness errors, pushOfflineSalesToRemote is never called and the base class maps
        // the error to a failure Result.
        return salesUseCase.myBusiness().flatMapObservable { salesUseCase.pushOfflineSalesToRemote(it.id, items) }
    }
}
