/*
 * Keeps AppPref.isOnline in step with device connectivity while an observation is active. The
 * observation is started only if manual offline mode is off when startObserver is called.
 */
package co.renmeto.traction.utils

import android.net.NetworkInfo
import co.renmeto.data.cache.AppPref
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.standard
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.disposables.Disposable

object NetworkObserver {

    private var networkDisposable: Disposable? = null

    fun startObserver() {
        if (AppPref.isManualOffline.not()) {
            networkDisposable =
                ReactiveNetwork.observeNetworkConnectivity(RenmeTo.tApp)
                    .standard()
                    .subscribe {
                        // Any state other than CONNECTED, such as CONNECTING, sets isOnline to
                        // false.
                        AppPref.isOnline = it.state() == NetworkInfo.State.CONNECTED
                    }
        }
    }

    fun removeObserver() {
        networkDisposable?.dispose()
    }
}
