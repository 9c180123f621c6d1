/*
 * Exposes one key of AppPref.sharedPrefs as a Flowable that emits the current value, then the new
 * value after each change to that key, until it is cancelled.
 */
package co.renmeto.data.cache

import android.content.SharedPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

@Suppress("UNCHECKED_CAST")
fun <T> observablePref(preferenceKey: String, defaultValue: T): Flowable<T> = with(AppPref.sharedPrefs) {
    return Flowable.create<T>({ emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
            if (key == preferenceKey)
                // A missing key reads as null and falls back to defaultValue.
                emitter.onNext(preferences.all.get(preferenceKey) as? T ?: defaultValue)
        }
        emitter.setCancellable { unregisterOnSharedPreferenceChangeListener(listener) }
        emitter.onNext(all.get(preferenceKey) as? T ?: defaultValue)
        registerOnSharedPreferenceChangeListener(listener)
    }, BackpressureStrategy.LATEST)
}
