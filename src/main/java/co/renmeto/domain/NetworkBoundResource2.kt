package co.renmeto.domain

import co.renmeto.data.cache.AppPref
import io.reactivex.Observable
import io.reactivex.exceptions.Exceptions
import io.reactivex.schedulers.Schedulers

abstract class NetworkBoundResource2<T : Any?, V : Any?> {

    private val result: Observable<T>

    init {
        // fetchLocal and fetchRemote are called directly during init, before subclass properties
        // are initialized, so they must not rely on subclass state. Both sources are built even
        // though only one is used.
        val dbSource = fetchLocal().subscribeOn(Schedulers.computation())
            .let { deferredDb ->
                fetchRemote()
                    .flatMap { fetchLocal(it) }
                    .distinct()
                    .doOnError { throw Exceptions.propagate(it) }
                    .let { deferredRemote ->
                        if (shouldFetch()) deferredRemote else deferredDb
                    }
            }

        result = dbSource
    }

    /**
     * Whether to make a network call to fetch the resource; true while the app is online.  If
     * {@code false}, this will simply return the result from the database.
     */
    fun shouldFetch(): Boolean {
        return AppPref.isOnline()
    }

    /**
     * Get a {@link Observable} that fetches the remote resource and returns it as a POJO (Plain Old Java Model).
     *
     * @return A {@link Observable} of type V, with a POJO model.
     */
    abstract fun fetchRemote(): Observable<V>

    /**
     * Get a {@link Observable} that fetches the local resource and returns it as a POJO (Plain Old Java Model).
     *
     * @param msgFromResponse The POJO of the remote resource
     *
     * @return A {@link Observable} of type T, with a POJO model.
     */
    abstract fun fetchLocal(msgFromResponse: V? = null): Observable<T>

    /**
     * Returns the resource, fetched from the network when online, otherwise read from the database.
     *
     * @return An {@link Observable} of the result of type T, with a POJO model.
     */
    fun asObservable(): Observable<T> {
        return result
    }

}
