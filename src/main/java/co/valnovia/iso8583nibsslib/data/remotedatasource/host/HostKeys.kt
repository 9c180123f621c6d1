/*
 * Two component keys plus an optional plain component key, null by default.
 */
package co.valnovia.iso8583nibsslib.data.remotedatasource.host

class HostKeys(
        val compKey1: String,
        val compKey2: String,
        var plainComponentKey: String? = null
)
