/*
 * Room entity keyed by feature id, recording that feature's method and route, all strings
 * defaulting empty.
 */
package co.renmeto.data.room.objects

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "TractionBusinessFeatures")
open class TractionBusinessFeatures(
    @PrimaryKey
    var id: String = "",
    var feature: String = "",
    var method: String = "",
    var route: String = ""
) : Serializable
