/*
 * Room entity for one feature a role may use, described by name, method and route.
 */
package co.renmeto.data.room.objects

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.UUID

/**
 * Each instance built without an id gets a fresh random UUID string as its key.
 */
@Entity(tableName = "businessrolefeature")
open class TractionBusinessRoleFeature(
    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),
    var name: String = "",
    var method: String = "",
    var route: String = ""
) : Serializable
