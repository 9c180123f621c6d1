/*
 * Supplies the two steps TractionWorker's createWork runs for commerce records. getUnSyncedItems
 * reads the pending orders, and syncItems resolves the business so its id can go with them to
 * syncEditedOrders.
 */
package co.renmeto.traction.workers

import android.content.Context
import androidx.work.WorkerParameters
import co.renmeto.data.room.objects.TractionCommerce
import co.renmeto.domain.implementations.OrderUseCaseImpl
import co.renmeto.domain.states.DataStates
import io.reactivex.Observable
import io.reactivex.Single

class CommerceWorker(
    context: Context,
    workerParameters: WorkerParameters
) : TractionWorker<TractionCommerce>(context, workerParameters) {

    private val orderUseCase = OrderUseCaseImpl()

    override fun getUnSyncedItems(): Single<List<TractionCommerce>> {
        return orderUseCase.unSyncedCommerceOrders()
    }

    override fun syncItems(items: List<TractionCommerce>): Observable<DataStates> {
        // The items are sent only after the business Single succeeds. If that lookup errors,
        // syncEditedOrders is never called and the base class returns a failure Result.
        return orderUseCase.myBusiness()
            .flatMapObservable {
                orderUseCase.syncEditedOrders(it.id, items)
            }
    }
}
