/*
 * Bundles terminal connection settings; only terminalId can change after creation, and timeout
 * defaults to 60000.
 */
package co.renmeto.traction.utils.etop

data class ConfigParam(
    val ipAddress: String?,
    val port: String?,
    val isSsl: Boolean,
    val timeout: Int = 60000,
    val serialNo: String,
    var terminalId: String
)
