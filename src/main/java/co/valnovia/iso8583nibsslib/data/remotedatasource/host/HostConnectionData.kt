/*
 * Mutable holder for host address, port, SSL flag, terminal id and timeout.
 */
package co.valnovia.iso8583nibsslib.data.remotedatasource.host

class HostConnectionData(
        var ipAddress: String?,
        var port: String?,
        var isSsl: Boolean,
        var terminalId: String,
        var timeout: Int
)
