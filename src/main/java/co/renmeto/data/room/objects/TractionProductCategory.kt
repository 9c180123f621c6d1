/*
 * Holds a product category's id, business id, name and count.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

open class TractionProductCategory(var id: String = "",

                              var business_id: String = "",

                              var name: String = "",

                              var count: Int = 0

                              ): Serializable {


    /**
     * Returns name unchanged; because it is open, subclasses can override it.
     */
    open fun simpleName(): String {
        return name
    }

}
