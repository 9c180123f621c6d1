/*
 * Builds an end-of-day sales report from a date, a business and a list of sales, and sends it to
 * one of three printer targets. Each print method first calls buildEodSalesReceipt to format every
 * line as a string. It then emits those strings top to bottom: logo, title, date, business,
 * stores, table header, sale rows between dividers, count, total and footer. The Bluetooth and
 * Aisino paths push lines to static printer helpers, while the Accelerex path only returns a
 * PrintData.PrintObject for the caller to hand on.
 */
package co.renmeto.traction.factory.receipt

import android.graphics.BitmapFactory

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.to24HRTimeString
import co.renmeto.traction.exts.toSimpleDateString
import co.renmeto.traction.factory.models.data.EodSalesReceipt
import co.renmeto.traction.factory.models.data.accelerex.PrintData
import co.renmeto.traction.utils.PrintAlignEnum
import co.renmeto.traction.utils.aisino.AisinoHelper
import co.renmeto.traction.utils.printing.PrinterUtil

/**
 * An empty eodSales still prints a full report, with no sale rows, "TOTAL SALES: 0", "AMOUNT:
 * N0.00" and a stores block holding only its heading.
 */
class EodSalesReceiptFactory(
        private val todayDate: Long,
        private val tractionBusiness: TractionBusiness,
        private val eodSales: List<TractionSales>)
    : PrintReceiptFactory {

    override fun printWithBluetooth() {
        // The receipt, including the decoded logo, is rebuilt on every call.
        val receipt = buildEodSalesReceipt(todayDate, tractionBusiness, eodSales)

        PrinterUtil.printNorm()
        // BitmapFactory.decodeResource returns null when the resource cannot be decoded, and in
        // that case the logo is skipped rather than failing the print.
        receipt.logo?.let { PrinterUtil.printCustomBitmap(it) }
        PrinterUtil.printCustom(receipt.receiptTitle, align = PrintAlignEnum.CENTER)
        PrinterUtil.printCustom(receipt.eodDate)
        PrinterUtil.printCustom(receipt.businessName)
        PrinterUtil.printCustom(receipt.stores)
        PrinterUtil.printCustom(receipt.tableHeader)
        PrinterUtil.printCustom(receipt.divider, align = PrintAlignEnum.CENTER)
        // Rows built by buildEodSalesReceipt are never null, so this prints one line per sale in
        // input order.
        receipt.sales.filterNotNull().forEach {
            PrinterUtil.printCustom(it)
        }
        PrinterUtil.printCustom(receipt.divider, align = PrintAlignEnum.CENTER)
        PrinterUtil.printCustom(receipt.salesCount)
        PrinterUtil.printCustom(receipt.totalSalesAmount)
        PrinterUtil.printCustom(receipt.divider, align = PrintAlignEnum.CENTER)
        PrinterUtil.printCustom("\nPowered by Lumen", 0, 1)
        PrinterUtil.printCustom("www.lumenpos.example\n", 0, 1)
        // The paper is cut only after the footer, so anything added to the report must go above
        // this call.
        PrinterUtil.cutPaper()
    }

    /**
     * Nothing is printed here; the whole report becomes one PrintField with an empty title whose
     * stringFields carry every line.
     */
    override fun printWithAccelerexDevice(): PrintData.PrintObject {
        return PrintData.PrintObject(
                arrayListOf(
                        PrintData.PrintField("",
                                stringFields = buildAccelerexReceiptFields(todayDate, tractionBusiness, eodSales))
                )
        )
    }

    override fun printWithAisinoDevice() {
        // Unlike the Bluetooth path, this one adds lineBreak entries between sections and pads the
        // end with blank lines in place of a paper cut.
        val receipt = buildEodSalesReceipt(todayDate, tractionBusiness, eodSales)

        receipt.logo?.let { AisinoHelper.printBitmap(it) }
        AisinoHelper.printCustom(receipt.receiptTitle, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(receipt.lineBreak, align = PrintAlignEnum.CENTER)

        AisinoHelper.printCustom(receipt.eodDate)
        AisinoHelper.printCustom(receipt.businessName)
        AisinoHelper.printCustom(receipt.stores)
        AisinoHelper.printCustom(receipt.lineBreak, align = PrintAlignEnum.CENTER)

        AisinoHelper.printCustom(receipt.tableHeader)
        AisinoHelper.printCustom(receipt.divider, align = PrintAlignEnum.CENTER)

        receipt.sales.filterNotNull().forEach {
            AisinoHelper.printCustom(it)
        }

        AisinoHelper.printCustom(receipt.divider, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(receipt.salesCount)
        AisinoHelper.printCustom(receipt.totalSalesAmount)
        AisinoHelper.printCustom(receipt.divider, align = PrintAlignEnum.CENTER)

        AisinoHelper.printCustom(receipt.lineBreak)
        AisinoHelper.printCustom("Powered by Lumen", align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom("www.lumenpos.example", align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(receipt.lineBreak, align = PrintAlignEnum.CENTER)
        // four trailing blank lines
        (0..3).forEach {
            AisinoHelper.printCustom(receipt.lineBreak)
        }

        // This runs once, after every line has been handed to AisinoHelper.
        AisinoHelper.startPrinting()
        AisinoHelper.stopPrinting()
    }

    /**
     * Each report line becomes a StringField whose text sits in the header with an empty body.
     * Data lines are marked "left", while the title and footer keep TextField's default alignment.
     */
    private fun buildAccelerexReceiptFields(
            todayDate: Long,
            tractionBusiness: TractionBusiness,
            eodPayments: List<TractionSales>
    ): List<PrintData.StringField> {
        val fields = arrayListOf<PrintData.StringField>()
        val receipt = buildEodSalesReceipt(todayDate, tractionBusiness, eodPayments)

        // These two instances are added to the list more than once, so the same object appears at
        // several positions.
        val emptyField = PrintData.StringField(header = PrintData.TextField(" "), body = PrintData.TextField())
        val dividerField = PrintData.StringField(header = PrintData.TextField(receipt.divider), body = PrintData.TextField())

        fields.add(PrintData.StringField(header = PrintData.TextField(receipt.receiptTitle), body = PrintData.TextField()))
        fields.add(emptyField)
        fields.add(PrintData.StringField(header = PrintData.TextField(receipt.eodDate, "left"), body = PrintData.TextField()))
        fields.add(PrintData.StringField(header = PrintData.TextField(receipt.businessName, "left"), body = PrintData.TextField()))
        fields.add(PrintData.StringField(header = PrintData.TextField(receipt.stores, "left"), body = PrintData.TextField()))
        fields.add(emptyField)

        fields.add(PrintData.StringField(header = PrintData.TextField(receipt.tableHeader, "left"), body = PrintData.TextField()))
        fields.add(dividerField)

        receipt.sales.filterNotNull().forEach {
            fields.add(PrintData.StringField(header = PrintData.TextField(it, "left"), body = PrintData.TextField()))
        }

        fields.add(dividerField)
        fields.add(PrintData.StringField(header = PrintData.TextField(receipt.salesCount, "left"), body = PrintData.TextField()))
        fields.add(PrintData.StringField(header = PrintData.TextField(receipt.totalSalesAmount, "left"), body = PrintData.TextField()))
        fields.add(dividerField)
        fields.add(emptyField)

        fields.add(PrintData.StringField(header = PrintData.TextField("Powered by Lumen"), body = PrintData.TextField()))
        fields.add(PrintData.StringField(header = PrintData.TextField("www.lumenpos.example"), body = PrintData.TextField()))
        return fields
    }

    private fun buildEodSalesReceipt(
        todayDate: Long,
        tractionBusiness: TractionBusiness,
        eodSales: List<TractionSales>): EodSalesReceipt {

        // This reads resources through RenmeTo.tApp, so the application object must already be set
        // when any print method runs.
        val tractionLogo = BitmapFactory.decodeResource(RenmeTo.tApp.resources, R.drawable.ic_traction_logo_5)
        val eodDate = String.format("Date: %s", todayDate.toSimpleDateString())
        val business = String.format("Business: %s", tractionBusiness.name)
        // This produces "TIME   REFERENCE   AMOUNT", with the same three-space gaps used between
        // columns in each sale row.
        val tableHeader = String.format("TIME%sREFERENCE%sAMOUNT", "   ", "   ")
        val sales = eodSales.map {
            // For a sale with receiptNumber 1023 and totalPrice 1500.5, the row is the 24-hour
            // time, then "   1023   N1500.50", because %.2f rounds to two decimals.
            String.format("%s%s%s%s%s%.2f",
                    it.offlineDate.to24HRTimeString(), "   ",
                    it.receiptNumber, "   ", "N",
                    it.totalPrice
            )
        }
        val salesCount = String.format("TOTAL SALES: %d", eodSales.size)
        // For two sales of 1500.5 and 200, the two totals read "TOTAL SALES: 2" and "AMOUNT:
        // N1700.50".
        val totalSales = String.format("AMOUNT: %s%.2f", "N", eodSales.sumByDouble { it.totalPrice })
        // Store names are de-duplicated before trimming and capitalizing, so names differing only
        // in surrounding spaces are listed twice. toSet keeps first-seen order, and each name ends
        // with a newline.
        val stores = "Stores:\n" + eodSales.map { it.storeName }.toSet().fold(StringBuilder()) { strBuilder, storeName ->
            strBuilder.append("${storeName.trim().capitalize()}\n")
        }

        return EodSalesReceipt(
                logo = tractionLogo,
                receiptTitle = "DETAILED SALES EOD REPORT\n",
                businessName = business,
                stores = stores,
                eodDate = eodDate,
                tableHeader = tableHeader,
                sales = sales,
                salesCount = salesCount,
                totalSalesAmount = totalSales,
                divider = "________________________________",
                lineBreak = "\n"
        )
    }
}
