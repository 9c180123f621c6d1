/*
 * Immutable serializable business id, email, name and phone, each empty by default.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

class PaymentBusinessDetails(
    val businessId: String = "",
    val businessEmail: String = "",
    val businessName: String = "",
    val businessPhone: String = ""
) : Serializable
