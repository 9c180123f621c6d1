/*
 * Models one product variant as read through Gson, where the annotated fields map to underscored
 * JSON keys. A variant can be turned into a TractionProducts record for code that handles
 * products, or printed as a multi-line summary. Fields are mutable and default to empty, zero or
 * false, except isNewVariants.
 */
package co.renmeto.data.room.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * price is an Int while costPrice is a Double, and isNewVariants defaults to 1.
 */
open class TractionProductVariants(@SerializedName("_id")
                              var id: String = "",

                              @SerializedName("manage_stock")
                              var manageStock: Boolean = false,

                              var price: Int = 0,

                              @SerializedName("cost_price")
                              var costPrice: Double = 0.0,

                              var stock: Int = 0,

                              var description: String = "",
                              var re_order: Int = 0,
                              var combo: Boolean = false,
                              var title: String = "",
                              var barcode: String = "",

                              var combo_items: MutableList<TractionProductComboItems> = arrayListOf(),

                              var store_stock: MutableList<TractionStoreStock> = arrayListOf(),

                              var isNewVariants: Int = 1) : Serializable {

    /**
     * Arguments are passed by position, so their order must match the TractionProducts
     * constructor. The third argument is the literal "is_variant", and price is widened to Double,
     * so 250 becomes 250.0. The id, title, barcode, description, stock settings, combo flag, store
     * stock and combo items are carried over, and every other argument is blank, zero, false or a
     * new empty list.
     */
    fun toTractionProduct(): TractionProducts {
        return TractionProducts(
                id,
                "",
                "is_variant",
                title,
                barcode,
                price.toDouble(),
                costPrice,
                0.0,
                0,
                0,
                0,
                description,
                "",
                "",
                false,
                false,
                arrayListOf(),
                manageStock,
                stock,
                re_order,
                false,
                "",
                combo,
                false,
                arrayListOf(),
                store_stock,
                combo_items
        )
    }

    /**
     * Builds one "label = value" entry per line, with combo_items and store_stock shown only by
     * their sizes.
     */
    override fun toString(): String {
        return "id = $id" +
                "\nTitle = $title" +
                "\nPrice = $price" +
                "\nBarcode = $barcode" +
                "\nstock = $stock" +
                "\ndesc = $description" +
                "\nreorder = $re_order" +
                "\nmanageStock = $manageStock" +
                "\ncombo = $combo" +
                "\nreorder = $re_order" +
                "\nisNewVariant = $isNewVariants" +
                "\nsize of combo = ${combo_items.size}" +
                "size of storeStock = ${ store_stock.size}"
    }

}
