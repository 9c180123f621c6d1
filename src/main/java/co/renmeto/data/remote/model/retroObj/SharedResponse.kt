/*
 * Groups plain data holders for sales, money, milestones, addresses, product variations and
 * combos, stock counts and transfers, shipping, response metadata and terminal assignments. They
 * are nested inside a sealed class with no members of its own, so they share its namespace, but
 * none of them extends it. Most fields have defaults, so callers can leave values out. Amounts
 * default to zero and currency to "NGN". The types marked Serializable can be passed whole as
 * serialized objects.
 */
package co.renmeto.data.remote.model.retroObj

import co.renmeto.data.room.objects.TractionProductComboItems
import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class SharedResponse {


    data class Items(
        val id: String = "",
        val name: String = "",
        val unit_price : Double = 0.00,
        val currency : String = "NGN",
        val quantity: Int = 0,
        val product_image: String = "",
    )

    data class SalesItem(
        val _id: String = "",
        val name: String = "",
        val product_image: String = "",
        val quantity: Int = 0,
        val unit_price: Double = 0.00,
        val price: Double = 0.00,
        val discount: Int = 0
    ) : Serializable

    data class SalesPayment(
        val id: String = "",
        val receipt_number: String = "",
        val payment_method: String = "",
        val date: String = "",
        val amount: Double = 0.00
    ) : Serializable


    data class Notes(
        val text: String = ""
    )

    data class Total(
        val amount: Double = 0.00,
        val currency: String = "NGN"
    )

    /**
     * Only outstanding is var, so it can be reassigned after creation while total stays fixed.
     * Both default to a zero NGN Total.
     */
    data class Balance(
        val total: Total = Total(),
        var outstanding: Total = Total()
    )

    data class UpdateBalance(
        val total: Total = Total()
    )


    data class Type(
        val name: String = "",
        val description: String = ""
    )

    /**
     * The annotation pins the JSON key for id to "id" explicitly, whatever naming policy is set
     * elsewhere.
     */
    data class MileStones(
        val title: String = "",
        val amount: Double = 0.00,
        val due_date: String = "",
        val currency: String = "NGN",
        val status: String = "",
        @SerializedName("id")
        val id: String = ""
    )

    data class Address(
        val country: String = "",
        val city: String = "",
        val state: String = "",
        val street: String = "",
        val postal_code: String = ""
    )

    data class Accessories(
        val accessoriesType: String = "",
        val price: String = ""
    )

    /**
     * combo_items has no default, so every VariationItem must be given a list. The nullable fields
     * may simply be absent. combo is a nullable Boolean that starts as false rather than null.
     */
    data class VariationItem(
        val manage_stock: Boolean = false,
        val price: Int? = null,
        val combo: Boolean? = false,
        val title: String? = null,
        val barcode: String? = null,

        val stock: Int? = null,
        val re_order: Int? = null,
        val combo_items : ArrayList<TractionProductComboItems>,

        )

    /**
     * id is read from and written to the JSON key "item_id".
     */
    data class ComboItem(
        @SerializedName("item_id")
        val id: String = "",
        val title: String = "",
        val quantity: Int = 0
    ) : Serializable


    /**
     * businessId, category and isVariant have no defaults and must always be supplied.
     * isStockBalanced is worked out once from the counts at construction: counted 5 and expected 5
     * give true. copy(countedStock = 4) keeps the old true unless the flag is passed too.
     */
    data class CountItem(
        val productId: String = "",
        val variantId: String = "",
        val businessId: String,
        val productName: String = "",
        val countedStock: Int = 0,
        val expectedStock: Int = 0,

        val category: String,
        val isVariant: Boolean,
        val isStockBalanced: Boolean = (countedStock == expectedStock)
    ) : Serializable

    data class StoreStock(
        val store_id: String = "",
        val store_name: String = "",
        val stock: Int = 0,
        val re_order: Int = 0
    ) : Serializable

    data class StoreNameAndId(
        val store_id: String = "",
        val store_name: String = ""
    ) : Serializable

    /**
     * All three fields are var, so one instance can be edited in place.
     */
    data class NameAndId(
        var id: String = "",
        var name: String = "",
        var register: Boolean = false,
    ) : Serializable

    data class InventoryTransferItem(
        val name: String = "",
        val id: String = "",
        val variant: Boolean = false,
        val received_quantity: Int = 0,
        val sent_quantity: Int = 0

    )

    /**
     * quantity is typed Any, so it accepts numbers, strings or other values. It defaults to Int 0.
     */
    data class ItemNameAndQty(
        val name: String = "",
        val quantity: Any = 0,
    )

    data class OnlineStoreShippingInfo(
        val shipping_location: String = "",
        val is_enabled: Boolean = false,
        var shipping_rate: Double = 0.0
    )

    /**
     * recordsRemoved stays null when absent, which is distinct from an empty list.
     */
    data class ResponseMetaData (
        val Request: MetaDataRequest = MetaDataRequest(),
        val totalRecords : Long = 0,
        val lastUpdate : Long = 0,
        val recordsRemoved: List<String>? = null,
    )

    data class MetaDataRequest(
        val type : String = "",
        val url: String = ""
    )

    data class POSTerminalAssignment(
        var business_id: String = "",
        var date_assigned: String = "",
        var store_id: String = "",
        var store_name: String = "",
        var terminal_name: String = "",
        var terminal_id: String = "",
        var serial_no: String = "",
        var bank_logo: String = ""

        )
}
