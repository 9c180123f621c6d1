/*
 * Serializable record of one fixed bank account tied to a business and store, holding bank details
 * and references as strings.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor and all fields
 * start empty.
 */
open class TractionFixedAccount(
    var id: String = "",
    var businessId: String = "",
    var createdAt: String = "",
    var updatedAt: String = "",
    var customAccountName: String = "",
    var customAccountNumber: String = "",
    var bankName: String = "",
    var bankCode: String = "",
    var bankLogo: String = "",
    var accountReference: String = "",
    var storeId: String = "",
    var storeName: String = ""
) : Serializable
