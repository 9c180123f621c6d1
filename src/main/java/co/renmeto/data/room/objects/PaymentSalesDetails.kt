/*
 * Immutable serializable sale id, seller, store id and store name, empty by default.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

class PaymentSalesDetails(
    val salesId: String = "",
    val soldBy: String = "",
    val storeId: String = "",
    val storeName: String = ""
) : Serializable
