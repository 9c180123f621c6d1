/*
 * Plugs customer records into TractionWorker. getUnSyncedItems reads the pending customers, and
 * syncItems passes the whole non-empty list to pushOfflineCustomersToRemote without looking up the
 * business.
 */
package co.renmeto.traction.workers

import android.content.Context
import androidx.work.WorkerParameters
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.domain.implementations.CustomerUsecaseImpl
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.CustomerUsecase
import io.reactivex.Observable
import io.reactivex.Single

class CustomerWorker(
    context: Context,
    workerParameters: WorkerParameters
) : TractionWorker<TractionCustomer>(context, workerParameters) {

    private val customerUseCase: CustomerUsecase = CustomerUsecaseImpl()

    override fun getUnSyncedItems(): Single<List<TractionCustomer>> {
        return customerUseCase.unSyncedCustomers()
    }

    override fun syncItems(items: List<TractionCustomer>): Observable<DataStates> {
        // Only the first DataStates this Observable emits decides the Result. A FailedOperation or
        // an error gives Result.failure().
        return customerUseCase.pushOfflineCustomersToRemote(items)
    }
}
