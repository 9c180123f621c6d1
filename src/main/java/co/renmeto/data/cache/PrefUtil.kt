/*
 * Keeps last-update timestamps for each key in one JSON map stored in AppPref.lastUpdateMap; each
 * save rereads, changes and rewrites the whole map.
 */
package co.renmeto.data.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object PrefUtil {
    fun lastUpdateFromMap(key: String): Long {
        val map = lastUpdateMapFromPref()
        // Keys never saved read as 0.
        return map[key] ?: 0L
    }

    fun saveLastUpdateToMap(key: String, lastUpdate: Long) {
        val map = lastUpdateMapFromPref()
        map[key] = lastUpdate

        AppPref.lastUpdateMap = Gson().toJson(map)
    }

    private fun lastUpdateMapFromPref(): MutableMap<String, Long> {
        val type = object : TypeToken<HashMap<String, Long>>() {}.type
        // An empty stored string starts a fresh map instead of being parsed.
        return if (AppPref.lastUpdateMap.isNotEmpty())
            Gson().fromJson(AppPref.lastUpdateMap, type)
        else mutableMapOf<String, Long>()
    }
}
