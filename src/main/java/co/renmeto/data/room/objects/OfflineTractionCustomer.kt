/*
 * Holds a customer recorded locally before it reaches the server and turns it into a
 * TractionCustomer. Each new instance gets its own random id and a creation time taken when it is
 * built.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.exts.toTractionDateFormat
import java.io.Serializable
import java.util.Calendar
import java.util.UUID

/**
 * offlineId keeps the first 24 of a random UUID's 32 hex digits once the hyphens are removed, so
 * each default id is 24 characters long.
 */
class OfflineTractionCustomer(
    var offlineId: String = UUID.randomUUID().toString()
        .replace("-", "")
        .substring(0, 24),
    var businessId: String = "",
    var lastName: String = "",
    var firstName: String = "",
    var companyName: String = "",
    var syncStatus: Boolean = false,
    var email: String = "",
    var phone: String = "",
    var city: String = "",
    var street: String = "",
    var state: String = "",
    var country: String = "",
    var createdAt: String = Calendar.getInstance().timeInMillis.toTractionDateFormat()
) : Serializable {

    /**
     * A blank companyName (empty or only spaces) falls back to the first and last names joined by
     * a space, so firstName "Jo" with an empty lastName gives "Jo ".
     */
    fun simpleName() =
        if (companyName.isBlank()) "$firstName $lastName" else companyName

    fun toTractionCustomer(): TractionCustomer {
        // Arguments are positional, and offlineId fills both the first and the sixth slots.
        return TractionCustomer(
            this.offlineId,
            this.businessId,
            this.lastName,
            this.firstName,
            this.companyName,
            this.offlineId,
            this.syncStatus,
            this.email,
            this.phone,
            this.city,
            this.street,
            this.state,
            this.country,
            this.createdAt
        )
    }

}
