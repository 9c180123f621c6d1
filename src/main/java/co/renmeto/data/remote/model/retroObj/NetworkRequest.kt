/*
 * Groups value holders for outgoing requests: sign-up and login, products and stock counts,
 * invoices and sales, registers and stores, transfers, terminals, wallet transfers, identity
 * checks and notifications. Each nested type only stores its constructor properties. None defines
 * methods or extends NetworkRequest, so the sealed class works only as a namespace and gives no
 * exhaustive when over these types. Data classes compare by value, while the open classes compare
 * by identity. Some types nest others from here or from SharedResponse and ResponseData, such as
 * CreateProduct holding CreateProductVariant lists; no state is shared and no call order is
 * required.
 */
package co.renmeto.data.remote.model.retroObj

import co.renmeto.data.room.objects.TractionProductComboItems
import java.io.Serializable

// Nested request models; the data classes provide copy, equality and string
// forms.
sealed class NetworkRequest {

    /**
     * email is the only nullable field, but none of the five has a default, so every call must
     * pass all five values, even when email is null.
     */
    data class SignUp(
        val email: String?,
        val password: String,
        val first_name: String,
        val last_name: String,
        val role: String,
    )


    /**
     * Every parameter has a default, so on the JVM Kotlin also emits a no-argument constructor
     * that yields three empty strings.
     */
    data class Invite(
        val business_name: String = "",
        val email: String = "",
        val first_name: String = "",
    )


    /**
     * email is var, so it can be reassigned after construction while password stays fixed. Because
     * data-class hashCode reads current values, changing email after using an instance as a hash
     * key makes later lookups miss it.
     */
    data class Login(
        var email: String = "",
        val password: String = ""
    )

    /**
     * merchantId is var, so the same hash-key caution as Login applies when it is reassigned.
     */
    data class RegisterPushToken(
        var merchantId: String = "",
        val clientToken: String = "",
    )

    /**
     * Even single-field data classes like this and RefreshToken give value equality: two instances
     * built from the same string are equal and hash alike.
     */
    data class RecoverPassword(val email: String)

    data class RefreshToken(val token: String)

    /**
     * public is already Kotlin's default visibility, so the modifier here and on the next three
     * types changes nothing.
     */
    public data class CreateCollection(val name: String)

    public data class Status(val status: String)

    /**
     * Omitted arguments give an empty status and note and an order_percent of 0; nothing here
     * limits order_percent to any range.
     */
    public data class OrderStatus(
        val order_status: String = "",
        val order_note: String = "",
        val order_percent: Int = 0,
    )

    public data class ProductsByCategory(val categories: List<String>)

    /**
     * products keeps the given order, and duplicates stay in it because a List does not
     * deduplicate.
     */
    data class AddProductsToCategory(val category: String, val products: List<String>)

    /**
     * An open class, not a data class: two instances with equal fields are not equal under ==, and
     * toString prints the class name and hash rather than the fields.
     */
    open class BusinessAccount(
        var business_name: String = "",
        var settlement_bank: String = "",
        var account_number: String = "",
        var bvn: String = "",
        var traction_bank_code: String = "",
    )

    /**
     * Every field is required; payment_method is a list, so equality compares its elements in
     * order.
     */
    data class SendInvoice(
        val email: String,
        val subject: String,
        val note: String,
        val invoice: String,
        val theme: String,
        val send_to_self: Boolean,
        val payment_option: String,
        val payment_method: List<String>
    )
    data class ResetPassword(
        val id: String,
        val email: String
    )
    /**
     * Like BusinessAccount this is open with identity equality, but its properties are val, so
     * values are fixed at construction.
     */
    open class EmployeeUser(
        val business: String = "",
        val active: Boolean = false,
        val email: String = "",
        val role: String = "",
        val phone: String = "",
        val first_name: String = "",
        val last_name: String = ""
    )
    /**
     * Only stores has a default, a new empty mutable list per call. It is typed as read-only List,
     * so code holding this reference cannot add to it without a cast.
     */
    open class UpdateEmployee(
        val business: String,
        val active: Boolean,
        val email: String,
        val role: String,
        val phone: String,
        val first_name: String,
        val last_name: String,
        val stores: List<SharedResponse.NameAndId> = mutableListOf()
    )
    /**
     * An omitted currency becomes "NGN", the ISO 4217 code for the Nigerian naira.
     */
    data class Payment(
        val id: String = "",
        val name: String = "",
        val amount: Double = 0.0,
        val currency: String = "NGN",
        val date: String = ""
    )
    /**
     * address is nullable but defaults to a fresh SharedResponse.Address, so it is null only when
     * a caller passes or assigns null.
     */
    open class CreateCustomer(
        var first_name: String = "",

        var last_name: String = "",

        var company_name: String = "",

        var phone: String = "",

        var email: String = "",

        var address: SharedResponse.Address? = SharedResponse.Address(),

        var business: String = "",

        var main_phone: String = "",

        var notes: String = "",

        var day_month: String = ""
    )
    /**
     * Shares its first seven fields with CreateCustomer, drops main_phone, notes and day_month,
     * and adds offline_cust_id. The two types are unrelated, so neither can stand in for the
     * other.
     */
    open class OfflineCustomer(
        var first_name: String = "",

        var last_name: String = "",

        var company_name: String = "",

        var phone: String = "",

        var email: String = "",

        var address: SharedResponse.Address? = SharedResponse.Address(),

        var business: String = "",

        var offline_cust_id: String = ""
    )

    /**
     * Only _id, business_id and the trailing optional fields have defaults, so positional calls
     * must start with the two ids; named arguments avoid this. The three list fields are nullable
     * but default to new empty lists, and stock, barcode, update_reason and update_variant default
     * to null.
     */
    data class UpdateProduct(
        var _id: String = "",
        var business_id: String = "",
        val title: String,
        val description: String,
        var image: String,
        val price: Double,
        val cost_price: Double,
        val tags: List<String>,
        val manage_stock: Boolean,
        val combo: Boolean,
        val combo_items: List<TractionProductComboItems>? = arrayListOf(),
        val re_order: Int,
        val purchase_order: Boolean,
        val preferred_vendor: String,
        val variation: Boolean,
        val varieties: List<CreateProductVariant>? = arrayListOf(),
        val store_stock: List<SharedResponse.StoreStock>? = arrayListOf(),
        val category: String,
        val stock: Int? = null,
        val barcode: String? = null,
        val update_reason: String? = null,
        val update_variant: String? = null,
    )
    /**
     * stock is the only required value: CountUpdateProduct(stock = 5) yields empty ids, variation
     * false, and a null reason and store_id.
     */
    data class CountUpdateProduct(
        var _id: String = "",
        var variant_id: String = "",
        var business_id: String = "",
        val stock: Int,
        var variation: Boolean = false,
        val update_reason: String? = null,
        var store_id: String? = null
    )

    /**
     * cost_price defaults to 0.0 and the list fields to new empty lists. The data-class copy is
     * shallow, so a copy shares those lists with the original.
     */
    data class CreateProduct (
        val title: String,
        val description: String,
        var image: String,
        val price: Double,
        var cost_price: Double = 0.0,
        val tags: List<String>,
        val manage_stock: Boolean,
        val combo: Boolean,
        val combo_items: List<TractionProductComboItems>? = arrayListOf(),
        val re_order: Int,
        val purchase_order: Boolean,
        val preferred_vendor: String,
        val variation: Boolean,
        val varieties: List<CreateProductVariant>? = arrayListOf(),
        val category: String,
        val stock: Int? = null,
        val barcode: String? = null,
        val store_stock: List<SharedResponse.StoreStock>? = arrayListOf())
    /**
     * _id has no default and must always be given; the other fields fall back to zero, false,
     * empty strings and new empty lists.
     */
    data class CreateProductVariant (
        var _id: String,
        var manage_stock: Boolean = false,
        var price: Int = 0,
        var cost_price: Double = 0.0,
        var stock: Int = 0,
        var re_order: Int = 0,
        var combo: Boolean = false,
        var title: String = "",
        var barcode: String = "",
        var combo_items: List<TractionProductComboItems> = arrayListOf(),
        var store_stock: List<SharedResponse.StoreStock> = arrayListOf()
    )

    /**
     * variant_id is the only nullable field and reason defaults to an empty string. Nothing here
     * links expected to counted: expected 10 and counted 7 are stored as given, and no difference
     * is computed.
     */
    data class ProductCount(
        var product_id: String,
        var variant_id: String?,
        var expected: Int,
        var counted: Int,
        var category: String,
        var name: String,
        var reason: String = ""
    )
    /**
     * name, location and products are required, while link and business_id default to empty
     * strings; equality compares each ProductCount by value.
     */
    data class CreateStockCount(
        var name: String,
        var location: String,
        var products: List<ProductCount>,
        var link:String = "",
        var business_id:String = "",
    )
    /**
     * stores defaults to null rather than to an empty list as in UpdateEmployee, so code reading
     * it must handle null.
     */
    open class CreateEmployee(
        val email: String = "",
        val phone: String = "",
        val first_name: String = "",
        val last_name: String = "",
        val role: String = "",
        val password: String = "",
        val stores: List<SharedResponse.NameAndId>? = null,
    )
    /**
     * business_use_case and address default to fresh objects on each construction, so two
     * instances share one only when a caller passes the same object.
     */
    open class CreateBusiness(
        val name: String = "",
        val category: String = "",
        val phone: String = "",
        val email: String = "",
        val web_link: String = "",
        val logo: String = "",
        val business_description: String = "",
        val business_use_case: BusinessUseCase = BusinessUseCase(),
        val address: SharedResponse.Address = SharedResponse.Address(),
        val referral_code: String = "",
    )
    /**
     * All three flags default to false, so BusinessUseCase() equals BusinessUseCase(false, false,
     * false).
     */
    data class BusinessUseCase(
        val sell_by_pos: Boolean = false,
        val sell_by_invoice: Boolean = false,
        val sell_by_online: Boolean = false,
    )
    data class RoleFeature(
        val name: String, val route: String, val method: String
    )
    /**
     * stores has no default although the fields before it do, so it must always be passed, in
     * practice by name.
     */
    data class CreateBusinessRole(
        val businessid: String = "",
        val role: String = "",
        val features: List<RoleFeature> = arrayListOf(),
        val stores: List<SharedResponse.NameAndId>
    )

    /**
     * The lists are MutableList and copy is shallow: after val b = a.copy(role = "x"), adding to
     * b.features also changes a.features, because both hold the same list.
     */
    data class UpdateBusinessRole(
        val _id: String="",
        val businessid: String = "",
        val role: String = "",
        val features: MutableList<RoleFeature> = mutableListOf(),
        val stores: MutableList<SharedResponse.NameAndId>
    )
    data class DeleteBusinessRole(
        val role: String = "",
    )
    /**
     * Default expressions run on each construction, so calling CreateInvoice() twice gives two
     * separate items lists. payment_method is the only nullable list and is null only when passed
     * so.
     */
    open class CreateInvoice(
        val client: String = "",
        val business: String = "",
        val type: SharedResponse.Type = SharedResponse.Type(),
        val status: String = "",
        val invoice_date: String = "",
        val due_date: String = "",
        val payment_option: String = "",
        val store_id: String = "",
        val store_name: String = "",
        val title: String = "",
        val payment_method: MutableList<String>? = mutableListOf(),
        val balance: SharedResponse.Balance = SharedResponse.Balance(),
        val notes: SharedResponse.Notes = SharedResponse.Notes(),
        val milestones: MutableList<SharedResponse.MileStones> = mutableListOf(),
        val items: MutableList<SharedResponse.Items> = mutableListOf(),
    )
    /**
     * Implements java.io.Serializable, so Java serialization of an instance needs every object it
     * references, including the elements of items, to be serializable at runtime. No
     * serialVersionUID is declared, so the JVM computes one from the class shape.
     */
    open class CreateSale(
        val business_id: String = "",
        val description: String = "",
        var payment_method: String = "",
        var pos_reference: String = "",
        var payment_channel: String = "",
        var traction_pos_ref: String = "",
        var register_id: String = "",
        var session_id: String = "",
        val sales_type: String = "",
        var sale_agent: String = "",
        var store_id: String = "",
        var store_name: String = "",
        var customer_name: String = "",
        var customer_id: String = "",
        val discount: Int = 0,
        var amount_tendered: Double = 0.0,
        val total_price: Double = 0.0,
        var balance: Double = 0.0,
        val items: MutableList<SharedResponse.SalesItem> = mutableListOf(),
        var ticket_name: String = "",
        val ticket_status: Int = 3,
        val pos_payment_details: ExternalPOSPaymentData? = null
    ) : Serializable

    /**
     * bank_details is the only required parameter and comes last, so it must be given, usually by
     * name, while every other value can be omitted.
     */
    open class UpdateSale(
        val business_id: String = "",
        var payment_method: String = "",
        var sale_agent: String="",
        var store_id: String = "",
        var store_name: String = "",
        var customer_name: String = "",
        var customer_email: String = "",
        var receipt_number: String = "",
        val discount: Int = 0,
        val total_price: Float = 0f,
        val items: List<SharedResponse.SalesItem> = arrayListOf(),
        var link: String = "",
        var payment_link: String = "",
        var ticket_name: String = "",
        val ticket_status: Int = 3,
        val bank_details: ResponseData.SalesData.BankDetails
    ) : Serializable
    /**
     * Matches CreateSale except for the added offline_date, offline_sale_id and customer_email and
     * the missing ticket fields; unlike CreateSale, it is not Serializable.
     */
    open class CreateOfflineSale(
        val offline_date: String = "",
        val offline_sale_id: String = "",
        val business_id: String = "",
        val description: String = "",
        var payment_method: String = "",
        var pos_reference: String = "",
        var traction_pos_ref: String = "",
        var payment_channel: String = "",
        var register_id: String = "",
        var session_id: String = "",
        val sales_type: String = "",
        var sale_agent: String="",
        var store_id: String = "",
        var store_name: String = "",
        var customer_name: String = "",
        var customer_email: String = "",
        var customer_id: String = "",
        val discount: Int = 0,
        var amount_tendered: Double = 0.0,
        val total_price: Double = 0.0,
        var balance: Double = 0.0,
        val items: List<SharedResponse.SalesItem> = arrayListOf(),
        val pos_payment_details: ExternalPOSPaymentData? = null
    )
    /**
     * amount_tendered has no default, so a no-argument call does not compile.
     */
    data class AmountTendered(
        val amount_tendered: Double,
    )
    /**
     * show_cash_movement is the only var, so it alone can change after construction.
     */
    open class CreateRegister(
        val business_id: String = "",
        val name: String = "",
        val store_id: String = "",
        val location: String = "",
        val report_on_close: Boolean = false,
        val print_on_close: Boolean = false,
        var show_cash_movement: Boolean = false
    ) : Serializable
    /**
     * opened defaults to false, while opening_float, note and assigned are required; opening_float
     * is an Int, so it holds whole numbers only.
     */
    open class OpenCloseRegister(
        val opened: Boolean = false,
        val opening_float: Int,
        val note: String,
        val assigned: ResponseData.Register.AssignedUser
    )
    open class SwitchUser(val assigned: String = "")
    /**
     * Both parameters default, so AddRemoveCash() has an empty note and an amount of 0.
     */
    open class AddRemoveCash(val note: String = "", val amount: Int = 0)
    open class CreateStore(
        val business_id: String = "",
        val business_name: String = "",
        val name: String = "",
        val email: String = "",
        val phone: String = "",
        val city: String = "",
        val town: String = "",
        val address1: String = "",
        val address2: String = "",
        val state: String = "",
        val register: Boolean = false,
    )

    /**
     * When omitted, source and destination each get their own new StoreNameAndId, and items starts
     * as a new empty mutable list.
     */
    open class CreateTransferOrder(
        val business_id: String = "",
        val ordered_by: String = "",
        val send_and_receive: Boolean = false,
        val source: SharedResponse.StoreNameAndId = SharedResponse.StoreNameAndId(),
        val destination: SharedResponse.StoreNameAndId = SharedResponse.StoreNameAndId(),
        val items: MutableList<TransferItem> = mutableListOf())
    /**
     * Unlike CreateTransferOrder, this is a data class, so two acceptances with equal fields are
     * equal; its items are InventoryTransferItem rather than TransferItem.
     */
    data class AcceptTransferOrder(
        val ordered_by: String = "",
        val destination: SharedResponse.StoreNameAndId = SharedResponse.StoreNameAndId(),
        val items: MutableList<SharedResponse.InventoryTransferItem> = mutableListOf())
    /**
     * image has no default although the fields on both sides of it do, so no no-argument
     * constructor exists and callers must supply image.
     */
    open class TransferItem(
        val name: String = "",
        val id: String = "",
        val variant: Boolean = false,
        val sent_quantity: Int = 0,
        val image: String,
        val totalQty: Int = 0): Serializable
    data class OnlineCatalog(
        val business: String
    )
    /**
     * order_id is an Int defaulting to 0, whereas ids in most other types here are strings.
     */
    data class UpdateOrderStatus(
        val status: String = "",
        val business_id: String = "",
        val order_id: Int = 0
    )
    data class UpdateOrderFee(
        val order_id: Int = 0,
        val shipping_fee: Double = 0.0,
        val business_id: String = ""
    )
    /**
     * order_id and amount have no default but business_id before them does, so positional callers
     * must still pass business_id first.
     */
    data class RecordOrderPayment(
        val business_id: String = "",
        val order_id: Int,
        val amount: Double,
        val payment_date: String = "",
        val payment_method: String = "")
    /**
     * shipping_fee is a Float here, while UpdateOrderFee carries a field of the same name as a
     * Double.
     */
    data class OfflineOrderUpdate(
        val order_id: Int = 0,
        val shipping_fee: Float = 0f,
        val status: String = ""
    )

    /**
     * terminal_type is the only required value; everything else defaults to an empty string.
     */
    data class CreatePOSTerminal(
        val business_id: String = "",
        val serial_no: String = "",
        val store_id: String = "",
        val store_name: String = "",
        val terminal_type: String,
        val mac_address: String = "",
    )
    data class FixedAccount(
        val account_name: String,
        val store_id: String,
    )
    /**
     * print defaults to true, and amount is carried as a String, not as a number.
     */
    data class AccelerexPayment(
        val transType: String,
        val amount: String,
        val print: Boolean = true,
    )
    /**
     * auth_code and nuban are nullable with an empty-string default, so they hold null only when
     * null is passed; all other fields, amount included, are non-null strings.
     */
    data class ExternalPOSPaymentData(
        val aid: String = "",
        val amount: String= "",
        val app_label: String= "",
        val auth_code: String? = "",
        val card_expire_date: String= "",
        val card_holder_name: String= "",
        val date_time: String= "",
        val masked_pan: String= "",
        val message: String= "",
        val nuban: String? = "",
        val pin_type: String= "",
        val rrn: String= "",
        val stan: String= "",
        val status_code: String = "",
        val terminal_id: String= "",
        val card_type: String= "",
        val bank_name: String= "",
        val bank_logo: String= "",
    )

    /**
     * All twelve fields are required var strings, and the generated toString lists every one of
     * them with its value.
     */
    data class TMSCard(
        var terminalId:String,
        var pan:String,
        var processingCode:String,
        var minorAmount:String,
        var expiryDate:String,
        var encryptedTrack2:String,
        var track2Ksn:String,
        var track2Length:String,
        var encryptedPinBlock:String,
        var pinBlockKsn:String,
        var rrn:String,
        var emvData:String,
    )
    data class TMSParameter(
        var terminalId:String,
        var encryptedSessionKey:String,
        var sessionKeyCheckValue:String,
    )
    /**
     * The upper-case property names stay as written, so Kotlin exposes JVM getters such as getCMK.
     */
    data class TMSPaymentKeys(
        var terminalId:String,
        var CMK:String,
        var CSK:String,
        var CPK:String,
        var ESK:String,
        var EPK:String,
    )
    /**
     * The property is spelled terminalID here but terminalId in the other TMS types, so code
     * matching fields by name across them must handle both spellings.
     */
    data class TMSTerminal(
        var terminalID:String,
    )
    /**
     * Has no properties, so every instance is empty; as a plain class, an instance is equal only
     * to itself.
     */
    class CreateVirtualAccount(

    )
    data class BankList(
        val request:String = ""
    )

        /**
         * Although indented further, this type and the next four are still inside NetworkRequest's
         * body and are referenced as NetworkRequest.MapVirtualAccountToWallet and so on.
         */
        data class MapVirtualAccountToWallet(
            var id: String = "",
            var businessId: String = "",
            var customAccountName: String = "",
            var customAccountNumber: String = "",
            var bankName: String = "",
            var bankCode: String = ""
        )
        data class SearchBeneficiary( val accountnumber: String = "", val bankcode: String = "")
        /**
         * isdefault defaults to false and every other field to an empty string, so
         * AddBeneficiary() compiles.
         */
        data class AddBeneficiary( val accountnumber: String = "", val accountname: String = "", val kyc: String = "", val bvn: String = "", val bankcode: String = "", val isdefault: Boolean = false, val userid: String = "")
        /**
         * amount is a String here, whereas PurchaseAirTime holds its amount as a Double.
         */
        data class TransferMoney(val amount: String = "", val narration: String = "", val craccountname: String = "", val bankname: String = "", val draccountname: String = "", val craccount: String = "", val bankcode: String = "")
        /**
         * Its three fields reappear as the first three of PurchaseMobileData, which adds
         * variation_code and billersCode; the two types are unrelated.
         */
        data class PurchaseAirTime( var serviceId: String = "",  var amount: Double = 0.0, var phone: String = "")

    /**
     * Data requests
     * */
    data class PurchaseMobileData(
        var serviceId: String = "",
        var amount: Double = 0.0,
        var phone: String = "",
        var variation_code: String = "",
        var billersCode: String = ""
    )
    /**
     * Prices and quantity are Strings here, while CreateTerminalRequest holds quantity as an Int
     * defaulting to 1.
     */
    open class RequestTerminal(
        var terminalPriceId: String = "",
        var terminalType: String = "",
        var terminalImage: String = "",
        var outrightPurchase: String = "",
        var leaseToOwn: String = "",
        var subscription: String = "",
        var accessories: List<SharedResponse.Accessories> = arrayListOf(),
        var price: String = "",
        var phone: String = "",
        var quantity: String = "",
        var address: String = ""
    )
    /**
     * businessId, terminalPrice and source are required, and source is the only val.
     * accessoryRequest defaults to emptyList(), which is read-only.
     */
    open class CreateTerminalRequest(
        var businessId: String,
        var terminalPrice: TerminalPrice,
        var quantity: Int = 1,
        var accessoryRequest: List<AccessoryRequest> = emptyList(),
        var deliveryPhoneNumber: String="",
        var deliveryAddress: String="",
        var deliveryCity: String="",
        var deliveryState: String="",
        val source: String

        )
    data class SubscribeNotificationsRequest(
        var businessId: String,
        var clientToken: String
    )
    data class SubscribeTopic(
        val clientToken: String = ""
    )
    /**
     * notification has no default and must be given. Equality compares it deeply, because
     * Notification and ReadNotificationsData are data classes too.
     */
    data class ReadNotifications(
        var businessId: String = "",
        var sender: String = "",
        var notification: Notification,
        var status: String = ""

    )

    data class Notification(
        var to: String = "",
        var data: ReadNotificationsData
    )
    /**
     * All three fields are nullable with an empty-string default, so they hold null only when
     * given null.
     */
    data class ReadNotificationsData(
        var title: String? = "",
        var message: String? = "",
        var url: String? = ""
    )
    data class UpdateNotificationsStatus(
        var pushNotificationId: String = ""
    )
    data class RequestTerminalCountRequest(
        var businessId: String
    )
    /**
     * All five fields are required, and terminalImage is the only one that may be null.
     */
    data class TerminalPrice(
        var terminalType: String,
        var terminalImage: String?,
        var outrightPurchase: String,
        var leaseToOwn: String,
        var subscription: String
    )
    /**
     * quantity defaults to 1, so passing only an AccessoriesPrice requests a single accessory.
     */
    data class AccessoryRequest(
        var accessoriesPrice: AccessoriesPrice,
        var quantity: Int = 1
    )
    data class AccessoriesPrice(
        var accessoriesType: String = "",
        var price: String = "",
    )
    data class CreateVerifyOtp(
        var businessId: String = "",
        var verificationCode: String = ""
    )
    data class CreateSendOtp(
        var businessId: String = "",
        var verificationType: String = "",
        var reference: String = ""
    )

    data class CreateVerifyBvn(
        var userId: String = "",
        var idType: String = "",
        var idNumber: String = "",
        var dob: String = "",
        var photoUrl: String = ""
    )
    /**
     * Repeats the five fields of CreateVerifyBvn and adds documentUrl; the two types are unrelated
     * and do not compare equal.
     */
    data class CreateVerifyDocument(
        var userId: String = "",
        var idType: String = "",
        var idNumber: String = "",
        var dob: String = "",
        var photoUrl: String = "",
        var documentUrl: String = ""
    )
    data class CreateVerifyBankDetails(
        var verificationType: String = "",
        var verificationReference: String = "",
        var bankName: String = "",
        var bankCode: String = "",
        var accountOwner: String = ""
    )
    data class KycSettlementPrefType(var settlement_type: String = "")
    data class KycCreateWallet(var pin: String = "")
    data class Contact(
        var lastName: String = "",
        var email: String = ""
    )

    /**
     * contact is required, while the other five fields default to empty strings.
     */
    data class SupportTicket(
        var contact: Contact,
        var subject: String = "",
        var channel: String = "",
        var description: String = "",
        var priority: String = "",
        var status: String = ""
    )
    /**
     * All 28 fields are required, with no defaults. amount and otheramount are Double, id and
     * transactiontimeinmillis are Long, and the rest are strings named exactly as written.
     */
    data class PosNotificationRequest(
        val acquiringinstcode: String,
        val additionalamount54: String,
        val aid: String,
        val amount: Double,
        val authcode: String,
        val cardexpiry: String,
        val cardholder: String,
        val cardlabel: String,
        val id: Long,
        val localdate13: String,
        val localtime12: String,
        val maskedpan: String,
        val merchantid: String,
        val originalforwardinginstcode: String,
        val otherid: String,
        val responsecode: String,
        val rrn: String,
        val stan: String,
        val terminalid: String,
        val transactiontimeinmillis: Long,
        val transactiontype: String,
        val tsi: String,
        val tvr: String,
        val responsede55: String,
        val otheramount: Double,
        val appcryptogram: String,
        val accounttype: String,
        val transmissiondatetime: String,
    )
}

// The two classes below are the names that D8 gives its desugaring helpers for AmountTendered
// and PosNotificationRequest (the data classes' hashCode); nothing in the sources uses them.

class NetworkRequestAmountTenderedExternalSyntheticBackport0

/**
 * Declares no members or constructor parameters, so as a plain class any two instances compare
 * unequal.
 */
class NetworkRequestPosNotificationRequestExternalSyntheticBackport0
