/*
 * Pairs a product variant with a temporary id, prints key variant fields as labelled lines, and
 * returns the variant on request.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

class TempTProductVariants(var temp_id: String = "",
                           var variant: TractionProductVariants = TractionProductVariants())
    : Serializable {

    override fun toString(): String {
        return "id = ${temp_id}\n" +
                "variant_id = ${variant.id}\n" +
                "Title = ${variant.title}\n" +
                "stock = ${variant.stock}\n" +
                "reorder = ${variant.re_order}\n"
    }

    fun toTractionProductVariant() : TractionProductVariants{

        // Returns the held instance rather than a copy, so edits to the result also change this
        // wrapper's variant.
        return variant

    }

}
