/*
 * Downloads all data for the business as a one-shot RxWorker. It resolves the business, then its
 * stores, then fetches everything with both, and maps the first emitted state to a WorkManager
 * Result.
 */
package co.renmeto.traction.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import co.renmeto.domain.implementations.AllDataUseCaseImpl
import co.renmeto.domain.implementations.AuthUseCaseImpl
import co.renmeto.domain.implementations.StoreUseCaseImpl
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TractionAllDataWorker(
    context: Context,
    workerParameters: WorkerParameters
) : RxWorker(context, workerParameters) {

    private val authUseCase = AuthUseCaseImpl()
    private val allDataUseCase = AllDataUseCaseImpl()
    private val storeUseCase = StoreUseCaseImpl()

    override fun createWork(): Single<Result> {
        // range(0, 1) emits a single value, so the download chain starts once, on a new thread
        // chosen by subscribeOn.
        return Observable.range(0, 1)
            .subscribeOn(Schedulers.newThread())
            .flatMap {
                downloadAllData()
            }
            .firstOrError()
            .map {
                if (it is FailedOperation) {
                    Result.failure()
                } else {
                    Timber.e("fetch was successful on thread == ${Thread.currentThread().name}")
                    Result.success()
                }
            }
            .onErrorReturn { Result.failure() }
    }

    /**
     * The nested flatMapObservable keeps the business in scope while the stores load, so
     * fetchAllData receives both.
     */
    private fun downloadAllData(): Observable<DataStates> {
        return authUseCase.myBusiness().flatMapObservable { business ->
            storeUseCase.myStores().flatMapObservable { stores ->
                allDataUseCase.fetchAllData(business.id, stores)
            }
        }
    }
}
