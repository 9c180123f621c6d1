/*
 * Holds in-memory, process-wide state for which guided tour is running. tourGuideMap maps a menu
 * key to an active flag, and tourTypeMap maps a menu key to a tour type name. activateTour clears
 * both maps, then marks one menu key and records its type. isKeyedTourActive asks whether a given
 * tour type is the current one.
 */
package co.renmeto.traction.main.pages.settings.support

import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum

object TourGuideMap {

    /**
     * Seeded with five menu keys, all inactive; updateTourMap or activateTour can add keys outside
     * this set.
     */
    val tourGuideMap: MutableMap<String, Boolean> = mutableMapOf(
        Pair(TourGuideEnum.PRODUCT_TOUR.menuKey, false),
        Pair(TourGuideEnum.CATEGORY_TOUR.menuKey, false),
        Pair(TourGuideEnum.INVOICE_TOUR.menuKey, false),
        Pair(TourGuideEnum.EMPLOYEE_TOUR.menuKey, false),
        Pair(TourGuideEnum.STORE_TOUR.menuKey, false)
    )

    private val tourTypeMap: MutableMap<String, String> = mutableMapOf()

    fun resetTourMapValues() {
        // Flags are reset to false but keys are kept, while tour types are dropped entirely.
        tourGuideMap.keys.forEach { tourGuideMap[it] = false }
        tourTypeMap.clear()
    }

    fun updateTourMap(key: String, value: Boolean) {
        tourGuideMap[key] = value
    }

    fun completeTourByKey(key: String) {
        // Only the flag is cleared; the recorded tour type stays until the next reset.
        tourGuideMap[key] = false
    }

    fun updateTourTypeMap(key: String, value: String) {
        tourTypeMap[key] = value
    }

    fun getTourTypeWithKey(key: String): String? {
        return tourTypeMap[key]
    }

    fun activateTour(tourMenuKey: String, tourType: String) {
        resetTourMapValues()

        updateTourMap(tourMenuKey, true)
        updateTourTypeMap(tourMenuKey, tourType)
    }

    /**
     * mutableMapOf keeps insertion order, so this returns the first active menu key in that order,
     * or null when none is active.
     */
    fun getActiveTourKey(): String? {
        val filteredMap = mutableMapOf<String, Boolean>()

        for ((key, value) in tourGuideMap) {
            if (value) {
                filteredMap[key] = value
            }
        }

        if (filteredMap.keys.isNotEmpty()) {
            return filteredMap.keys.first()
        }

        return null
    }

    fun isKeyedTourActive(tourKey: String): Boolean {
        val activeTourKey = getActiveTourKey()
        val activeTourType = if (activeTourKey != null) getTourTypeWithKey(activeTourKey) else null

        // Example: after activateTour(PRODUCT_TOUR.menuKey, "PRODUCT_TOUR"), a check for
        // "PRODUCT_TOUR" returns true and one for "POS_TOUR" returns false.
        return if (activeTourType != null) activeTourType == tourKey else false
    }
}
