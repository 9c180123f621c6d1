/*
 * Broadcasts lists of notifications to listeners through one lazily created RxJava publish
 * subject, which replays nothing, so a listener gets only lists published after it registers.
 * publish hops to the main looper before emitting, so listeners run on the main thread.
 * Subscriptions are grouped per lifecycle key so that they can be torn down together.
 */
package co.renmeto.data.utils

import android.os.Handler
import android.os.Looper
import co.renmeto.data.room.objects.TractionNotifications
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

object NotificationSubject {

    private var subject: PublishSubject<List<TractionNotifications>>? = null
    private val compositeDisposableMap = mutableMapOf<Any, CompositeDisposable>()

    private val getSubject: PublishSubject<List<TractionNotifications>>
        get() {
            if (subject == null) {
                subject = PublishSubject.create()
            }
            return subject!!
        }

    private fun getCompositeSubscription(any: Any): CompositeDisposable {
        var disposable = compositeDisposableMap[any]
        if (disposable == null) {
            disposable = CompositeDisposable()
            compositeDisposableMap[any] = disposable
        }
        return disposable
    }

    fun publish(notifications: List<TractionNotifications>) {
        Handler(Looper.getMainLooper()).post {
            getSubject.onNext(notifications)
        }
    }

    fun register(lifecycle: Any, action: Consumer<List<TractionNotifications>>) {
        val disposable = getSubject.subscribe(action)!!

        getCompositeSubscription(lifecycle).add(disposable)
    }

    fun unregister(lifecycle: Any) {
        // Removing the key as well as disposing it lets a later register with the same key start a
        // fresh group.
        compositeDisposableMap.remove(lifecycle)?.dispose()
    }
}
