package co.renmeto.traction.exts

import androidx.lifecycle.MutableLiveData

import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The screens' usual threading: work on io, results on the main thread. A failure is posted to
 * [dataState] as [failure], or else as a FailedOperation (when given), and ends the stream quietly, so a subscriber
 * without an error handler does not crash.
 */
fun <T> Observable<T>.standard(dataState: MutableLiveData<in DataStates>? = null, failure: DataStates? = null): Observable<T> =
    onErrorResumeNext { e: Throwable ->
        if (failure != null) dataState?.postValue(failure) else dataState?.postFailure(e)
        Observable.empty<T>()
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.standard(dataState: MutableLiveData<in DataStates>? = null): Flowable<T> =
    onErrorResumeNext { e: Throwable ->
        dataState?.postFailure(e)
        Flowable.empty<T>()
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.standard(dataState: MutableLiveData<in DataStates>? = null): Maybe<T> =
    onErrorResumeNext { e: Throwable ->
        dataState?.postFailure(e)
        Maybe.empty<T>()
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

/** A Single has no empty end, so its failure is posted and still reaches the subscriber. */
fun <T> Single<T>.standard(dataState: MutableLiveData<in DataStates>? = null): Single<T> =
    doOnError { e -> dataState?.postFailure(e) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun Completable.standard(dataState: MutableLiveData<in DataStates>? = null): Completable =
    onErrorResumeNext { e: Throwable ->
        dataState?.postFailure(e)
        Completable.complete()
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

private fun MutableLiveData<in DataStates>.postFailure(e: Throwable) {
    postValue(FailedOperation(e.message ?: e.toString()))
}
