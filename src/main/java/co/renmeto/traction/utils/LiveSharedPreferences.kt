/*
 * Exposes SharedPreferences keys as LivePreference values that can follow changes. Every change
 * the preferences report is pushed, as the changed key, into one shared publisher. Each typed
 * getter hands that same stream, the preferences, the key and its default to a new LivePreference.
 */
package co.renmeto.traction.utils

import android.content.SharedPreferences
import co.renmeto.data.cache.LivePreference
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LiveSharedPreferences(val preferences: SharedPreferences) {
    /**
     * A PublishSubject only passes on keys emitted after an observer subscribes, so a new observer
     * receives no earlier changes.
     */
    private val publisher = PublishSubject.create<String>()

    /**
     * This is kept in a field because SharedPreferences holds registered listeners only weakly,
     * and a lambda that nothing else references could be collected and stop firing.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, s ->
        publisher.onNext(s)
    }

    // The change listener is registered on subscription and removed once the last observer is gone.
    private val updates = publisher
        .doOnSubscribe {
            // This runs for every subscription, but registering the same listener object again
            // adds no second callback.
            preferences.registerOnSharedPreferenceChangeListener(listener)
        }
        .doOnDispose {
            if (!publisher.hasObservers()) {
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }

    /**
     * The getters differ only in their type parameter, which the type of the default value fixes,
     * so getInt("k", 0) yields a LivePreference<Int>.
     */
    fun getString(key: String, defaultValue: String): LivePreference<String> {
        return LivePreference(
            updates,
            preferences,
            key,
            defaultValue
        )
    }

    fun getInt(key: String, defaultValue: Int): LivePreference<Int> {
        return LivePreference(
            updates,
            preferences,
            key,
            defaultValue
        )
    }

    fun getBoolean(key: String, defaultValue: Boolean): LivePreference<Boolean> {
        return LivePreference(
            updates,
            preferences,
            key,
            defaultValue
        )
    }

    fun getFloat(key: String, defaultValue: Float): LivePreference<Float> {
        return LivePreference(
            updates,
            preferences,
            key,
            defaultValue
        )
    }

    fun getLong(key: String, defaultValue: Long): LivePreference<Long> {
        return LivePreference(
            updates,
            preferences,
            key,
            defaultValue
        )
    }

    fun getStringSet(key: String, defaultValue: Set<String>): LivePreference<Set<String>> {
        return LivePreference(
            updates,
            preferences,
            key,
            defaultValue
        )
    }
}
