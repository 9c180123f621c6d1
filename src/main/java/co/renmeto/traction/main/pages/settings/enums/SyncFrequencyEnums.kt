/*
 * Choices for how often syncing runs; minsInLong is the interval in minutes as a Long, so
 * THREE_HOURS gives 180.
 */
package co.renmeto.traction.main.pages.settings.enums

enum class SyncFrequencyEnums(val label: String, val minsInLong:Long, val key:String) {
    QUARTER_HOUR("15 minutes", 15, "quarter_hour"),
    HALF_HOUR("30 minutes", 30, "half_hour"),
    ONE_HOUR("1 hour", 60, "one_hour"),
    THREE_HOURS("3 hours", 180, "three_hours"),
    SIX_HOURS("6 hours", 360, "six_hours"),
}
