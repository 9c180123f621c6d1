/*
 * Room entity for one role inside a business, indexed by businessid, carrying its granted features
 * and the stores it covers as name-id pairs.
 */
package co.renmeto.data.room.objects

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

/**
 * Room can persist the two List fields only through registered type converters.
 */
@Entity(tableName = "TractionBusinessRole")
open class TractionBusinessRole(
    @PrimaryKey
    var id: String = "",
    @ColumnInfo(index = true)
    var businessid: String = "",
    var feature: List<TractionBusinessRoleFeature> = arrayListOf(),
    var role: String = "",
    var stores: List<SharedResponse.NameAndId> =  arrayListOf()
) : Serializable
