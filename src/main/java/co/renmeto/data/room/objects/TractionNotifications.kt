/*
 * Serializable notification record in which read defaults to false and every string to empty.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

open class TractionNotifications(
    var id: String = "",
    var title: String = "",
    var body: String = "",
    var imageUrl: String = "",
    var read: Boolean = false,
    var createdAt: String = ""
) : Serializable
