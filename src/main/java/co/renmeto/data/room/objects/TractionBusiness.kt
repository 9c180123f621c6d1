/*
 * Room entity holding one business per string id, with sales-channel and loyalty flags defaulting
 * to false and every text field to empty.
 */
package co.renmeto.data.room.objects

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The user_id column is indexed, so finding a user's businesses avoids a full table scan;
 * Serializable lets instances pass through Java serialization.
 */
@Entity(tableName = "TractionBusiness")
open class TractionBusiness(
    @PrimaryKey
    var id: String = "",
    @ColumnInfo(index = true)
    var user_id: String = "",
    var name: String = "",
    var website: String = "",
    var category: String = "",
    var description: String = "",
    var canSellByPOS: Boolean = false,
    var canSellByInvoice: Boolean = false,
    var canSellOnline: Boolean = false,
    var loyaltyActive: Boolean = false,
    var pricingGroup: String = "",
    var phone: String = "",
    var email: String = "",
    var image: String = "",
    var country: String = "",
    var state: String = "",
    var street: String = "",
    var city: String = ""
): Serializable
