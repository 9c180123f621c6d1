/*
 * Holds one combo component's id, title and quantity, which default to empty or zero.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

open class TractionProductComboItems(var id: String = "",

                                var title: String = "",

                                var quantity: Int = 0) : Serializable
