/*
 * Gives Rx types one shared threading setup: work subscribes on an IO or new thread, and results
 * arrive on the Android main thread.
 */
package co.renmeto.data.exts

import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Errors are swallowed, so the stream completes empty and subscribers never get onError.
 */
fun <T> Observable<T>.standard(liveObj: MutableLiveData<T>? = null): Observable<T> = doOnError {
}.onErrorResumeNext(Observable.empty())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.standardNew(liveObj: MutableLiveData<T>? = null): Observable<T> = doOnError {
}.onErrorResumeNext(Observable.empty<T>())
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())


/**
 * Unlike the Observable versions, errors still reach the subscriber here.
 */
fun <T> Flowable<T>.standard(liveObj: MutableLiveData<String>? = null): Flowable<T>
        = doOnError {
}.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.standard(liveObj: MutableLiveData<T>? = null): Maybe<T> = doOnError {
}
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun Completable.standard(): Completable = this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
