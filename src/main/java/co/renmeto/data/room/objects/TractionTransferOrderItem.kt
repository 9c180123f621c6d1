/*
 * Describes one transferred item, its variant flag and the quantities sent and received.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

class TractionTransferOrderItem(
    var id: String = "",
    var name: String = "",
    var variant: Boolean = false,
    var sent_quantity: Int = 0,
    var received_quantity: Int = 0,
): Serializable
