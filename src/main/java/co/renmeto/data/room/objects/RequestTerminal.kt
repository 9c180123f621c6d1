/*
 * Mutable serializable terminal request in which every field is a string except the sync flag and
 * the accessory list.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

/**
 * sync_status defaults to true, and each instance gets its own new accessories list. Serializing
 * an instance also serializes every accessory in that list.
 */
class RequestTerminal(
    var id: String = "",
    var terminal_type: String = "",
    var outright_purchase: String = "",
    var lease_to_own: String = "",
    var subscription: String = "",
    var phone: String = "",
    var quantity: String = "",
    var address: String = "",
    var sync_status: Boolean = true,
    var accessories: MutableList<SharedResponse.Accessories> = mutableListOf()
): Serializable
