/*
 * Holds a register user's name and id, both defaulting to empty.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

class TRegisterAssignedUser(
        var name: String = "",
        var id: String = ""
) : Serializable
