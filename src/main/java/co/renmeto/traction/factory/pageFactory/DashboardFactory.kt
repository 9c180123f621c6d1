/*
 * Turns stored dashboard records for sales, inventory and customers into ordered lists of UI cards
 * for the dashboard screen. Each of the three report builders takes a nullable record, returns an
 * empty list when it is null, and otherwise appends its cards in a fixed order. The builders share
 * row helpers that cap item lists at five entries and turn them into product rows. Every card is
 * stamped with SELECTED_DAYS_FILTER, and the view-more labels come from app string resources
 * through getAppString. No state is kept between calls, so every call builds new lists.
 */
package co.renmeto.traction.factory.pageFactory

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TDashboardCustomer
import co.renmeto.data.room.objects.TDashboardInventory
import co.renmeto.data.room.objects.TDashboardSales
import co.renmeto.traction.R
import co.renmeto.traction.exts.toDashboardDate
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.BarchartField
import co.renmeto.traction.factory.models.uiFields.DashboardLineChartField
import co.renmeto.traction.factory.models.uiFields.DashboardProductField
import co.renmeto.traction.factory.models.uiFields.DashboardTableField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.data.utils.Constants.SELECTED_DAYS_FILTER
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

/**
 * Stateless singleton, so the builders can be called from anywhere without setup and in any order.
 */
object DashboardFactory {

    /**
     * Returns up to four cards in this order: revenue chart, sales-volume chart, best-selling
     * products table and payment-types table; only the first three carry a key from Keys.
     */
    fun buildSalesReport(salesData: TDashboardSales?): MutableList<UIField> {
        val salesReport = mutableListOf<UIField>()

        if (salesData == null)
            return salesReport

        // TotalRevenue Data
        val data: List<ResponseData.DashboardSales.PeriodValue> = salesData.salesRev
        // Summed as Double before formatting, so values 1.5 and 2.5 give 4.0, which
        // toCurrencyAmount then renders.
        val totalRevenue = data.sumOf { it.value.toDouble() }
        val dates = mutableListOf<String>()
        val lineChartEntry = mutableListOf<Entry>()

        // The list index is the x value, so the label at dates[i] lines up with the point at x = i
        // on the chart.
        data.forEachIndexed { index, salesAmountData ->
            dates.add(salesAmountData.period.toDashboardDate())
            lineChartEntry.add(Entry(index.toFloat(), salesAmountData.value))
        }

        val totalRevenueChartField = DashboardLineChartField(
            cardSubtitleHeader = "Revenue",
            cardTitle = "Total Revenue",
            cardSubtitleTxt = totalRevenue.toCurrencyAmount(),
            entries = lineChartEntry,
            labels = dates,
            SelectedDay = SELECTED_DAYS_FILTER
        )
        salesReport.add(totalRevenueChartField.withKey(Keys.TotalRevenue))

        // Total Sales Data
        val data2: List<ResponseData.DashboardSales.PeriodValue> = salesData.salesVol
        // The raw Double is turned straight into text without currency formatting, so volumes 3
        // and 4 show as "7.0".
        val totalSales = "${data2.sumOf { it.value.toDouble() }}"
        val dates2 = mutableListOf<String>()
        val lineChartEntry2 = mutableListOf<Entry>()

        data2.forEachIndexed { index, salesAmountData ->
            dates2.add(salesAmountData.period.toDashboardDate())
            // BarEntry extends Entry in MPAndroidChart, so it can go into the same Entry list that
            // the line chart uses.
            lineChartEntry2.add(BarEntry(index.toFloat(), salesAmountData.value))
        }

        val totalSalesChartField = DashboardLineChartField(
            cardSubtitleHeader = "Total Sales",
            cardTitle = "Total number of sales",
            cardSubtitleTxt = totalSales,
            entries = lineChartEntry2,
            labels = dates2,
            SelectedDay = SELECTED_DAYS_FILTER
        )
        salesReport.add(totalSalesChartField.withKey(Keys.TotalSales))

        // Top Selling Products
        val productHeaderTitle = "Best Selling Products".capitalize()
        // The subtitle names the first item as given by the record, for example "#1 Rice"; with no
        // items it stays empty.
        val topProductHeader = if (salesData.topSellingItems.isNotEmpty()) {
            "#1 ${salesData.topSellingItems[0].name}"
        } else {
            ""
        }
        val rowRightItemHeaderText = "Qty sold"

        val sellingProduct =
            buildDashboardTableRow(
                salesData.topSellingItems,
                itemRowRightHeaderText = rowRightItemHeaderText
            )

        val sellingProducts = DashboardTableField(
            cardTitle = productHeaderTitle,
            cardSubtitleHeader = "Top selling products",
            cardSubtitleTxt = topProductHeader,
            rowField = sellingProduct,
            viewMoreText = getAppString(R.string.view_more),
            SelectedDay = SELECTED_DAYS_FILTER
        )
        salesReport.add(sellingProducts.withKey(Keys.SellinProductForm))

        // Payment types

        val paymentTypes = mutableMapOf<PaymentOptionEnums, Float>(
            PaymentOptionEnums.BANK_TRANSFER to salesData.paymentStats.paymentTypePercent.bank_transfer,
            PaymentOptionEnums.CASH to salesData.paymentStats.paymentTypePercent.cash,
            PaymentOptionEnums.POS to salesData.paymentStats.paymentTypePercent.pos,
            PaymentOptionEnums.OWN_BANK_ACCOUNT to salesData.paymentStats.paymentTypePercent.own_bank_account,
            PaymentOptionEnums.ONLINE_PAYMENT to salesData.paymentStats.paymentTypePercent.online_payment,
        )

        val paymentTypesUI = mutableListOf<UIField>()

        // Each payment type adds a bar followed by a 30 spacer, so the five types produce ten
        // rows.
        for (paymentType in paymentTypes.keys) {
            // totalPercentage 100 sets the full scale, so a share of 40 fills 40% of the bar; the
            // map lookup always finds a value because the key comes from the same map's keys.
            val barChart = BarchartField(
                totalPercentage = 100.toFloat(),
                itemName = paymentType.title,
                gainPercentage = paymentTypes[paymentType]!!,
            )

            val spaceItemField = SpaceItemField(30)
            paymentTypesUI.add(barChart)
            paymentTypesUI.add(spaceItemField)
        }

        // Picks the type with the largest share; on a tie, maxByOrNull keeps the earlier entry in
        // map order.
        val topPaymentType = paymentTypes.maxByOrNull { it.value }?.key?.title?.capitalize()

        val paymentTypesTableField = DashboardTableField(
            cardTitle = "Payment types",
            cardSubtitleTxt = "#1 $topPaymentType",
            rowField = paymentTypesUI,
            viewMoreText = getAppString(R.string.view_more),
            SelectedDay = SELECTED_DAYS_FILTER
        )
        salesReport.add(paymentTypesTableField)

        return salesReport
    }

    /**
     * Only the first five items are shown. When isNairaQty is true, rows carry no "Items Sold"
     * subtitle.
     */
    fun buildDashboardTableRow(
        items: List<SharedResponse.ItemNameAndQty>,
        isNairaQty: Boolean = false,
        itemRowRightHeaderText: String
    ): MutableList<UIField> {
        // Product Item Field
        val topItem = if (items.size > 5) {
            // subList returns a view over the caller's list, not a copy, so a list of seven items
            // shows indices 0 to 4.
            items.subList(0, 5)
        } else {
            items
        }

        val sellingProduct = mutableListOf<UIField>()
        topItem.forEach {
            // With the flag set, quantity goes through text to Double so toCurrencyAmount can
            // format it as money; otherwise the raw quantity is followed by " Items Sold".
            if (isNairaQty) {
                val row = DashboardProductField(
                    name = it.name.capitalize(),
                    imageUrl = null,
                    stockQty = it.quantity.toString().toDouble().toCurrencyAmount(),
                    showAmount = false,
                    showQty = true
                )
                sellingProduct.add(row)
            } else {
                sellingProduct.add(
                    DashboardProductField(
                        name = it.name.capitalize(),
                        imageUrl = null,
                        stockQty = "${it.quantity} Items Sold",
                        showAmount = false,
                        showQty = true),
                )
            }
        }

        return sellingProduct
    }

    /**
     * Builds customer rows that show the quantity as a formatted amount (showAmount true, showQty
     * false), capped at five like the table rows above.
     */
    fun buildDashboardCustomerlist(
        items: List<SharedResponse.ItemNameAndQty>,

    ): MutableList<UIField> {
        // Product Item Field
        val topItem = if (items.size > 5) {
            items.subList(0, 5)
        } else {
            items
        }

        val topCustomers = mutableListOf<UIField>()
        topItem.forEach {
            topCustomers.add(
               DashboardProductField(
                  name = it.name.capitalize(),
                  amount = it.quantity.toString().toDouble().toCurrencyAmount(),
                  imageUrl = null,
                  showAmount = true,
                  showQty = false)
            )
        }

        return topCustomers
    }

    /**
     * Always returns a single 30 spacer row, whatever customer is passed in.
     */
    fun buildDashboardNewCustomerlist(
        items: ResponseData.DashboardCustomer.Customer,

        ): MutableList<UIField> {
        val newCustomers = mutableListOf<UIField>()

        newCustomers.add(SpaceItemField(30))

        return newCustomers
    }

    /**
     * Returns the inventory-value card and then the low-stock card, or an empty list when there is
     * no record.
     */
    fun buildInventoryReport(inventoryData: TDashboardInventory?): MutableList<UIField> {
        val inventoryValueAndLowQtyItems = mutableListOf<UIField>()

        if (inventoryData == null)
            return inventoryValueAndLowQtyItems

        // Total Inventory Value
        val inventoryFiniteValue = inventoryData.totalInventoryAmt

        // Inventory items are recast as name and quantity pairs, with value used as quantity, so
        // buildDashboardTableRow can render them as money rows.
        val topInventoryItems = inventoryData.topInventoryItems.map {
            SharedResponse.ItemNameAndQty(name = it.name, quantity = it.value)
        }.toMutableList()

        val topInventory = if (topInventoryItems.size > 5) {
            topInventoryItems.subList(0, 5)
        } else {
            topInventoryItems
        }

        // isNairaQty true makes each row show its value formatted as currency rather than as a
        // sold count.
        val inventoryListRow = buildDashboardTableRow(
            items = topInventory,
            isNairaQty = true,
            itemRowRightHeaderText = "Inventory Value"
        )

        // Total Inventory Item Field
        val inventoryValueTableField = DashboardTableField(
            cardTitle = "Inventory Value",
            cardSubtitleHeader = "Total Inventory Value",
            cardSubtitleTxt = inventoryFiniteValue.toCurrencyAmount(),
            rowField = inventoryListRow,
            tableSubtitleTxt = "",
            viewMoreText = getAppString(R.string.view_all),
            SelectedDay = SELECTED_DAYS_FILTER
        )

        inventoryValueAndLowQtyItems.add(inventoryValueTableField)

        // Low Inventory Items

        val lowInventoryList = mutableListOf<UIField>()
        // Unlike the other tables, every low-stock item is listed with no cap at five, and each
        // row is flagged red.
        inventoryData.lowInventoryItems.forEach {
            lowInventoryList.add(
                DashboardProductField(
                    name = it.name.capitalize(),
                    amount = "${(it.quantity as Double).toInt()} in stock",
                    imageUrl = "",
                    stockQty = "",
                    showAmount = false,
                    shouldFlagRed = true
                )
            )
        }

        // The red subtitle colour is passed in, but the subtitle text itself is empty.
        val lowStockItemsTableField = DashboardTableField(
            cardTitle = "Low Stock Items",
            cardSubtitleHeader = "Low Stock Items",
            cardSubtitleTxt = "",
            rowField = lowInventoryList,
            viewMoreText = getAppString(R.string.view_all),
            cardSubtitleTxtColor = R.color.log_out_red,
            SelectedDay = SELECTED_DAYS_FILTER
        )
        inventoryValueAndLowQtyItems.add(lowStockItemsTableField)

        return inventoryValueAndLowQtyItems
    }

    /**
     * Returns the top-customers card and then the newest-customer card, or an empty list when
     * there is no record.
     */
    fun buildCustomerReport(customerData: TDashboardCustomer?): MutableList<UIField> {
        val topCustomers = mutableListOf<UIField>()

        if (customerData == null)
            return topCustomers

        //Top Customer by Value

        val topCustomerValue = "Top Customers"

        val topCustomerValues = customerData.topSellingCustomers
        // Blank names are removed before the five-entry cap, so a blank entry does not take up one
        // of the five shown places.
        val topCustomerItems = topCustomerValues.filter { it.customerName.isNotBlank() }.map {
            SharedResponse.ItemNameAndQty(name = it.customerName, quantity = it.totalPurchases)
        }.toMutableList()

        val topItems = if (topCustomerItems.size > 5) {
            topCustomerItems.subList(0, 5)
        } else {
            topCustomerItems
        }

        // The first name left after filtering becomes the card subtitle; if no names are left, the
        // subtitle is empty.
        val latestProduct = if (topItems.size > 0) {
            topItems[0].name
        } else {
            ""
        }

        val topCustomerListRow = buildDashboardCustomerlist(
            items = topItems
        )

        val topCustomersTableField = DashboardTableField(
            cardTitle = "TOP CUSTOMERS BY VAlUE",
            cardSubtitleHeader = topCustomerValue,
            cardSubtitleTxt = latestProduct,
            rowField = topCustomerListRow,
            viewMoreText = getAppString(R.string.view_more),
            SelectedDay = SELECTED_DAYS_FILTER
        )
        topCustomers.add(topCustomersTableField)

        //New Customer

        val newCustomerValue = "NEWEST CUSTOMERS"

        // Only the single newest customer's name is shown as the subtitle, while the rows come
        // from buildDashboardNewCustomerlist.
        val customerName = customerData.newCustomer.customerName

        val newCustomerListRow = buildDashboardNewCustomerlist(
            items = customerData.newCustomer
        )

        val newCustomerValuesTableField = DashboardTableField(
            cardTitle = newCustomerValue,
            cardSubtitleTxt = customerName,
            rowField = newCustomerListRow,
            viewMoreText = getAppString(R.string.view_more),
            SelectedDay = SELECTED_DAYS_FILTER
        )
        topCustomers.add(newCustomerValuesTableField)

        return topCustomers
    }

   /**
    * Reads the string from the application instance and falls back to an empty string if the
    * result is null.
    */
   private fun getAppString(id: Int) = DataPrefsApplication.renmeTo.getString(id) ?: ""

    /**
     * String tags attached through withKey so that specific cards can be recognised among the
     * returned fields; the property SellinProductForm holds the text "SellingProductForm".
     */
    object Keys{
        val TotalRevenue = "TotalRevenue"
        val TotalSales = "TotalSales"
        val SellinProductForm = "SellingProductForm"
        val CategoryNameKey = "CategoryNameKey"
        val CategoryProductKey = "CategoryProductKey"
    }

}
