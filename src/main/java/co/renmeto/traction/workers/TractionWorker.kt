/*
 * Base for the upload workers. createWork loads the unsynced items, drops an empty list, hands the
 * rest to syncItems and turns the first emitted state into a Result.
 */
package co.renmeto.traction.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import io.reactivex.Observable
import io.reactivex.Single

abstract class TractionWorker<T>(
    context: Context,
    workerParameters: WorkerParameters
) : RxWorker(context, workerParameters) {
    override fun createWork(): Single<Result> {
        return Observable.range(0, 1)
            .flatMapSingle {
                getUnSyncedItems()
            }
            .filter {
                // With no pending items the stream ends empty, so firstOrError errors and the
                // worker reports failure rather than success.
                it.isNotEmpty()
            }
            .flatMap {
                syncItems(it)
            }
            .firstOrError()
            .map {
                if (it is FailedOperation) {
                    Result.failure()
                } else {
                    Result.success()
                }
            }
            .onErrorReturn { Result.failure() }
    }

    /**
     * Subclasses return the pending items here. An error from this Single also ends in
     * Result.failure().
     */
    abstract fun getUnSyncedItems(): Single<List<T>>

    abstract fun syncItems(items: List<T>): Observable<DataStates>
}
