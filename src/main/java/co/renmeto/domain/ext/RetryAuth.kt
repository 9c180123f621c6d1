package co.renmeto.domain.ext

import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.repository.AuthRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * True when the server refused the stored token (HTTP 401).
 */
private fun Throwable.isAuthError() = this is HttpException && code() == 401

/**
 * Swaps the stored token for a new one. AuthRepository.refreshToken leaves storing it to the caller.
 */
private fun refreshedToken(): Observable<NetworkResponses.AuthResponse> =
    AuthRepository().refreshToken().doOnNext {
        if (it.status && it.data.token.isNotEmpty()) AppPref.token = it.data.token
    }

/**
 * When a request fails with HTTP 401 the token is refreshed once and the request is made again;
 * every other error, and a second 401, passes on unchanged.
 */
fun <T> Observable<T>.retryAuth(): Observable<T> = onErrorResumeNext { e: Throwable ->
    if (e.isAuthError()) refreshedToken().flatMap { this } else Observable.error(e)
}

fun <T> Flowable<T>.retryAuth(): Flowable<T> = onErrorResumeNext { e: Throwable ->
    if (e.isAuthError()) refreshedToken().toFlowable(BackpressureStrategy.LATEST).flatMap { this }
    else Flowable.error(e)
}

fun <T> Single<T>.retryAuth(): Single<T> = onErrorResumeNext { e: Throwable ->
    if (e.isAuthError()) refreshedToken().firstOrError().flatMap { this } else Single.error(e)
}

fun <T> Maybe<T>.retryAuth(): Maybe<T> = onErrorResumeNext { e: Throwable ->
    if (e.isAuthError()) refreshedToken().firstElement().flatMap { this } else Maybe.error(e)
}

@JvmName("retryAuthOf") fun <T> retryAuth(upstream: Observable<T>): Observable<T> = upstream.retryAuth()

@JvmName("retryAuthOf") fun <T> retryAuth(upstream: Flowable<T>): Flowable<T> = upstream.retryAuth()

/**
 * The day of [time] as the API's dashboard routes take it, e.g. "2024-05-01".
 */
fun toHyphenDateString(time: Long): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time))
