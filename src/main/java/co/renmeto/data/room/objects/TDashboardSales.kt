/*
 * Holds a store's sales dashboard data: three period-value lists, top-selling items, two float
 * figures and nested discount and payment objects.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import java.io.Serializable

/**
 * Every property is a var with an empty or zero default, so callers can construct it empty and
 * fill fields later.
 */
open class TDashboardSales(
        var storeId: String = "",
        var salesRev: List<ResponseData.DashboardSales.PeriodValue> = arrayListOf(),
        var salesItems: List<ResponseData.DashboardSales.PeriodValue> = arrayListOf(),
        var salesVol: List<ResponseData.DashboardSales.PeriodValue> = arrayListOf(),
        var topSellingItems: List<SharedResponse.ItemNameAndQty> = arrayListOf(),
        var averageBasketSize: Float = 0.0F,
        var discountPercentage: Float = 0.0F,
        var discountDetails: ResponseData.DashboardSales.Discount = ResponseData.DashboardSales.Discount(),
        var paymentStats: ResponseData.DashboardSales.PaymentStats = ResponseData.DashboardSales.PaymentStats()
) : Serializable
