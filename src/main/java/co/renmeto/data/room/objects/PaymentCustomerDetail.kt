/*
 * Serializable holder for a single customer name, empty by default.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

class PaymentCustomerDetail(val customerName: String = "") : Serializable
