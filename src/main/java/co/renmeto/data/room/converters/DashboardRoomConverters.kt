/*
 * Turns dashboard report parts into JSON text so Room can keep each one in a single column, and
 * turns that text back into objects when rows are read. The parts are period value lists, discount
 * and payment stats, item-quantity lists, customer summaries, top-customer lists and name-value
 * lists. Each type has a pair of methods: one writes with Gson.toJson and one reads with
 * Gson.fromJson. The two halves of a pair must stay symmetric, or stored rows stop reading back. A
 * new Gson is built on every call, so the class keeps no state between conversions.
 */
package co.renmeto.data.room.converters

import androidx.room.TypeConverter

import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DashboardRoomConverters {

    /**
     * A list becomes one JSON array, so two period values give a string of the form [{...},{...}].
     */
    @TypeConverter
    fun fromPeriodValues(data: List<ResponseData.DashboardSales.PeriodValue>): String {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun toPeriodValues(data: String): List<ResponseData.DashboardSales.PeriodValue> {
        // The type token keeps the element type that erasure drops from List. Passing
        // List::class.java instead would make Gson fill the list with generic maps rather than
        // PeriodValue objects.
        val listType = object : TypeToken<List<ResponseData.DashboardSales.PeriodValue>>() {}.type
        return Gson().fromJson(data, listType)
    }

    @TypeConverter
    fun fromDiscount(data: ResponseData.DashboardSales.Discount): String {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun toDiscount(data: String): ResponseData.DashboardSales.Discount {
        // A single object needs no token, because Discount::class.java already names the full
        // type.
        return Gson().fromJson(data, ResponseData.DashboardSales.Discount::class.java)
    }

    @TypeConverter
    fun fromPaymentStats(data: ResponseData.DashboardSales.PaymentStats): String {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun toPaymentStats(data: String): ResponseData.DashboardSales.PaymentStats {
        return Gson().fromJson(data, ResponseData.DashboardSales.PaymentStats::class.java)
    }

    @TypeConverter
    fun fromItemNameQtyList(data: List<SharedResponse.ItemNameAndQty>): String {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun toItemNameQtyList(data: String): List<SharedResponse.ItemNameAndQty> {
        val listType = object : TypeToken<List<SharedResponse.ItemNameAndQty>>() {}.type
        return Gson().fromJson(data, listType)
    }

    @TypeConverter
    fun fromDashboardCustomer(data: ResponseData.DashboardCustomer.Customer): String {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun toDashboardCustomer(data: String): ResponseData.DashboardCustomer.Customer {
        return Gson().fromJson(data, ResponseData.DashboardCustomer.Customer::class.java)
    }

    @TypeConverter
    fun fromTopSellingCustomers(data: List<ResponseData.DashboardCustomer.TopSellingCustomer>): String {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun toTopSellingCustomers(data: String): List<ResponseData.DashboardCustomer.TopSellingCustomer> {
        val listType = object : TypeToken<List<ResponseData.DashboardCustomer.TopSellingCustomer>>() {}.type
        return Gson().fromJson(data, listType)
    }

    @TypeConverter
    fun fromNameValues(data: List<ResponseData.DashboardInventory.NameValue>): String {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun toNameValues(data: String): List<ResponseData.DashboardInventory.NameValue> {
        val listType = object : TypeToken<List<ResponseData.DashboardInventory.NameValue>>() {}.type
        return Gson().fromJson(data, listType)
    }
}
