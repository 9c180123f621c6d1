/*
 * Holds one payment record in mutable fields; all defaults give a no-argument constructor.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

open class TCommercePaymentLog(
        var id: Long = 0,
        var amountReceived: Float = 0.0F,
        var paymentDate: String = "",
        var paymentMethod: String = "",
        var paymentUpdate: String = ""
) : Serializable
