/*
 * Declares the shapes that server and payment-terminal replies are parsed into, grouped as nested
 * types under one ResponseData namespace by area: users, customers, products and stock counts,
 * sales, businesses, invoices, finance, registers, transfers, dashboards, online orders, hardware,
 * payouts, wallet, KYC, notifications and loan eligibility. Almost every property has a default,
 * so the types can be built empty, and JSON keys missing from a reply keep those defaults;
 * @SerializedName maps keys whose names differ from the properties. Types nest into reply trees,
 * and several extend NetworkRequest types, adding server fields such as _id and created_at. The
 * only logic is in Sales, which derives payment labels, totals and a display time, and in
 * PurchasePlan's hand-written hashCode and toString.
 */
package co.renmeto.data.remote.model.retroObj

import com.google.gson.annotations.SerializedName
import co.renmeto.data.room.objects.TractionProductComboItems
import co.renmeto.data.room.objects.TractionProductVariants
import java.io.Serializable
import java.util.ArrayList
import java.math.BigInteger

/**
 * None of the nested types here extend ResponseData, so they are reached as ResponseData.Area.Type
 * and never carry these constructor values. The constructor takes an untyped data payload plus
 * optional strings that all default to empty. Being sealed, ResponseData can only be subclassed
 * within its own package and module.
 */
sealed class ResponseData(val data:Any,
                        val password:String = "",
                        val phoneNumber:String = "",
                        val commentName:String = "",
                        val userId:String = "",
                        val firstName:String = "",
                        val lastName : String = "",
                        val lat:String = "",
                        val lng:String = "",
                        val blockedTime:String = "",
                        val coverGUID:String = "",
                        val coverGUIDThumbnail:String = "") {

    sealed class UserData {

        /**
         * Every parameter has a default, so Kotlin generates a no-argument constructor; Gson uses
         * it, and a reply lacking "token" or "user" leaves token as "" and user as a default User.
         * The same holds for every type in this file whose parameters are all defaulted.
         */
        data class UserResponse(

            @SerializedName("token")
            var token: String = "",

            @SerializedName("user")
            var user: User = User()
        )

        data class User(
            @SerializedName("_id")
            var _id: String = "",

            @SerializedName("business")
            var business: String = "",

            @SerializedName("validated")
            var validated: Boolean = false,

            @SerializedName("created_at")
            var created_at: String = "",

            @SerializedName("email")
            var email: String = "",

            @SerializedName("name")
            var name: String = "",

            @SerializedName("role")
            var role: String = "",

            @SerializedName("phone")
            var phone: String = "",

            @SerializedName("permissions")
            var permissions: List<Business.RoleFeature> = arrayListOf(),

            @SerializedName("updated_at")
            var updated_at: String = "",

            @SerializedName("user_type")
            var user_type: String = "",

            @SerializedName("last_login")
            var last_login: String = "",

            @SerializedName("online_catalog")
            var online_catalog: BusinessSettings.OnlineCatalogData = BusinessSettings.OnlineCatalogData(),

            @SerializedName("online_store_url")
            var online_store_url: String = "",

            @SerializedName("online_store")
            var online_store: Boolean = false,

            @SerializedName("stores")
            var stores: List<SharedResponse.NameAndId> = arrayListOf(),

            @SerializedName("payment_option")
            var payment_option: List<String> = arrayListOf(),

            )
    }

    sealed class CustomerData {

        /**
         * Adds server and sync fields to NetworkRequest.CreateCustomer. sync_status defaults to
         * true, so a customer parsed without that key counts as synced. Being a data class over
         * another class, its equals, hashCode, toString and copy use only the five properties
         * declared here, so two customers that differ only in inherited fields compare equal.
         */
        data class Customer(
            var _id: String = "",
            var created_at: String = "",
            var last_active_date: String = "",
            var sync_status: Boolean = true,
            var offline_cust_id: String = ""
        ) : NetworkRequest.CreateCustomer()

        /**
         * Reads the single customer under the "customer" key; if that key is missing, callers get
         * an all-default Customer, not null.
         */
        data class CustomerResponse(
            var customer: Customer = Customer()
        )

        /**
         * items is nullable: a reply that sends "items": null hands callers null, since Gson
         * writes an explicit JSON null over the empty-list default.
         */
        data class AllCustomerData(
            val items: List<Customer>? = arrayListOf(),
            val metaData: SharedResponse.ResponseMetaData = SharedResponse.ResponseMetaData()
        )
    }
    sealed class RequestTerminalData {

        /**
         * Like Customer, this adds _id, created_at and sync_status to
         * NetworkRequest.RequestTerminal, and its data-class methods see only these three
         * properties; sync_status again defaults to true.
         */
        data class RequestTerminal(
            var _id: String = "",
            var created_at: String = "",
            var sync_status: Boolean = true
        ) : NetworkRequest.RequestTerminal()

        /**
         * count starts at -1, so a reply without "count" can be told apart from a real count of 0.
         */
        data class RequestTerminalCountResponse(
            var count: Int = -1
        )

        data class RequestTerminalResponse(
            val items: List<RequestTerminal>? = arrayListOf()
        )

    }
    sealed class ProductData {
        
        data class ProductCustomFields(
            val color: String = ""
        )

        /**
         * _id is fixed once parsed, while name and count are var and can be changed in place;
         * count defaults to 0.
         */
        data class ProductCategory(
            val _id: String = "",
            var name: String = "",
            var count: Int = 0
        )

        data class Product(
            var _id: String = "",

            var tags: List<String>? = arrayListOf(),

            var image: String = "",

            var custom_fields: List<ProductCustomFields>? = arrayListOf(),

            var created_at: String = "",

            var updated_at: String = "",

            var category: String = "",

            var title: String = "",

            var price: Double = 0.0,

            var cost_price: Double = 0.0,

            var discount: Double = 0.0,

            var initial_quantity: Int = 0,

            var current_quatity: Int = 0,

            var inventory_check: Int = 0,

            var stock: Int = 0,

            var re_order: Int = 0,

            var description: String = "",

            var preferred_vendor: String = "",

            var barcode: String = "",

            var in_stock: Boolean = false,

            var purchase_order: Boolean = false,

            var manage_stock: Boolean = false,

            var sales: Boolean = false,

            var combo: Boolean = false,

            var variation: Boolean = false,

            var varieties: List<TractionProductVariants> = arrayListOf(),

            var combo_items: List<TractionProductComboItems> = arrayListOf(),

            var store_stock: List<SharedResponse.StoreStock> = arrayListOf(),
        )

        /**
         * items is a nullable MutableList, so callers must null-check it but may add or remove
         * products in place.
         */
        data class AllProduct(
            val items: MutableList<Product>? = mutableListOf(),
            val metaData: SharedResponse.ResponseMetaData = SharedResponse.ResponseMetaData(),
        )
        /**
         * product defaults to an empty Product, but a JSON null under "product" still yields null.
         */
        data class CreateProduct(
            val product: Product? = Product()
        )
        /**
         * current_quantity here is spelled differently from Product's current_quatity, so the two
         * read different JSON keys. Every field is defaulted, so a log entry without variant_id
         * carries "".
         */
        data class AdjustmentLog(
            var _id: String = "",
            var date: String = "",
            var reason: String = "",
            var name: String = "",
            var product_image: String = "",
            var initial_quantity: Int = 0,
            var current_quantity: Int = 0,
            var type: String = "",
            var product_id: String = "",
            var variant_id: String = "",
            var business_id: String = ""
        )
        /**
         * Unlike most types here, product_id, expected, counted, category and name have no
         * defaults, so no no-argument constructor exists and every Kotlin construction must supply
         * them; variant_id is nullable but defaults to "" and reason to "". It is Serializable
         * because StockCount and CountUpdate, which are Serializable, keep these in their Products
         * lists, and Java serialization of those lists needs every element to be serializable.
         */
        data class ProductCountData(
            var product_id: String,
            var variant_id: String? = "",
            var expected: Int,
            var counted: Int,
            var category: String,
            var name: String,
            var reason: String = ""
        ) : Serializable

        /**
         * Products is read from the JSON key with the capital P exactly as written. isPaused
         * defaults to false and locationId to "", so a count parsed without those keys is treated
         * as running with no location id.
         */
        data class StockCount(var _id: String = "",
                              var date: String = "",
                              var name: String = "",
                              var location: String = "",
                              var link: String = "",
                              var Products: MutableList<ProductCountData>? = mutableListOf(),
                              var business_id: String = "",
                              var isPaused: Boolean = false,
                              var locationId: String = ""): Serializable
        /**
         * Carries the same Products list as StockCount but without _id, link, isPaused or
         * locationId.
         */
        data class CountUpdate(var date: String = "",
                               var name: String = "",
                               var location: String = "",
                               var business_id: String = "",
                               var Products: MutableList<ProductCountData>? = mutableListOf()): Serializable
    }

    sealed class SalesData {

        data class Sales(var _id: String = "",
                         var business_id: String = "",
                         var created_at: String = "",
                         var discount: Int = 0,
                         var description: String = "",
                         var payment_method: String = "",
                         var offline_date: String = "",
                         var offline_sale_id: String = "",
                         var sync_status: Boolean = true,
                         var register_id: String = "",
                         var pos_reference: String = "",
                         var sale_mode: String = "",
                         var receipt_number: String = "",
                         var sales_type: String = "",
                         var sale_agent: String = "",
                         var store_id: String = "",
                         var store_name: String = "",
                         var session_id: String = "",
                         var customer_name: String = "",
                         @SerializedName("customer_email") var customer_email: String = "",
                         var customer_id: String = "",
                         var balance: Double = 0.00,
                         @SerializedName("amount_tendered") var amount: Double = 0.00,
                         var total_price: Double = 0.00,
                         var link: String = "",
                         var items: MutableList<SharedResponse.SalesItem> = mutableListOf(),
                         var payments: MutableList<SharedResponse.SalesPayment>? = mutableListOf(),
                         var bank_details: BankDetails = BankDetails(),
                         var payment_link: String = "",
                         var ticket_name: String = "",
                         var ticket_status: Int = 0,
                         var transaction_type: String = "",
                         var payment_channel: String = "",
                         var pos_payment_details: POSPaymentDetails = POSPaymentDetails()): Serializable {

            // Returns payment_method as it is, except that an empty method with a balance of zero
            // or below reports the part-payment credit label. For example "" with balance 0.0
            // gives "PART_PAYMENT_CREDIT", "" with balance 150.0 gives "", and "CASH" gives "CASH"
            // whatever the balance.
            fun getPaymentMethod(): String {
                return payment_method.let {
                    // Both conditions must hold. A negative balance also counts, so an empty
                    // method with balance -20.0, which isAdditionalPayment treats as additional,
                    // also reports the credit label.
                    if ((it == null || it.isEmpty()) && balance <= 0.0)
                        "PART_PAYMENT_CREDIT"
                    else
                        payment_method.toString()
                }
            }

            // Sums the quantity of every line item, not the number of lines: lines with quantities
            // 2 and 3 give 5, and an empty items list gives 0.
            fun getTotalItems(): Int {
                var count = 0
                for (item in items) {
                    count += item.quantity
                }
                return count
            }

            fun getItemTitle(): String {
                // Only the first item is used; no items gives "".
                return if (items.isNullOrEmpty()) "" else items[0].name
            }

            // Compares the stored payment_method with the constant while ignoring case, so
            // "part_payment_credit" matches. It does not consult getPaymentMethod, so an empty
            // method with zero balance is false here even though getPaymentMethod reports the
            // label.
            fun isPartPayment() = payment_method.equals(PAYMENT_METHOD_PART_CREDIT, true)

            // Strictly below zero: a balance of 0.00 is false, and -20.0 is true.
            fun isAdditionalPayment() = balance < 0.00

            // total_price minus the tendered amount. A 5000.0 sale with 3500.0 tendered leaves
            // 1500.0, and 6000.0 tendered gives -1000.0, so an overpaid sale yields a negative
            // value.
            fun pendingTotal() = (total_price - amount)

            // Falls back to "nm" whenever timeOfDay returns null, which includes the default empty
            // created_at.
            fun createdAt() = Util.timeOfDay(created_at) ?: "nm"

            companion object {
                /**
                 * Holds the same text as the literal returned by getPaymentMethod; changing one
                 * without the other makes isPartPayment stop matching the label getPaymentMethod
                 * produces.
                 */
                const val PAYMENT_METHOD_PART_CREDIT = "PART_PAYMENT_CREDIT"
            }

            // The time of day of an ISO-8601 server date ("2024-05-01T10:00:00.000Z" -> "10:00 AM"),
            // or null when it can't be parsed.
            private object Util {
                /**
                 * Both formatters are created on every call, so no formatter instance is shared
                 * between calls. The parse reads only as much of the text as the pattern covers,
                 * so a trailing ".000Z" after the seconds is ignored.
                 */
                fun timeOfDay(date: String): String? = try {
                    // Locale.US keeps the parsed digits and the output AM/PM marker in ASCII
                    // whatever the device locale is.
                    val iso = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
                    // The server text is read as UTC; without this line the same wall-clock time
                    // would be read in the device's own zone.
                    iso.timeZone = java.util.TimeZone.getTimeZone("UTC")
                    // The output formatter sets no zone, so it prints in the device's default
                    // zone: 10:00 UTC on a device at UTC+1 prints "11:00 AM". The single-argument
                    // parse throws on failure rather than returning null, so the !! only satisfies
                    // Kotlin's typing.
                    java.text.SimpleDateFormat("hh:mm a", java.util.Locale.US).format(iso.parse(date)!!)
                } catch (e: Exception) {
                    // Any failure, such as a ParseException for "" or a date-only "2024-05-01"
                    // that lacks the T and time, becomes null, and createdAt turns that into "nm".
                    null
                }
            }
        }

        /**
         * The list is read from the "salesHistory" key by its property name and defaults to an
         * empty list.
         */
        data class SalesHistoryData(
            val salesHistory: List<Sales> = ArrayList(),
            val metaData: SharedResponse.ResponseMetaData = SharedResponse.ResponseMetaData()
        )
        /**
         * Every value is a string, amount included; nuban and auth_code default to null and must
         * be null-checked, while the rest default to "". It is Serializable so that a serialized
         * Sales can carry it.
         */
        data class POSPaymentDetails(
            val aid: String = "",
            val amount: String = "",
            val status_code: String = "",
            val nuban: String? = null,
            val auth_code: String? = null,
            val rrn: String = "",
            val stan: String = "",
            val app_label: String = "",
            val date_time: String = "",
            val card_holder_name: String = "",
            val card_expire_date: String = "",
            val masked_pan: String = "",
            val message: String = "",
            val pin_type: String = "",
            val terminal_id: String = "",
            val bank_name: String = "",
            val card_type: String = "",
            val bank_logo: String = ""
        ) : Serializable
        /**
         * A different type from BusinessPayments.BankDetails, which has bank_code and lacks
         * transaction_reference and Serializable; outside their namespaces, refer to each by its
         * qualified name.
         */
        data class BankDetails(
            val bank_name: String = "",
            val account_name: String = "",
            val account_number: String = "",
            val transaction_reference: String = "",
            val bank_logo: String = ""
        ) : Serializable
    }

    sealed class Business {
        /**
         * Adds _id, last_login and active to NetworkRequest.CreateEmployee; its data-class
         * equality and copy cover only these three properties.
         */
        data class Employee(
            val _id: String = "",
            val last_login: String = "",
            val active: Boolean = false) : NetworkRequest.CreateEmployee()

        /**
         * Reads the created business under the "business" key; a missing key leaves an all-default
         * BusinessData.
         */
        data class CreateBusinessResponse(
            var business: BusinessData = BusinessData()
        ){
        }
        /**
         * Adds server fields to NetworkRequest.CreateBusiness; suspended and loyalty_active
         * default to false, so a reply without them reads as active with loyalty off.
         */
        data class BusinessData(
            val _id: String = "",
            val user_id: String = "",
            val created_at: String = "",
            val pricing_group: String = "",
            val suspended: Boolean = false,
            val loyalty_active: Boolean = false
        ) : NetworkRequest.CreateBusiness()

        /**
         * Feature, Method and Route are read from capitalized JSON keys, unlike the lowercase
         * name, method and route of RoleFeature.
         */
        data class Features(
            val _id: String = "",
            val Feature: String = "",
            val Method: String = "",
            val Route: String = "",
        )

        /**
         * businessid and business_id are separate keys, each defaulting to "", so a reply may fill
         * either one.
         */
        data class BusinessRoles(
            val _id: String = "",
            val businessid: String = "",
            val business_id: String = "",
            val features: List<RoleFeature> = mutableListOf(),
            val role: String = "",
            val stores: List<SharedResponse.NameAndId> = mutableListOf()
        )

        /**
         * All three strings are required, with no defaults and no no-argument constructor;
         * User.permissions and BusinessRoles.features both parse into this type.
         */
        data class RoleFeature(
            val name: String, val method: String, val route: String
        )
    }

    sealed class Invoice{

        /**
         * An open, non-data class, so it has no generated equals, hashCode, toString or copy, and
         * two instances are equal only when they are the same object. InvoiceData builds on it,
         * and sn and order_percent default to 0.
         */
        open class InvoiceCreate(
                var _id: String = "",
                var created_at: String = "",
                var invoice_status: String = "",
                var order_status: String = "",
                var pdfLink: String = "",

                var order_note: String = "",
                var sent: Boolean = false,
                var opened: Boolean = false,
                var sn:  Int = 0,
                var order_percent: Int = 0,
        ):NetworkRequest.CreateInvoice()

        /**
         * Holds one invoice under the "invoice" key.
         */
        data class InvoiceCreateDataObj(
                var invoice: InvoiceData = InvoiceData()
        )

        /**
         * Reads the "invoice" key as an array here, whereas InvoiceCreateDataObj reads the same
         * key as a single object.
         */
        data class InvoiceDataObj(
                var invoice:ArrayList<InvoiceData> = ArrayList()
        )

        data class SendInvoiceDataObj(

                var _id: String = "",
                var business: String = "",

        )

        /**
         * The data-class methods cover only Payments, not the InvoiceCreate fields. copy() builds
         * a new instance through this constructor, which calls InvoiceCreate() with its defaults,
         * so a copy of an invoice whose _id is "abc" has _id "". Payments is read from the
         * capitalized key.
         */
        data class InvoiceData(

                var Payments: ArrayList<NetworkRequest.Payment> = ArrayList()
        ):InvoiceCreate()

        data class InvoiceSharableLinks(
                var payment_link: String = "",
                var pdf_link: String = "",
        )
    }

    // Finance payloads: bank account, business account, BVN and bank details.
    sealed class Finance {

        /**
         * Every property is a String defaulting to "", dob and formatted_dob included, and the
         * type is Serializable.
         */
        data class BVNData(
            var bvn: String = "",
            var first_name: String = "",
            var last_name: String = "",
            var mobile: String = "",
            var formatted_dob: String = "",
            var dob: String = ""
        ) : Serializable

        data class AccountData(
            var bank_name: String = "",
            var account_name: String = "",
            var account_number: String = ""
        ) : Serializable

        /**
         * id is an Int defaulting to 0, unlike the string ids used elsewhere in this file.
         */
        data class BankData(
            var id: Int = 0,
            var name: String = "",
            var code: String = ""
        )

        /**
         * Adds _id, code, bank_logo and created_at to NetworkRequest.BusinessAccount. Under Java
         * serialization, fields declared in that superclass are written only if the superclass is
         * itself Serializable.
         */
        data class BusinessAccountData(
            var _id: String = "",
            var code: String = "",
            var bank_logo: String = "",
            var created_at: String = "",
        ) : NetworkRequest.BusinessAccount(), Serializable

    }

    /**
     * Register models: the register itself and its nested helper types (cash movements,
     * register history and the assigned user).
     */
    sealed class Register{

        /**
         * Money values (amount, opening_float, cash, card) are Ints, so fractional amounts cannot
         * be held here. CashierTrail is read from its capitalized key and may be null or contain
         * null entries. The last four properties are val and the rest var.
         */
        data class RegisterData(
            var _id: String = "",
            var date: String = "",
            var opened: Boolean = false,
            var amount: Int = 0,
            var opening_float: Int = 0,
            var cash: Int = 0,
            var card: Int = 0,
            var note: String = "",
            var session_id: String = "",
            var assigned: AssignedUser = AssignedUser(),
            var cash_movement: List<CashMovement> = ArrayList(),
            var history: List<RegisterHistory> = ArrayList(),
            var CashierTrail: List<String?>? = ArrayList(),
            var report_on_close: Boolean = false,
            var print_on_close: Boolean = false,
            var show_cash_movement: Boolean = false,
            val business_id: String = "",
            val name: String = "",
            val store_id: String = "",
            val location: String = "")

        /**
         * amount is an Int; action and note are free strings taken as sent.
         */
        data class CashMovement(
            var note: String = "",
            var action: String = "",
            var session_id: String = "",
            var date: String = "",
            var amount: Int = 0) : Serializable

        /**
         * An open, non-data class, so its equality is object identity; it is Serializable like
         * CashMovement.
         */
        open class RegisterHistory(
            var session_id: String = "",
            var date: String = "",
            var amount: Int = 0) : Serializable

        /**
         * Uses id instead of the _id key used by most other types here.
         */
        data class AssignedUser(
            var id: String = "",
            var name: String = "",
        ): Serializable
    }

    sealed class Store {
        /**
         * Adds address fields to NetworkRequest.CreateStore; address_1s is read from the key
         * spelled exactly that way.
         */
        data class StoreData(
            var _id: String = "",
            var address_1s: String = "",
            var address_2: String = ""
        ) : NetworkRequest.CreateStore()
    }
    sealed class InventoryTransfer {
        /**
         * source and destination default to empty SharedResponse.StoreNameAndId objects, and items
         * reuse NetworkRequest.TransferItem. The dates stay as strings and status is free text.
         */
        data class TransferOrderData(
            var _id: String = "",
            var sn: Int = 0,
            var business_id: String = "",
            var send_and_receive: Boolean = false,
            var ordered_by: String = "",
            var status: String = "",
            var source: SharedResponse.StoreNameAndId = SharedResponse.StoreNameAndId(),
            var destination: SharedResponse.StoreNameAndId = SharedResponse.StoreNameAndId(),
            var incoming: Boolean = false,
            var transfer_date: String = "",
            var received_date: String = "",
            var items: List<NetworkRequest.TransferItem> = arrayListOf()
        )
    }

    sealed class DashboardSales {
        /**
         * Shares its simple name with the ResponseData.SalesData namespace, so refer to it as
         * DashboardSales.SalesData. Revenue, item and volume series are lists of period/value
         * pairs, and the averages and percentages are Float.
         */
        data class SalesData(
            val salesRev: List<PeriodValue> = ArrayList(),
            val salesItems: List<PeriodValue> = ArrayList(),
            val salesVol: List<PeriodValue> = ArrayList(),
            val topSellingItems: List<SharedResponse.ItemNameAndQty> = ArrayList(),
            val averageBasketSize: Float = 0f,
            val discountPercentage: Float = 0f,
            val discountDetails: Discount = Discount(),
            val paymentStats: PaymentStats = PaymentStats()
        )

        data class PeriodValue(val period: String = "", val value: Float = 0f)
        /**
         * totalPrice is a Float but totalDiscount an Int, so a fractional discount total cannot be
         * held.
         */
        data class Discount(val totalPrice: Float = 0f, val totalDiscount: Int = 0)
        /**
         * Reads two objects of the same five-field PaymentType shape, one from paymentTypeQuantity
         * and one from paymentTypePercent.
         */
        data class PaymentStats(
            val paymentTypeQuantity: PaymentType = PaymentType(),
            val paymentTypePercent: PaymentType = PaymentType()
        )

        /**
         * Keys are matched by property name, so bank_transfer, own_bank_account and online_payment
         * are read in snake_case; all default to 0f.
         */
        data class PaymentType(
            val cash: Float = 0f,
            val pos: Float = 0f,
            val bank_transfer: Float = 0f,
            val own_bank_account: Float = 0f,
            val online_payment: Float = 0f
        )
    }

    sealed class DashboardInventory {

        /**
         * The total is a Double, while top items carry Int values and low items reuse
         * SharedResponse.ItemNameAndQty.
         */
        data class InventoryData(
            val totalInventoryValue: Double = 0.0,
            val topInventoryItems: List<NameValue> = arrayListOf(),
            val lowInventoryItems: List<SharedResponse.ItemNameAndQty> = arrayListOf(),
        )

        data class NameValue(
            val name: String = "",
            val value: Int = 0,
        )
    }
    sealed class DashboardCustomer {

        /**
         * Another name shared with a namespace (ResponseData.CustomerData); newCustomer defaults
         * to an empty Customer.
         */
        data class CustomerData(
            val topSellingCustomers: List<TopSellingCustomer> = arrayListOf(),
            val newCustomer: Customer = Customer()
        )

        /**
         * Its data-class equality and copy cover only totalPurchases. Gson still fills customerId
         * and customerName, because it sets fields declared in superclasses as well.
         */
        data class TopSellingCustomer(val totalPurchases: Float = 0f) : Customer()

        /**
         * An open, non-data class whose two values can only be set through its constructor or by
         * Gson's reflection.
         */
        open class Customer(
            val customerId: String = "",
            val customerName: String = "",
        )
    }
    sealed class ExternalPOSDevice {
        /**
         * merchantId and terminalId are read from snake_case keys, and success defaults to false.
         * The nested Message holds the card transaction fields.
         */
        data class CitiServePaymentData(
            val success: Boolean = false,
            @SerializedName("merchant_id")
            val merchantId: String = "",
            @SerializedName("terminal_id")
            val terminalId: String = "",
            val type: String = "",
            val message: Message = Message(),
        ) : Serializable

        data class Message(val aid:String="",
                           @SerializedName("4") val amount:String = "",
                           @SerializedName("39") val statuscode:String = "",
                           @SerializedName("102") val nuban:String? = null,
                           val authcode:String? = null,
                           @SerializedName("37") val rrn:String = "",
                           @SerializedName("11") val stan:String = "",
                           val appLabel: String="",
                           @SerializedName("7") val datetime: String="",
                           val cardHolderName:String = "",
                           @SerializedName("14") val cardExpireDate: String  = "",
                           @SerializedName("2") val maskedPan:String = "",
                           val message: String="",
                           val pinType:String = "",
                           @SerializedName("41") val terminalID:String = ""
        ):Serializable
        /**
         * Carries the same fields as Message but without the numeric keys, so it reads camelCase
         * keys. It is the only type here that extends its enclosing sealed class, so a check
         * against ExternalPOSDevice matches it and not its siblings.
         */
        data class AccelerexPaymentData(
            val aid:String="",
            val amount:String = "",
            val statuscode:String = "",
            val nuban:String? = null,
            val authcode:String? = null,
            val rrn:String = "",
            val stan:String = "",
            val appLabel: String="",
            val datetime: String="",
            val cardHolderName:String = "",
            val cardExpireDate: String  = "",
            val maskedPan:String = "",
            val message: String="",
            val pinType:String = "",
            val terminalID:String = ""
        ):ExternalPOSDevice()
    }

    sealed class OnlineOrders {

        /**
         * orderData may be null when the reply sends null.
         */
        data class OnlineOrderData(
            val orderData: List<OrderData>? = arrayListOf()
        )

        /**
         * status is the only var, so an order's status can be changed in place. total is text
         * while shipping_fee and amount_received are Floats. date_completed, line_items and
         * payment_log default to null and need null checks, and both a string _id and an Int id
         * are read.
         */
        data class OrderData(
            val _id: String = "",
            val business_id: String = "",
            val id: Int = 0,
            val number: String = "",
            var status: String = "",
            val date_created: String = "",
            val total: String = "",
            val email: String = "",
            val phone: String = "",
            val shipping: ShippingInfo = ShippingInfo(),
            val payment_method: String = "",
            val payment_method_title: String = "",
            val transaction_id: String = "",
            val shipping_fee: Float = 0f,
            val amount_received: Float = 0f,
            val date_completed: String? = null,
            val line_items: List<LineItem>? = null,
            val payment_log: List<PaymentLog>? = null
        ) : Serializable

        data class ShippingInfo(
            val first_name: String = "",
            val last_name: String = "",
            val company: String = "",
            val address_1: String = "",
            val address_2: String = "",
            val city: String = "",
            val state: String = "",
            val postcode: String = "",
            val country: String = ""
        ) : Serializable

        /**
         * total is a String but price an Int, so neither is derived from the other here.
         */
        data class LineItem(
            val id: Int = 0,
            val name: String = "",
            val product_image: String = "",
            val product_id: Int = 0,
            val quantity: Int = 0,
            val total: String = "",
            val price: Int = 0
        ):Serializable
        /**
         * id is a Long, and amounts are Floats like those on OrderData.
         */
        data class PaymentLog(
            val id: Long = 0L,
            val amount_received: Float = 0F,
            val payment_date: String = "",
            val payment_method: String = "",
            val payment_update: String = ""
        ):Serializable
    }

    /**
     * The private constructor and the abstract modifier mean it cannot be instantiated or
     * subclassed from outside, so it only groups the two types below.
     */
    abstract class BusinessSettings private constructor(){
        /**
         * User.online_catalog parses into this type; shipping_details defaults to shipping turned
         * off with no info list.
         */
        data class OnlineCatalogData(
            val url: String = "",
            val store_status: Boolean = false,
            val shipping_details: OnlineStoreShippingDetails = OnlineStoreShippingDetails()
        )

        /**
         * shipping_info defaults to null, not an empty list.
         */
        data class OnlineStoreShippingDetails(
            val is_shipping_enabled: Boolean = false,
            val shipping_info: List<SharedResponse.OnlineStoreShippingInfo>? = null
        )
    }

    sealed class Hardwares{

        //get pos terminals
        data class BusinessTerminals(
            val items: List<POSTerminal>? = arrayListOf()
        )
        /**
         * is_assigned and assignment are read separately; assignment defaults to an empty
         * SharedResponse.POSTerminalAssignment even when is_assigned is false.
         */
        data class POSTerminal(
            val _id: String = "",
            val created_at: String = "",
            val updated_at: String = "",
            val serial_no: String = "",
            val terminal_provider_id: String = "",
            val terminal_provider_name: String = "",
            val terminal_type: String = "",
            val mac_address: String = "",
            val is_assigned: Boolean = false,
            val assignment: SharedResponse.POSTerminalAssignment = SharedResponse.POSTerminalAssignment(),
        )

        //get pos providers
        data class TerminalProviders(
            val items: List<HardwareProvider>? = arrayListOf()
        )
        data class HardwareProvider(
            val _id: String = "",
            val name: String = "",
        )


        //create pos
        data class CreatePOSTerminal(val item: POSTerminal = POSTerminal())



    }
    sealed class BusinessPayments{
        /**
         * Despite its name, items is a single PaymentData object holding a total and a list, not
         * an array.
         */
        data class BusinessPaymentData(
            val items: PaymentData = PaymentData(),
            val metaData: SharedResponse.ResponseMetaData = SharedResponse.ResponseMetaData(),
        )

        /**
         * Payouts are read from "batch_payments" and may be null.
         */
        data class BusinessPayoutData(
            val batch_payments: List<Payout>? = arrayListOf(),
            val metaData: SharedResponse.ResponseMetaData = SharedResponse.ResponseMetaData(),

        )


        /**
         * total_value_payments is read as sent, not summed from list_of_payments.
         */
        data class PaymentData(
            val total_value_payments: Double = 0.0,
            val list_of_payments: List<Payment>? = ArrayList()
        )
        /**
         * net_payout, transaction_amount and the fee objects are all read from the reply; nothing
         * here derives net_payout from the totals and fees.
         */
        data class Payout(
            val payout_id: String = "",
            val created_at: String = "",
            val date_of_payments: String = "",
            val payment_status: String = "",
            val number_of_payments: Int = 0,
            val total_value_payments: Double = 0.0,
            val transaction_amount: Double = 0.0,
            val net_payout: Double = 0.0,
            val transaction_fees: TransactionFees = TransactionFees(),
            val payment_charges: PaymentCharges = PaymentCharges(),
            val payout_bank_details: PayoutBankDetails = PayoutBankDetails(),
            val list_of_payments: List<Payment>? = ArrayList(),
        )

        // One business payment record.
        data class Payment(
            val payment_log_id: String = "",
            val payout_id: String = "",
            val business_id: String = "",
            val business_email: String = "",
            val business_name: String = "",
            val business_phone: String = "",
            val customer_name: String = "",
            val date_of_payment_by_customer: String = "",
            val payment_status: String = "",
            val payment_method: String = "",
            val payment_channel: String = "",
            val created_at: String = "",
            val updated_at: String = "",
            val offline_date: String = "",
            val store_id: String = "",
            val store_name: String = "",
            val date_of_payment_by_traction: String = "",
            val amount_paid: Double = 0.0,
            val net_fee_due_merchant: Double = 0.0,
            val payment_reference: String = "",
            val payment_charges: PaymentCharges = PaymentCharges(),
            val payment_log_details: PaymentLogDetail = PaymentLogDetail()
        )

        /**
         * Every field is a plain string defaulting to "".
         */
        data class TerminalDetails(
            val _id: String = "",
            val created_at: String = "",
            val updated_at: String = "",
            val terminal_id: String = "",
            val serial_no: String = "",
            val bank_name: String = "",
            val sim: String = "",
            val isp: String = "",
            val traction_rep: String = ""
        )
        /**
         * Keys are camelCase (totalFee, vatFee and so on), unlike the snake_case used by most of
         * this namespace.
         */
        data class PaymentCharges(
            val totalFee: Double = 0.0,
            val transactionFee: Double = 0.0,
            val vatFee: Double = 0.0,
            val stampDuty: Double = 0.0,
            val loanFee: Double = 0.0
        )
        /**
         * Inside this namespace, BankDetails resolves to the sibling BusinessPayments.BankDetails,
         * not SalesData.BankDetails.
         */
        data class PaymentLogDetail(
            val date_customer_paid: String = "",
            val customer_details: CustomerDetails = CustomerDetails(),
            val business_details: BusinessDetails = BusinessDetails(),
            val payment_details: PaymentDetails = PaymentDetails(),
            val sales_details: SalesDetails = SalesDetails(),
            val bank_payment_details: BankDetails = BankDetails(),
            val transaction_remark: String = "",
            val terminal_details: TerminalDetails = TerminalDetails()
        )
        data class CustomerDetails(
            val customer_name: String = ""
        )

        data class BusinessDetails(
            val business_id: String = "",
            val business_email: String = "",
            val business_name: String = "",
            val business_phone: String = "",
        )
        /**
         * Read as sent; total_fees is not computed here from the two fees beside it.
         */
        data class TransactionFees(
            val total_fees: Double = 0.0,
            val processing_fee: Double = 0.0,
            val terminal_lease_fee: Double = 0.0,
        )
        data class PayoutBankDetails(
            val bank_name: String = "",
            val account_number: String = "",
            val account_name: String = "",
        )
        data class PaymentDetails(
            val channel: String = "",
            val card_type: String = "",
            val card_number: String = "",
            val payment_receipt: String = "",
            val receipt_url: String = "",
            val amount_paid: Double = 0.0,
        )
        data class SalesDetails(
            val sales_id: String = "",
            val sold_by: String = "",
            val store_id: String = "",
            val store_name: String = "",
        )
        data class BankDetails(
            val bank_name: String= "",
            val bank_code: String= "",
            val account_name: String= "",
            val account_number: String= "",
        )
    }

    abstract class PaymentMethod private constructor() {

        data class FixedAccountData(val items: List<FixedAccount>? = arrayListOf())

        /**
         * Uses id, not _id, and nests the store through StoreDetail.
         */
        data class FixedAccount(
            val id: String = "",
            val business_id: String = "",
            val created_at: String = "",
            val updated_at: String = "",
            val custom_account_name: String = "",
            val custom_account_number: String = "",
            val bank_name: String = "",
            val bank_code: String = "",
            val bank_logo: String = "",
            val account_reference: String = "",
            val store_details: StoreDetail = StoreDetail()
        )

        data class StoreDetail(
            val store_id: String = "",
            val store_name: String = "",
            val created_at: String = ""
        )
    }

  /**
   * None of these types have defaults or a no-argument constructor, so each Kotlin construction
   * must pass every value.
   */
  sealed class TMSData() {

    /**
     * Property names are the short uppercase keys exactly as read, and status sits beside them as
     * a string.
     */
    data class ParameterResponse(
      var status: String,
      var CA: String,
      var CAL: String,
      var CC: String,
      var MT: String,

    )

    /**
     * MasterKey, PinKey and SessionKey share one shape: a status string plus two key strings read
     * by their exact names.
     */
    data class MasterKey(
      var status: String,
      var MEK: String,
      var MKCV: String
    )

    data class PinKey(
      var status: String,
      var PKEK: String,
      var PKCV: String
    )

    data class SessionKey(
      var status: String,
      var SEK: String,
      var SKCV: String
    )

    /**
     * responseAmount, rrn and stan are Longs, so turning them back into text drops any leading
     * zeros: 000123 becomes 123.
     */
    data class TransactionResponse(
      var responseCode: String,
      var message: String,
      var responseAmount: Long,
      var terminalId: String,
      var rrn: Long,
      var stan: Long,
      var AID: String,
      var CardHolderName: String,
      var PinType: String,
      var brand: String,
      var cardtype: String,
      var bank: String,
      var transmissionDateTime: String
    )


    /**
     * status is an Int here, whereas the other types in this namespace hold status as a String.
     */
    data class TMSSaveKeyResponse(
      val status: Int,
      val message: String
    )

  }

    sealed class Wallet {
        data class TransactionList(
            @SerializedName("transactionstatus")
            var transactionstatus: String? = null,


        )

        /**
         * id defaults to 1, not 0.
         */
        data class GetKYCDocumentType(
            val id: Int = 1,
            val documentType: String = "",
        )

        sealed class DataPlan {
            /**
             * A plain class, not a data class, so it has no generated equals or toString and
             * compares by identity. content is null when absent.
             */
            class DataPlanList(
                @SerializedName("response_description")
                var responseDescription: String = "",
                @SerializedName("content")
                var content: Content? = null,
                @SerializedName("requestId")
                var requestId: String = "",
                @SerializedName("amount")
                var amount: String = "",
                @SerializedName("purchased_code")
                var purchasedCode: String = "",
                @SerializedName("transaction_date")
                var transactionDate: String = ""
            )

            /**
             * planList is read from the "varations" key exactly as spelled there, and it may be
             * null.
             */
            data class Content(
                @SerializedName("serviceName")
                var serviceName: String = "",
                @SerializedName("serviceID")
                var serviceID: String = "",
                @SerializedName("convinience_fee")
                var convinienceFee: String = "",
                @SerializedName("varations")
                var planList: List<Plans>? = null
            )


            /**
             * Amounts and fixedPrice are strings, so any arithmetic needs parsing by the caller.
             */
            data class Plans(
                @SerializedName("variation_code")
                var variationCode: String = "",
                @SerializedName("name")
                var name: String = "",
                @SerializedName("variation_amount")
                var variationAmount: String = "",
                @SerializedName("fixedPrice")
                var fixedPrice: String = "",

                )
        }


        /**
         * A plain class whose properties are mostly private; Gson sets them by reflection, so
         * other code can read only reference, craccountname and createdOn, plus the text from
         * toString.
         */
        class PurchasePlan(
            @SerializedName("id")
            private var id: Int = 0,
            @SerializedName("transactionstatus")
            private var transactionstatus: String = "",
            @SerializedName("responsecode")
            private var responsecode: String = "",
            @SerializedName("amount")
            private var amount: Double = 0.0,
            @SerializedName("nibssresponsemessage")
            private var nibssresponsemessage: String = "",
            @SerializedName("responsemessage")
            private var responsemessage: String = "",
            @SerializedName("requestdatetime")
            private var requestdatetime: String = "",
            @SerializedName("draccount")
            private var draccount: String = "",
            @SerializedName("sessionid")
            private var sessionid: String = "",
            @SerializedName("craccount")
            private var craccount: String = "",
            @SerializedName("reference")
            var reference: String = "",
            @SerializedName("tcode")
            private var tcode: String = "",
            @SerializedName("responsedatetime")
            private var responsedatetime: String = "",
            @SerializedName("nibsscode")
            private var nibsscode: String = "",
            @SerializedName("narration")
            private var narration: String = "",
            @SerializedName("customerid")
            private var customerid: String = "",
            @SerializedName("craccountname")
            var craccountname: String = "",
            @SerializedName("bankname")
            private var bankname: String = "",
            @SerializedName("draccountname")
            private var draccountname: String = "",
            @SerializedName("bankcode")
            private var bankcode: String = "",
            @SerializedName("username")
            private var username: String = "",
            @SerializedName("createdOn")
            var createdOn: String = "",
            @SerializedName("createdBy")
            private var createdBy: String = "",
            @SerializedName("updatedOn")
            private var updatedOn: String = "",
            @SerializedName("updatedBy")
            private var updatedBy: String = "",
            @SerializedName("virtualAccount")
            private var virtualAccount: String = "",
            @SerializedName("isCredit")
            private var isCredit: String = "",
            @SerializedName("lastBalance")
            private var lastBalance: String = "",
            @SerializedName("transactionTypeId")
            private var transactionTypeId: String = ""
        ) {
            // Folds every constructor property, in declaration order, into one Int, multiplying by
            // 31 before each addition and letting overflow wrap. For example id 2 and an empty
            // transactionstatus (hash 0) give 2 * 31 + 0 = 62 after the first step. equals is not
            // overridden here.
            override fun hashCode(): Int {
                var result = id
                result = result * 31 + transactionstatus.hashCode()
                result = result * 31 + responsecode.hashCode()
                result = result * 31 + amount.hashCode()
                result = result * 31 + nibssresponsemessage.hashCode()
                result = result * 31 + responsemessage.hashCode()
                result = result * 31 + requestdatetime.hashCode()
                result = result * 31 + draccount.hashCode()
                result = result * 31 + sessionid.hashCode()
                result = result * 31 + craccount.hashCode()
                result = result * 31 + reference.hashCode()
                result = result * 31 + tcode.hashCode()
                result = result * 31 + responsedatetime.hashCode()
                result = result * 31 + nibsscode.hashCode()
                result = result * 31 + narration.hashCode()
                result = result * 31 + customerid.hashCode()
                result = result * 31 + craccountname.hashCode()
                result = result * 31 + bankname.hashCode()
                result = result * 31 + draccountname.hashCode()
                result = result * 31 + bankcode.hashCode()
                result = result * 31 + username.hashCode()
                result = result * 31 + createdOn.hashCode()
                result = result * 31 + createdBy.hashCode()
                result = result * 31 + updatedOn.hashCode()
                result = result * 31 + updatedBy.hashCode()
                result = result * 31 + virtualAccount.hashCode()
                result = result * 31 + isCredit.hashCode()
                result = result * 31 + lastBalance.hashCode()
                result = result * 31 + transactionTypeId.hashCode()
                return result
            }

            // Prints every property in declaration order, private ones included.
            override fun toString(): String {
                return "PurchasePlan(id=$id, transactionstatus=$transactionstatus, responsecode=$responsecode" +
                        ", amount=$amount, nibssresponsemessage=$nibssresponsemessage" +
                        ", responsemessage=$responsemessage, requestdatetime=$requestdatetime" +
                        ", draccount=$draccount, sessionid=$sessionid, craccount=$craccount" +
                        ", reference=$reference, tcode=$tcode, responsedatetime=$responsedatetime" +
                        ", nibsscode=$nibsscode, narration=$narration, customerid=$customerid" +
                        ", craccountname=$craccountname, bankname=$bankname, draccountname=$draccountname" +
                        ", bankcode=$bankcode, username=$username, createdOn=$createdOn, createdBy=$createdBy" +
                        ", updatedOn=$updatedOn, updatedBy=$updatedBy, virtualAccount=$virtualAccount" +
                        ", isCredit=$isCredit, lastBalance=$lastBalance, transactionTypeId=$transactionTypeId)"
            }
        }

        /**
         * Every value is nullable and defaults to null except ispinset, which defaults to false;
         * virtualaccounts is a mutable list of VirtualAccounts.
         */
        data class TractionVirtualAccountResponse (
                @SerializedName("id")
                var id: Int? = null,
                @SerializedName("walletid")
                var walletid: String? = null,
                @SerializedName("userguid")
                var userguid: String? = null,
                @SerializedName("amount")
                var amount: Double? = null,
                @SerializedName("ispinset")
                var ispinset: Boolean = false,
                @SerializedName("virtualaccounts")
                var virtualaccounts: MutableList<VirtualAccounts>? = null
        )
        /**
         * Same account fields as PaymentMethod.FixedAccount, but keyed by _id and without the
         * logo, reference or store details.
         */
        data class CreateWalletFixedAccountResponse(
                val _id: String = "",
                val business_id: String = "",
                val created_at: String = "",
                val updated_at: String = "",
                val custom_account_name: String = "",
                val custom_account_number: String = "",
                val bank_name: String = "",
                val bank_code: String = "")

        // Virtual account details of a wallet.
        data class VirtualAccounts(
            @SerializedName("id"                   ) var id                   : Int?    = null,
            @SerializedName("walletamount "        ) var walletamount         : Double? = null,
            @SerializedName("walletid"             ) var walletid             : String? = null,
            @SerializedName("expirydate"           ) var expirydate           : String? = null,
            @SerializedName("responsecode"         ) var responsecode         : String? = null,
            @SerializedName("autoexpirydate"       ) var autoexpirydate       : String? = null,
            @SerializedName("virtualaccount"       ) var virtualaccount       : String? = null,
            @SerializedName("virtualaccountname"   ) var virtualaccountname   : String? = null,
            @SerializedName("walletstatus"         ) var walletstatus         : String? = null,
            @SerializedName("responsemessage"      ) var responsemessage      : String? = null,
            @SerializedName("amountcontroltype"    ) var amountcontroltype    : String? = null,
            @SerializedName("opendate"             ) var opendate             : String? = null,
            @SerializedName("merchantaccountno"    ) var merchantaccountno    : String? = null,
            @SerializedName("forcedisable"         ) var forcedisable         : String? = null,
            @SerializedName("customerid"           ) var customerid           : String? = null,
            @SerializedName("merchantaccountname"  ) var merchantaccountname  : String? = null,
            @SerializedName("callbackurl"          ) var callbackurl          : String? = null,
            @SerializedName("bankname"             ) var bankname             : String? = null,
            @SerializedName("bankcode"             ) var bankcode             : Int?    = null,
            @SerializedName("createdOn"            ) var createdOn            : String? = null,
            @SerializedName("createdBy"            ) var createdBy            : Int?    = null,
            @SerializedName("updatedOn"            ) var updatedOn            : String? = null,
            @SerializedName("updatedBy"            ) var updatedBy            : Int?    = null
        )

        data class BankList( val bankname:String = "",
                             val bankcode:String = "",
                             val banklogo:String = "")
        /**
         * userid is the only nullable field, and isdefault defaults to false.
         */
        data class BeneficiaryList( val accountnumber:String = "",
                                    val accountname:String = "",
                                    val kyc:String = "",
                                    val bvn:String = "",
                                    val bankcode:String = "",
                                    val isdefault:Boolean = false,
                                    val userid:String? = null,
                                    val beneficiaryGuid:String = "")
        /**
         * Every id and audit field here is a String, unlike Kyc.KycWalletPinChanged, which holds
         * id and the creator and updater ids as Ints.
         */
        data class CreatePin(val userGUID:String = "",
                            val userSecurePin: String = "",
                            val id: String = "",
                            val isActive:Boolean = false,
                            val isDeleted:Boolean = false,
                            val createdOn:String = "",
                            val createdBy:String = "",
                            val updatedOn:String = "",
                            val updatedBy:String = "")
        /**
         * isAirTime defaults to true, and isSelected and icon are var, so they can be changed
         * after parsing.
         */
        data class Telecoms(val telcosI: Int? = null,
                            var telcosName: String = "",
                            var icon:Int? = null,
                            var isSelected:Boolean = false,
                            var isAirTime:Boolean=true,
                            var telecoms_code:String = ""): Serializable

        /**
         * isApproved defaults to true and documentTypeId to 1, so a reply missing them reads as an
         * approved document of type 1.
         */
        data class GetKYCDocument(
            val userId: String = "",
            val documentTypeId: Int = 1,
            val documentUrl: String = "",
            val isApproved: Boolean = true,
            val id: String = "",
            val isActive: Boolean = false,
            val isDeleted: Boolean = false,
            val createdOn: String = "",
            val createdBy: String = "",
            val updatedOn: String = "",
            val updatedBy: String = ""
        )

        /**
         * Every field is nullable except isCredit, which defaults to false. virtualAccount is a
         * BigInteger, so numbers larger than a Long still parse, and receiptlink is the only var.
         */
        data class TransferMoney (
            val transactiontypename: String? = null,
            val transactiontypedisplaytext: String? = null,
            val id: Int? = null,
            val transactionstatus: String? = null,
            val responsecode: String? = null,
            val amount: Double? = null,
            val nibssresponsemessage: String? = null,
            val responsemessage: String? = null,
            val requestdatetime: String? = null,
            val draccount: String? = null,
            val sessionid: String? = null,
            val craccount: String? = null,
            val reference: String? = null,
            val tcode: String? = null,
            val responsedatetime: String? = null,
            val nibsscode: String? = null,
            val narration: String? = null,
            val customerid: String? = null,
            val craccountname: String? = null,
            val bankname: String? = null,
            val draccountname: String? = null,
            val bankcode: String? = null,
            val username: String? = null,
            val createdOn: String? = null,
            val createdBy: String? = null,
            val updatedOn: String? = null,
            val updatedBy: String? = null,
            val virtualAccount: BigInteger? = null,
            val isCredit: Boolean = false,
            val lastBalance: Double? = null,
            val transactionTypeId: Int? = null,
            var receiptlink: String? = null
        )
    }

    abstract class GUserDetail private constructor() {
        /**
         * business_use_case and address default to empty NetworkRequest and SharedResponse
         * objects, and suspended and loyalty_active default to false.
         */
        data class GUserResponse(
                var _id: String = "",
                var pricing_group: String = "",
                var user_id: String = "",
                var employees: List<String> = arrayListOf(),
                var name: String = "",

                var referral_code: String = "",
                var business_description: String = "",
                var business_use_case: NetworkRequest.BusinessUseCase = NetworkRequest.BusinessUseCase(),

                var created_at: String = "",
                var suspended: Boolean = false,
                var email: String = "",
                var category: String = "",
                var logo: String = "",
                var phone: String = "",
                var address: SharedResponse.Address = SharedResponse.Address(),
                var loyalty_active: Boolean = false
        )

    }

    data class LogOutData(val result: String = "")
    /**
     * Has no members, and the private constructor prevents instances or outside subclasses; the
     * same holds for the three empty holders below.
     */
    abstract class Order private constructor(){

    }
    abstract class Autocompletes private constructor(){

    }
    abstract class Jobs private constructor(){

    }
    abstract class PieChartData private constructor(){

    }
    abstract class Notifications private constructor(){

        /**
         * items is a MutableList, so notifications can be changed in place.
         */
        data class TNotificationData (
            var items: MutableList<NotificationResponse> = mutableListOf(),
            val metaData: SharedResponse.ResponseMetaData = SharedResponse.ResponseMetaData()
        )

        data class NotificationResponse(
            var _id:String = "",
            var notification: Notification = Notification(),
            var businessId:String = "",
            var dateCreated: String = "",
            var status: String = ""
        ):Serializable

        /**
         * notificationData is filled from the "data" key.
         */
        data class Notification(
            var _id:String = "",
            var notificationId:String = "",
            var to:String = "",
            @SerializedName("data")
            var notificationData: NotificationData = NotificationData(),
            var dateCreated: String = "",
            var updated_at: String = ""
        ) : Serializable

        /**
         * _id, notificationId and businessId are fixed once built, while the dates and status are
         * var.
         */
        data class UpdateNotificationStatus(
            val _id:String = "",
            val notificationId:String = "",
            val businessId:String = "",
            var dateCreated: String = "",
            var updated_at: String = "",
            var status: String = ""
        )

        data class NotificationData(
            var title:String = "",
            var message:String = "",
            var url: String = ""
        ) : Serializable
    }
    data class ResponseVM(
        val itemsTotal: Int = 0
    )

    sealed class RegisterPushTokenData {
        /**
         * title and body have no defaults, so both must be given when built.
         */
        data class RegisterPushToken(
                var title: String,
                var body: String
        )

        /**
         * Replies with a list of Notifications.NotificationResponse, and the list may be null.
         */
        data class RegisterPushTokenResponse(
                /**
                 * The list of data
                 */
                val items: List<Notifications.NotificationResponse>? = ArrayList()
        )
    }
    sealed class Kyc {

        /**
         * Ids default to -1 so that an absent value differs from a real id.
         */
        data class KycWalletPinChanged(
                var userGUID : String = "",
                var userSecurePin : String = "" ,
                var id : Int = -1,
                var isActive : Boolean = false,
                var isDeleted : Boolean = false,
                var createdOn : String = "",
                var createdBy : Int = -1,
                var updatedOn : String = "",
                var updatedBy : Int = -1
        )

        data class KycWalletExists(
                var items : String = ""
        )


        /**
         * virtualaccounts is a plain list of strings here, not the VirtualAccounts objects used in
         * Wallet; amount is an Int defaulting to -1.
         */
        data class KycCreateWallet(
                var id: Int = -1,
                var walletid: String = "",
                var userguid: String = "",
                var amount: Int = -1,
                var ispinset: Boolean = false,
                var virtualaccounts: List<String> = ArrayList()
        )

        data class TractionImage(
                var file: String = ""
        )

        data class KycBanksList(
                /** The list of data **/
                var items: List<KycBanks> = ArrayList()
        )

        data class KycBanks(
            var name: String = "",
            var bank_code: String = "",
            var bank_logo: String = ""
        )
        data class KycBankNameEnquiryItems(var items: KycBankNameEnquiry = KycBankNameEnquiry())
        /**
         * The field: use-site target puts each annotation on the backing field, where Gson reads
         * it, so the capitalized "AccountName" and "AccountNumber" keys fill these properties.
         */
        data class KycBankNameEnquiry(
            @field:SerializedName("AccountName") var accountName: String = "",
            @field:SerializedName("AccountNumber") var accountNumber: String = ""
        ): Serializable
        /**
         * Every field is a string defaulting to "", the account number and bank codes included.
         */
        data class KycVerifyBankData(
            var _id: String = "",
            var created_at: String ="",
            var updated_at: String  ="",
            var business_name: String  ="",
            var business_id: String  ="",
            var settlement_bank: String  ="",
            var subaccount_id: String  ="",
            var bvn: String  ="",
            var account_number: String  ="",
            var code: String  ="",
            var rubies_bank_code: String  ="",
            var bank_logo: String  ="",
        )

        data class KycResponse(
            var _id : String = "",
            var verificationType : String = "",
            var documentType: String = "",
            var verificationReference: String = "",
            var dateCreated: String = "",
            var updateDate : String = "",
            var verificationCode: String = "",
            var status: String = "",
            var businessId: String = ""
        ) : Serializable
        /**
         * Each of the four verification states is free text taken as sent.
         */
        data class  KycVerificationStatus(
            var phone: String = "",
            var email: String = "",
            var account: String = "",
            var document: String = "",
        )
    }

    sealed class KycVerifyBvn {

        data class VerifyBvnResponse(
            var status: String = "",
            var data: Data = Data()
        )

        /**
         * The explicit false arguments match VerifyMeUserData's own defaults, so this default
         * equals VerifyMeUserData().
         */
        data class Data(
            var verifyMeUserData: VerifyMeUserData = VerifyMeUserData(
                firstname = false,
                lastname = false,
                dob = false
            ),
            var verifyMeUserDetails: VerifyMeUserDetails = VerifyMeUserDetails()
        )

        data class VerifyMeUserDetails(
            var bvn: String = "",
            var nin: String = "",
            var licenseNo: String = "",
            var firstname: String = "",
            var lastname: String = "",
            var middlename: String = "",
            var phone: String = "",
            var gender: String = "",
            var birthdate: String = "",
            var photo: String = "",
            var photoMatching: PhotoMatching = PhotoMatching()
        )

        data class VerifyMeUserData(
            var firstname: Boolean = false,
            var lastname: Boolean = false,
            var dob: Boolean = false
        )

        /**
         * The score fields default to -1 and match to false, so a reply without them reads as not
         * matched.
         */
        data class PhotoMatching(
            var match: Boolean = false,
            var matchScore: Int = -1,
            var matchingThreshold: Int = -1,
            var maxScore: Int = -1
        )
    }

    sealed class PaymentNotification{
        data class PaymentNotificationResponse(
            var items: MutableList<Item> = mutableListOf()
        )

        /**
         * amount and otherAmount are Ints, and transactionTimeInMillis is a Long; the other
         * terminal values are kept as strings under their own key names.
         */
        data class Item(
            val id: Long = 0L,
            val AID: String = "",
            val RRN: String = "",
            val STAN: String = "",
            val TSI: String = "",
            val TVR: String = "",
            val accountType: String = "",
            val acquiringInstCode: String = "",
            val additionalAmount_54: String = "",
            val amount: Int = 0,
            val appCryptogram: String = "",
            val authCode: String = "",
            val cardExpiry: String = "",
            val cardHolder: String = "",
            val cardLabel: String = "",
            val created_at: String = "",
            val localDate_13: String = "",
            val localTime_12: String = "",
            val maskedPan: String = "",
            val merchantId: String = "",
            val originalForwardingInstCode: String = "",
            val otherAmount: Int = 0,
            val otherId: String = "",
            val responseCode: String = "",
            val responseDE55: String = "",
            val terminalId: String = "",
            val transactionTimeInMillis: Long = 0L,
            val transactionType: String = "",
            val transmissionDateTime: String = ""
        )
    }

    sealed class LoanAccess {


        /**
         * The top-level eligible flag and the eligible flag inside each section are all read from
         * the reply; nothing here combines the sections into the overall result.
         */
        data class LoanAccessResponse(

            var id: String = "",

            var membershipInfo: MembershipInfo = MembershipInfo(),

            var kyc: Kyc = Kyc(),

            var transactionsCount: TransactionsCount = TransactionsCount(),

            var transactionsTotalValue: TransactionsTotalValue = TransactionsTotalValue(),

            var wallet: Wallet = Wallet(),

            var eligible: Boolean = false
        )


        /**
         * Day counts default to -1, so a missing value can be told apart from 0 days.
         */
        data class MembershipInfo(

            var eligible: Boolean = false,

            var dateRegisteredPOS: String = "",

            var dateCreatedFixedAccount: String = "",

            var dateRegisteredPosOrFixedAccount: String = "",

            var daysSinceRegisteredPosOrFixedAccount: Int = -1,

            var expectedDaysSinceRegisteredPosOrFixedAccount: Int = -1,

            var eligibleDate: String = ""
        )

        /**
         * Inside LoanAccess, Kyc resolves to this type, not to the ResponseData.Kyc namespace; the
         * same applies to Wallet below.
         */
        data class Kyc(

            var eligible: Boolean = false,

            var emailVerified: Boolean = false,

            var phoneVerified: Boolean = false,

            var identityVerified: Boolean = false
        )

        data class TransactionsCount(
            var period: Int = -1,
            var minimumAmount: Int = -1,
            var minimumCount: Int = -1,
            var actualCount: Int = -1,
            var eligible: Boolean = false
        )
        /**
         * Values are Ints with -1 defaults, and the two rolling-window values are read as sent
         * rather than computed.
         */
        data class TransactionsTotalValue(
            var period: Int = -1,
            var minimumValue: Int = -1,
            var actualValue: Int = -1,
            var eligible: Boolean = false,
            var last30DaysValue: Int = -1,
            var last31to60DaysValue: Int = -1
        )
        data class Wallet(
            var hasWallet: Boolean = false,
            var eligible: Boolean = false
        )
    }
}
