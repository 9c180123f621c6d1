/*
 * Turns entity values that SQLite cannot hold directly into JSON text and back, so Room can keep
 * nested objects and lists in single TEXT columns. Each annotated function is half of a pair: a
 * from- function writes the value with Gson, and the matching to- function parses the stored text
 * back into the same type. Room picks a converter by its parameter and return types, not by its
 * name, so one pair serves every column of that type wherever this class is registered. Each call
 * builds a fresh Gson instance, and no state is kept between calls.
 */
package co.renmeto.data.room.converters

import androidx.room.TypeConverter
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.ExternalPOSPayment
import co.renmeto.data.room.objects.TBankAccountInfo
import co.renmeto.data.room.objects.TCommerceLineItems
import co.renmeto.data.room.objects.TCommercePaymentLog
import co.renmeto.data.room.objects.TPOSTerminalAssignment
import co.renmeto.data.room.objects.TPaymentLogDetails
import co.renmeto.data.room.objects.TPaymentTerminalDetails
import co.renmeto.data.room.objects.TRegisterAssignedUser
import co.renmeto.data.room.objects.TRegisterCashMovement
import co.renmeto.data.room.objects.TShippingInfo
import co.renmeto.data.room.objects.TStockCountProductData
import co.renmeto.data.room.objects.TStoreShippingCost
import co.renmeto.data.room.objects.TTransactionFees
import co.renmeto.data.room.objects.TractionBusinessRoleFeature
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionInvoiceBalance
import co.renmeto.data.room.objects.TractionInvoiceItems
import co.renmeto.data.room.objects.TractionInvoiceMilestone
import co.renmeto.data.room.objects.TractionInvoiceNote
import co.renmeto.data.room.objects.TractionInvoicePayment
import co.renmeto.data.room.objects.TractionInvoiceType
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.data.room.objects.TractionPaymentCharges
import co.renmeto.data.room.objects.TractionProductComboItems
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionRegisterHistory
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.data.room.objects.TractionSalesPayment
import co.renmeto.data.room.objects.TractionStoreStock
import co.renmeto.data.room.objects.TractionTransferLocation
import co.renmeto.data.room.objects.TractionTransferOrderItem

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * The class has no fields and a no-argument constructor, so Room can create it on its own, and any
 * instance gives the same results.
 */
class RoomConverters {

    //======================== Invoices ==================================
    @TypeConverter
    fun fromInvoiceBalance(data: TractionInvoiceBalance): String =
        Gson().toJson(data)

    /**
     * Reads back what fromInvoiceBalance wrote. The stored text must be a JSON object whose fields
     * fit TractionInvoiceBalance, because Gson throws JsonSyntaxException on malformed text
     * instead of returning a partial object.
     */
    @TypeConverter
    fun toInvoiceBalance(data: String): TractionInvoiceBalance =
        Gson().fromJson(data, TractionInvoiceBalance::class.java)

    /**
     * Gson maps fields to JSON keys by reflection. Renaming a field in TractionInvoiceType
     * therefore changes the keys written here, and rows already stored under the old key leave
     * that field unset when they are read back.
     */
    @TypeConverter
    fun fromInvoiceType(data: TractionInvoiceType): String =
        Gson().toJson(data)

    /**
     * A class literal is enough here because TractionInvoiceType is not generic. Compare the
     * TypeToken form that the list converters below need.
     */
    @TypeConverter
    fun toInvoiceType(data: String): TractionInvoiceType =
        Gson().fromJson(data, TractionInvoiceType::class.java)

    /**
     * A list is written as a JSON array. For example, an empty list is stored as [] and reads back
     * as an empty list, not as null.
     */
    @TypeConverter
    fun fromInvoicePayment(data: List<TractionInvoicePayment>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toInvoicePayment(data: String): List<TractionInvoicePayment> {
        // The anonymous TypeToken subclass keeps the element type that erasure drops from List.
        // Passing List::class.java instead would fill the list with Gson's generic map objects
        // rather than TractionInvoicePayment instances.
        val type: Type = object : TypeToken<List<TractionInvoicePayment>>() {}.type
        // The returned list is cast to List<TractionInvoicePayment> without a check, so an element
        // of the wrong shape only shows up when a caller uses it.
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromInvoiceMilestone(data: List<TractionInvoiceMilestone>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toInvoiceMilestone(data: String): List<TractionInvoiceMilestone> {
        val type: Type = object : TypeToken<List<TractionInvoiceMilestone>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromInvoiceItems(data: List<TractionInvoiceItems>): String =
        Gson().toJson(data)

    /**
     * This is the reader for fromInvoiceItems. Room pairs the two through the
     * List<TractionInvoiceItems> type, so the doubled word in the name has no effect.
     */
    @TypeConverter
    fun toInvoiceInvoiceItems(data: String): List<TractionInvoiceItems> {
        val type: Type = object : TypeToken<List<TractionInvoiceItems>>() {}.type
        return Gson().fromJson(data, type)
    }

    /**
     * This pair handles every List<String> column that uses these converters, not only payment
     * methods. For example, listOf("cash", "card") is stored as ["cash","card"] and reads back in
     * the same order.
     */
    @TypeConverter
    fun fromInvoicePaymentMethods(data: List<String>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toInvoicePaymentMethods(data: String): List<String> {
        val type: Type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(data, type)
    }
    //===================== End of invoices ===============================

    @TypeConverter
    fun fromProductVariants(data: List<TractionProductVariants>): String =
        Gson().toJson(data)

    /**
     * This is the list form of TractionProductVariants. The single-object pair further down has a
     * different type, so Room treats the two as separate converters.
     */
    @TypeConverter
    fun toProductVariants(data: String): List<TractionProductVariants> {
        val type: Type = object : TypeToken<List<TractionProductVariants>>() {}.type
        return Gson().fromJson(data, type)
    }

    /**
     * Gson writes a nested class by its own fields only. The enclosing SharedResponse name never
     * appears in the stored JSON.
     */
    @TypeConverter
    fun fromSharedProductComboItems(data: List<SharedResponse.ComboItem>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toSharedProductComboItems(data: String): List<SharedResponse.ComboItem> {
        val type: Type = object : TypeToken<List<SharedResponse.ComboItem>>() {}.type
        return Gson().fromJson(data, type)
    }

    /**
     * This pair is kept apart from the SharedResponse.ComboItem pair because the element types
     * differ. Room chooses between them by the declared column type.
     */
    @TypeConverter
    fun fromProductComboItems(data: List<TractionProductComboItems>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toProductComboItems(data: String): List<TractionProductComboItems> {
        val type: Type = object : TypeToken<List<TractionProductComboItems>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromProductCountData(data: List<ResponseData.ProductData.ProductCountData>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toProductCountData(data: String): List<ResponseData.ProductData.ProductCountData> {
        // The full nested path in the TypeToken must name the same element type that
        // fromProductCountData writes, or the pair would read rows into a different class.
        val type: Type = object : TypeToken<List<ResponseData.ProductData.ProductCountData>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromTractionBusinessRoleFeature(data: List<TractionBusinessRoleFeature>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toTractionBusinessRoleFeature(data: String): List<TractionBusinessRoleFeature> {
        val type: Type = object : TypeToken<List<TractionBusinessRoleFeature>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromTractionProductVariant(data: TractionProductVariants): String =
        Gson().toJson(data)

    /**
     * For a non-generic type, this TypeToken gives Gson the same information as
     * TractionProductVariants::class.java, the form used by the later single-object converters.
     */
    @TypeConverter
    fun toTractionProductVariant(data: String): TractionProductVariants {
        val type: Type = object : TypeToken<TractionProductVariants>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromTractionStoreStock(data: List<TractionStoreStock>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toTractionStoreStock(data: String): List<TractionStoreStock> {
        val type: Type = object : TypeToken<List<TractionStoreStock>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromTractionTransferLocation(data: TractionTransferLocation): String =
        Gson().toJson(data)

    @TypeConverter
    fun toTractionTransferLocation(data: String): TractionTransferLocation {
        val type: Type = object : TypeToken<TractionTransferLocation>() {}.type
        return Gson().fromJson(data, type)
    }


    @TypeConverter
    fun fromTractionTransferOrderItems(data: List<TractionTransferOrderItem>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toTractionTransferOrderItems(data: String): List<TractionTransferOrderItem> {
        val type: Type = object : TypeToken<List<TractionTransferOrderItem>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromNameAndIdList(data: List<SharedResponse.NameAndId>): String =
        Gson().toJson(data)

    /**
     * Reading goes through the same element type that fromNameAndIdList writes, so a round trip
     * keeps the list order and any duplicate entries.
     */
    @TypeConverter
    fun toNameAndIdList(data: String): List<SharedResponse.NameAndId> {
        val type: Type = object : TypeToken<List<SharedResponse.NameAndId>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromRegisterAssignedUser(data: TRegisterAssignedUser): String =
        Gson().toJson(data)

    @TypeConverter
    fun toRegisterAssignedUser(data: String): TRegisterAssignedUser {
        val type: Type = object : TypeToken<TRegisterAssignedUser>() {}.type
        return Gson().fromJson(data, type)
    }

    /**
     * The nullable parameter lets Room hand a null value to this function. Gson writes null as the
     * four-character text null, so the column holds that text rather than SQL NULL.
     */
    @TypeConverter
    fun fromTractionBusinessStores(data: List<TractionBusinessStore>?): String =
        Gson().toJson(data)

    /**
     * Gson returns null both for a null argument and for the stored text null. A list written as
     * null by fromTractionBusinessStores therefore reads back as null.
     */
    @TypeConverter
    fun toTractionBusinessStores(data: String?): List<TractionBusinessStore>? {
        val type: Type = object : TypeToken<List<TractionBusinessStore>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromTractionSaleItems(data: List<TractionSaleItem>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toTractionSaleItems(data: String): List<TractionSaleItem> {
        val type: Type = object : TypeToken<List<TractionSaleItem>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromRegisterHistory(data: List<TractionRegisterHistory>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toRegisterHistory(data: String): List<TractionRegisterHistory> {
        val type: Type = object : TypeToken<List<TractionRegisterHistory>>() {}.type
        return Gson().fromJson(data, type)
    }

    /**
     * Gson writes list elements in iteration order and reads them back in that order. It neither
     * sorts nor removes duplicates.
     */
    @TypeConverter
    fun fromRegisterCashMovement(data: List<TRegisterCashMovement>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toRegisterCashMovement(data: String): List<TRegisterCashMovement> {
        val type: Type = object : TypeToken<List<TRegisterCashMovement>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromCommerceLineItems(data: List<TCommerceLineItems>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toCommerceLineItems(data: String): List<TCommerceLineItems> {
        val type: Type = object : TypeToken<List<TCommerceLineItems>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromCommercePaymentLog(data: List<TCommercePaymentLog>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toCommercePaymentLog(data: String): List<TCommercePaymentLog> {
        val type: Type = object : TypeToken<List<TCommercePaymentLog>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromStoreShippingCosts(data: List<TStoreShippingCost>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toStoreShippingCosts(data: String): List<TStoreShippingCost> {
        val type: Type = object : TypeToken<List<TStoreShippingCost>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromSalesPayments(data: List<TractionSalesPayment>): String =
        Gson().toJson(data)

    /**
     * The name is singular, but this is the reader for fromSalesPayments. Room matches the pair
     * through List<TractionSalesPayment>, not through the names.
     */
    @TypeConverter
    fun toSalesPayment(data: String): List<TractionSalesPayment> {
        val type: Type = object : TypeToken<List<TractionSalesPayment>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromCommerceShippingInfo(data: TShippingInfo): String =
        Gson().toJson(data)

    @TypeConverter
    fun toCommerceShippingInfo(data: String): TShippingInfo =
        Gson().fromJson(data, TShippingInfo::class.java)

    /**
     * The whole TractionSales value is frozen into one column as text. Later changes to the sale
     * elsewhere are not reflected in this stored copy until it is written again.
     */
    @TypeConverter
    fun fromTractionSales(data: TractionSales): String =
        Gson().toJson(data)

    @TypeConverter
    fun toTractionSales(data: String): TractionSales =
        Gson().fromJson(data, TractionSales::class.java)

    @TypeConverter
    fun fromTBankAccountInfo(data: TBankAccountInfo): String =
        Gson().toJson(data)

    @TypeConverter
    fun toTBankAccountInfo(data: String): TBankAccountInfo =
        Gson().fromJson(data, TBankAccountInfo::class.java)

    @TypeConverter
    fun fromTInvoiceNote(data: TractionInvoiceNote): String =
        Gson().toJson(data)

    @TypeConverter
    fun toTInvoiceNote(data: String): TractionInvoiceNote =
        Gson().fromJson(data, TractionInvoiceNote::class.java)

    @TypeConverter
    fun fromPOSTerminalAssignment(data: TPOSTerminalAssignment): String =
        Gson().toJson(data)

    @TypeConverter
    fun toPOSTerminalAssignment(data: String): TPOSTerminalAssignment =
        Gson().fromJson(data, TPOSTerminalAssignment::class.java)

    @TypeConverter
    fun fromTractionPaymentCharges(data: TractionPaymentCharges): String =
        Gson().toJson(data)

    @TypeConverter
    fun toTractionPaymentCharges(data: String): TractionPaymentCharges =
        Gson().fromJson(data, TractionPaymentCharges::class.java)

    /**
     * Its read side is toTractionPaymentLogDetails further down, not the function that follows.
     */
    @TypeConverter
    fun fromTractionPaymentLogDetails(data: TPaymentLogDetails): String =
        Gson().toJson(data)

    /**
     * Its write side is fromTPaymentTerminalDetails just below. The order of functions in the
     * class does not matter to Room.
     */
    @TypeConverter
    fun toTPaymentTerminalDetails(data: String): TPaymentTerminalDetails =
        Gson().fromJson(data, TPaymentTerminalDetails::class.java)

    @TypeConverter
    fun fromTPaymentTerminalDetails(data: TPaymentTerminalDetails): String =
        Gson().toJson(data)

    @TypeConverter
    fun toTractionPaymentLogDetails(data: String): TPaymentLogDetails =
        Gson().fromJson(data, TPaymentLogDetails::class.java)

    @TypeConverter
    fun fromTractionTransactionFees(data: TTransactionFees): String =
        Gson().toJson(data)

    @TypeConverter
    fun toTractionTransactionFees(data: String): TTransactionFees =
        Gson().fromJson(data, TTransactionFees::class.java)

    /**
     * The reader's TypeToken must stay List<TractionPayment> to match the element type this writer
     * produces.
     */
    @TypeConverter
    fun fromTractionPayments(data: List<TractionPayment>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toTractionPayments(data: String): List<TractionPayment> {
        val type: Type = object : TypeToken<List<TractionPayment>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromStockCountProducts(data: List<TStockCountProductData>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toStockCountProducts(data: String): List<TStockCountProductData> {
        val type: Type = object : TypeToken<List<TStockCountProductData>>() {}.type
        return Gson().fromJson(data, type)
    }

    /**
     * A null payment also goes through Gson and is stored as the text null. toExternalPOSPayment
     * turns that text back into null.
     */
    @TypeConverter
    fun fromExternalPOSPayment(data: ExternalPOSPayment?): String =
        Gson().toJson(data)

    /**
     * A null argument yields null, but malformed text throws rather than falling back to null.
     */
    @TypeConverter
    fun toExternalPOSPayment(data: String?): ExternalPOSPayment? =
        Gson().fromJson(data, ExternalPOSPayment::class.java)

    /**
     * The accessory list is written as a JSON array, and toMposAccessorie below is its reader.
     */
    @TypeConverter
    fun fromMposAccessories(data: List<SharedResponse.Accessories>): String =
        Gson().toJson(data)

    @TypeConverter
    fun toMposAccessorie(data: String): List<SharedResponse.Accessories> {
        val type: Type = object : TypeToken<List<SharedResponse.Accessories>>() {}.type
        return Gson().fromJson(data, type)
    }

    /**
     * Each of the five LoanAccess pairs from here on converts one nested class of
     * ResponseData.LoanAccess to and from its own JSON object.
     */
    @TypeConverter
    fun fromMemberShipInfo(data: ResponseData.LoanAccess.MembershipInfo): String =
        Gson().toJson(data)

    @TypeConverter
    fun toMemberShipInfo(data: String): ResponseData.LoanAccess.MembershipInfo {
        // For this non-generic nested class, the TypeToken and a class literal lead Gson to the
        // same type.
        val type: Type = object : TypeToken<ResponseData.LoanAccess.MembershipInfo>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromKyc(data: ResponseData.LoanAccess.Kyc): String =
        Gson().toJson(data)

    @TypeConverter
    fun toKyc(data: String): ResponseData.LoanAccess.Kyc {
        val type: Type = object : TypeToken<ResponseData.LoanAccess.Kyc>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromTransactionCount(data: ResponseData.LoanAccess.TransactionsCount): String =
        Gson().toJson(data)

    /**
     * Gson parses each JSON value into the declared field type. A value that cannot fit that type,
     * such as text where a number is declared, raises JsonSyntaxException.
     */
    @TypeConverter
    fun toTransactionCount(data: String): ResponseData.LoanAccess.TransactionsCount {
        val type: Type = object : TypeToken<ResponseData.LoanAccess.TransactionsCount>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun fromTransactTotalValue(data: ResponseData.LoanAccess.TransactionsTotalValue): String =
        Gson().toJson(data)

    @TypeConverter
    fun toTransactTotalValue(data: String): ResponseData.LoanAccess.TransactionsTotalValue {
        val type: Type = object : TypeToken<ResponseData.LoanAccess.TransactionsTotalValue>() {}.type
        return Gson().fromJson(data, type)
    }

    /**
     * The stored JSON carries no type name. A Wallet written here can only be read correctly by
     * toWallet; any other converter would map the keys onto the wrong fields.
     */
    @TypeConverter
    fun fromWallet(data: ResponseData.LoanAccess.Wallet): String =
        Gson().toJson(data)

    @TypeConverter
    fun toWallet(data: String): ResponseData.LoanAccess.Wallet {
        val type: Type = object : TypeToken<ResponseData.LoanAccess.Wallet>() {}.type
        return Gson().fromJson(data, type)
    }
}
