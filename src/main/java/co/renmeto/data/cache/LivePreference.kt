package co.renmeto.data.cache

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The value stored under [key], as LiveData: it is read when the first observer comes and again
 * each time [updates] names the key. A missing key gives [defaultValue].
 */
@Suppress("UNCHECKED_CAST")
class LivePreference<T>(
    private val updates: Observable<String>,
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : MutableLiveData<T>() {

    private var disposable: Disposable? = null

    private fun stored(): T = preferences.all[key] as T? ?: defaultValue

    override fun onActive() {
        super.onActive()
        value = stored()
        disposable = updates.filter { it == key }.subscribe { postValue(stored()) }
    }

    override fun onInactive() {
        super.onInactive()
        disposable?.dispose()
    }
}
