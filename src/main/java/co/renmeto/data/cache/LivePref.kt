/*
 * Turns SharedPreferences change callbacks into one shared stream of changed keys, and each typed
 * getter hands that stream, the preferences, its key and its default to a new LivePreference. The
 * listener is registered on subscribe and unregistered once no observer remains.
 */
package co.renmeto.data.cache

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LivePref(val preferences: SharedPreferences) {

    private val publisher = PublishSubject.create<String>()

    /**
     * Held in a field because SharedPreferences keeps its listeners only weakly; each change
     * pushes the key alone, not the value.
     */
    private val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key -> publisher.onNext(key) }

    private val updates = publisher
        .doOnSubscribe { preferences.registerOnSharedPreferenceChangeListener(listener) }
        .doFinally {
            // Unregisters only when no subscriber is left, so the remaining subscribers keep
            // receiving keys.
            if (!publisher.hasObservers()) {
                preferences.unregisterOnSharedPreferenceChangeListener(
                    listener
                )
            }
        }

    fun getString(key: String, defaultValue: String) =
        LivePreference(updates, preferences, key, defaultValue)

    fun getInt(key: String, defaultValue: Int) =
        LivePreference(updates, preferences, key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean) =
        LivePreference(updates, preferences, key, defaultValue)

    fun getFloat(key: String, defaultValue: Float) =
        LivePreference(updates, preferences, key, defaultValue)

    fun getLong(key: String, defaultValue: Long) =
        LivePreference(updates, preferences, key, defaultValue)

    fun getStringSet(key: String, defaultValue: Set<String>) =
        LivePreference(updates, preferences, key, defaultValue)

}
