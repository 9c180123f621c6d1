package co.renmeto.domain

import co.renmeto.data.cache.AppPref
import io.reactivex.Flowable
import io.reactivex.exceptions.Exceptions
import io.reactivex.schedulers.Schedulers

abstract class NetworkBoundResource<T : Any?, V : Any> {

    private val result: Flowable<T>

    init {
        // The defer postpones fetchLocal until subscription, so it is not called during
        // construction.
        result = Flowable.defer {
            fetchLocal()
                .subscribeOn(Schedulers.computation())
        }.let { deferredDb ->
            Flowable.defer {
                // The remote response is handed to fetchLocal. distinct drops any value equal to
                // one already emitted on this stream.
                fetchRemote()
                    .flatMap { fetchLocal(it) }
                    .distinct()
                    .doOnError { throw Exceptions.propagate(it) }
            }.let {
                // shouldFetch runs once during init, so the online state at construction decides
                // the source for every later subscription.
                if (shouldFetch()) it else deferredDb
            }
        }
    }

    /**
     * Whether to make a network call to fetch the resource; true while the app is online.  If
     * {@code false}, this will simply return the result from the database.
     */
    fun shouldFetch(): Boolean {
        return AppPref.isOnline()
    }

    /**
     * Get a {@link Flowable} that fetches the remote resource and returns it as a POJO (Plain Old Java Model).
     *
     * @return A {@link Flowable} of type V, with a POJO model.
     */
    abstract fun fetchRemote(): Flowable<V>

    /**
     * Get a {@link Flowable} that fetches the local resource and returns it as a POJO (Plain Old Java Model).
     *
     * @param remoteResponse The POJO of the remote resource
     *
     * @return A {@link Flowable} of type T, with a POJO model.
     */
    abstract fun fetchLocal(remoteResponse: V? = null): Flowable<T>

    /**
     * Returns the resource, fetched from the network when online, otherwise read from the database.
     *
     * @return An {@link Flowable} of the result of type T, with a POJO model.
     */
    fun asFlowable(): Flowable<T> {
        // The same instance is returned on every call. Each new subscription runs the deferred
        // fetches again.
        return result
    }
}
