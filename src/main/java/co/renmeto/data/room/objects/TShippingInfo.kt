/*
 * Holds a shipping address as mutable strings that default to empty, so a blank one can be filled
 * in field by field.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

class TShippingInfo(
    var firstName: String = "",
    var lastName: String = "",
    var company: String = "",
    var address1: String = "",
    var address2: String = "",
    var city: String = "",
    var state: String = "",
    var postcode: String = "",
    var country: String = ""
) : Serializable
