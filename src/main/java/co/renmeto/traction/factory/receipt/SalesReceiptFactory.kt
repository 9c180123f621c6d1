/*
 * Turns one sale, its business and an optional payment record into receipt text, then sends that
 * text to one of three printer back ends. Each public print method starts from buildSalesReceipt.
 * That method picks the payment details, formats every line into a SalesReceipt and leaves the
 * layout to its caller. The Bluetooth and Aisino paths push those lines one by one to a static
 * printer helper in a fixed top-to-bottom order and then end the job. The Accelerex path prints
 * nothing and instead returns a PrintData object of string fields. The constructor values are the
 * only shared state, and each call rebuilds the receipt from them.
 */
package co.renmeto.traction.factory.receipt

import android.graphics.Bitmap
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.data.room.objects.TractionSalesPayment
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.toAmount
import co.renmeto.traction.exts.toFriendlyDateWithTime
import co.renmeto.traction.exts.toGrayscale
import co.renmeto.traction.exts.truncateString
import co.renmeto.traction.factory.models.data.SalesReceipt
import co.renmeto.traction.factory.models.data.accelerex.PrintData
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.utils.PrintAlignEnum
import co.renmeto.traction.utils.PrintSizeEnum
import co.renmeto.traction.utils.aisino.AisinoHelper
import co.renmeto.traction.utils.printing.PrinterUtil

/**
 * Receipt Builder specifically for Sales
 */
class SalesReceiptFactory(
    /**
     * Actual sales to get info from
     */
    val sales: TractionSales,

    /**
     * Business that made the sale
     */
    val business: TractionBusiness,

    /**
     * Sales Payment that was made for this sales. If set to null, the date, amount,
     * receipt number and payment method of the sale itself are used
     */
    private val salesPayment: TractionSalesPayment? = null,

    /**
     * TRUE if function call was initiated from the Sales History screen
     */
    private val isFromSalesHistory: Boolean = false,

    /**
     * Logo in bitmap form to be used for printing
     */
    val logo: Bitmap? = null
) : PrintReceiptFactory {

    /**
     * Bluetooth printer specific formatting
     * @see buildSalesReceipt
     */
    override fun printWithBluetooth() {
        // The receipt is rebuilt on every call from the constructor values, and that includes
        // converting the logo to grayscale when one was given.
        val salesReceipt = buildSalesReceipt(sales, business, salesPayment, isFromSalesHistory, logo)
        // Runs once, before the logo and the header lines.
        PrinterUtil.printNorm()
        // The logo is optional. Without it the receipt starts at the business name, whose leading
        // "\n" still leaves a blank line above it.
        salesReceipt.businessLogo?.let {
            PrinterUtil.printCustomBitmap(it)
        }
        // This path has no separate blank-line entries. Vertical spacing comes only from the "\n"
        // that buildSalesReceipt puts into businessName, receiptTitle, tableHeader, salesSummary
        // and salesAgent.
        PrinterUtil.printCustom(salesReceipt.businessName, PrintSizeEnum.NORMAL_BOLD, PrintAlignEnum.CENTER)
        PrinterUtil.printCustom(salesReceipt.address, PrintSizeEnum.NORMAL, PrintAlignEnum.CENTER)
        PrinterUtil.printCustom(salesReceipt.businessPhone, PrintSizeEnum.NORMAL, PrintAlignEnum.CENTER)
        PrinterUtil.printCustom(salesReceipt.receiptTitle, PrintSizeEnum.NORMAL_BOLD, PrintAlignEnum.CENTER)
        PrinterUtil.printCustom(salesReceipt.receiptNo, PrintSizeEnum.NORMAL, PrintAlignEnum.CENTER)
        // customerName is an empty string when the sale has no customer name, and it is still sent
        // as its own line.
        PrinterUtil.printCustom(salesReceipt.customerName, PrintSizeEnum.NORMAL, PrintAlignEnum.CENTER)
        PrinterUtil.printCustom(salesReceipt.dateOfPayment, PrintSizeEnum.NORMAL, PrintAlignEnum.CENTER)
        PrinterUtil.printCustom(salesReceipt.paymentMethod, PrintSizeEnum.NORMAL, PrintAlignEnum.CENTER)
        PrinterUtil.printCustom(salesReceipt.tableHeader, PrintSizeEnum.NORMAL, PrintAlignEnum.LEFT)
        PrinterUtil.printCustom(salesReceipt.divider, PrintSizeEnum.NORMAL, PrintAlignEnum.CENTER)
        // Prints one left-aligned line per sold item, in the order of sales.items. An empty item
        // list prints nothing between the divider and the summary.
        salesReceipt.salesItem.forEach { item -> PrinterUtil.printCustom(item, PrintSizeEnum.NORMAL, PrintAlignEnum.LEFT) }
        PrinterUtil.printCustom(salesReceipt.salesSummary, PrintSizeEnum.NORMAL, PrintAlignEnum.CENTER)
        PrinterUtil.printCustom(salesReceipt.divider, PrintSizeEnum.NORMAL, PrintAlignEnum.CENTER)

        // The four money lines are right aligned, apart from the centred lines around them.
        PrinterUtil.printCustom(salesReceipt.total, PrintSizeEnum.NORMAL, PrintAlignEnum.RIGHT)
        PrinterUtil.printCustom(salesReceipt.discount, PrintSizeEnum.NORMAL, PrintAlignEnum.RIGHT)
        PrinterUtil.printCustom(salesReceipt.balance, PrintSizeEnum.NORMAL, PrintAlignEnum.RIGHT)
        PrinterUtil.printCustom(salesReceipt.amountPaid, PrintSizeEnum.NORMAL, PrintAlignEnum.RIGHT)
        // The agent line uses SMALL size, like the two footer lines below it.
        PrinterUtil.printCustom(salesReceipt.salesAgent, PrintSizeEnum.SMALL, PrintAlignEnum.CENTER)

        PrinterUtil.printCustom("Powered by Traction", PrintSizeEnum.SMALL, PrintAlignEnum.CENTER)
        PrinterUtil.printCustom("www.valnovia.co", PrintSizeEnum.SMALL, PrintAlignEnum.CENTER)

        // cutPaper runs last so the cut falls after the footer.
        PrinterUtil.cutPaper()
    }

    /**
     * Return a list of fields that will be used for printing.
     * @see buildReceiptFields
     */
    override fun printWithAccelerexDevice(): PrintData.PrintObject {
        // Only one PrintField is built. Its label is empty and it carries every receipt line as
        // its string fields.
        val fields: MutableList<PrintData.PrintField> = mutableListOf()
        // buildReceiptFields calls buildSalesReceipt without a logo, so this output never holds a
        // logo and no grayscale conversion takes place.
        fields.add(
            PrintData.PrintField(
                "",
                stringFields = buildReceiptFields(sales, business, salesPayment, isFromSalesHistory)
            )
        )
        return PrintData.PrintObject(fields)
    }



    /**
     * Prints the receipt line by line with line breaks between sections.
     *
     * This adds at least 3 lines after a receipt is printed
     */
    override fun printWithAisinoDevice() {
        // As on the Bluetooth path, the receipt and the grayscale logo are rebuilt on every call.
        val salesReceipt = buildSalesReceipt(sales, business, salesPayment, isFromSalesHistory, logo)
        salesReceipt.businessLogo?.let {
            AisinoHelper.printBitmap(it)
        }

        // Unlike the Bluetooth path, lineBreak entries separate the sections here. Lines given no
        // explicit size use printCustom's default size.
        AisinoHelper.printCustom(salesReceipt.businessName, PrintSizeEnum.NORMAL_BOLD, PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.address, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.businessPhone, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.receiptTitle, PrintSizeEnum.NORMAL_BOLD, PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.lineBreak, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.receiptNo, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.customerName, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.dateOfPayment, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.paymentMethod, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.lineBreak, align = PrintAlignEnum.CENTER)
        // The table header and item rows pass no alignment and so use printCustom's default.
        AisinoHelper.printCustom(salesReceipt.tableHeader)
        AisinoHelper.printCustom(salesReceipt.divider, align = PrintAlignEnum.CENTER)
        salesReceipt.salesItem.forEach { item -> AisinoHelper.printCustom(item) }
        AisinoHelper.printCustom(salesReceipt.lineBreak, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.salesSummary, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.divider, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.lineBreak, align = PrintAlignEnum.CENTER)


        AisinoHelper.printCustom(salesReceipt.total, align = PrintAlignEnum.RIGHT)
        AisinoHelper.printCustom(salesReceipt.discount, align = PrintAlignEnum.RIGHT)
        AisinoHelper.printCustom(salesReceipt.balance, align = PrintAlignEnum.RIGHT)
        AisinoHelper.printCustom(salesReceipt.amountPaid, align = PrintAlignEnum.RIGHT)
        AisinoHelper.printCustom(salesReceipt.lineBreak, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.salesAgent, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(salesReceipt.lineBreak, align = PrintAlignEnum.CENTER)

        AisinoHelper.printCustom("Powered by Traction", align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom("www.valnovia.co", align = PrintAlignEnum.CENTER)
        // This lineBreak plus the four below make five blank entries after the footer. They feed
        // paper past the last line of text.
        AisinoHelper.printCustom(salesReceipt.lineBreak, align = PrintAlignEnum.CENTER)
        repeat(4) { AisinoHelper.printCustom(salesReceipt.lineBreak) }

        // All content calls come first, and then startPrinting and stopPrinting run back to back
        // to end the job.
        AisinoHelper.startPrinting()
        AisinoHelper.stopPrinting()
    }

    /**
     * Simple String Fields which will comprise of the PrintField parameter
     * @see buildSalesReceipt
     */
    private fun buildReceiptFields(
        sales: TractionSales,
        tractionBusiness: TractionBusiness,
        salesPayment: TractionSalesPayment?,
        fromSalesHistory: Boolean): List<PrintData.StringField> {
        val stringFields: MutableList<PrintData.StringField> = mutableListOf()

        // fromSalesHistory is passed through, so item amounts here match those on the other two
        // paths.
        val salesReceipt = buildSalesReceipt(sales, tractionBusiness, salesPayment, fromSalesHistory)

        // The same emptyString and dividerString instances are added to the list several times. A
        // single space stands for a blank line in this format.
        val emptyString = PrintData.StringField(
            header = PrintData.TextField(
                " "
            )
        )

        val dividerString = PrintData.StringField(
            header = PrintData.TextField(
                salesReceipt.divider
            )
        )

        // Business Header

        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.businessName)))
        // Header fields pass no align argument and take TextField's default, while table rows use
        // "left" and money lines use "right".
        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.address)))
        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.businessPhone)))

        stringFields.add(emptyString)

        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.receiptTitle)))

        stringFields.add(emptyString)

        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.receiptNo)))
        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.customerName)))
        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.dateOfPayment)))
        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.paymentMethod)))

        stringFields.add(emptyString)

        // Orders
        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.tableHeader, align = "left")))
        stringFields.add(dividerString)

        salesReceipt.salesItem.forEach { item ->
            stringFields.add(PrintData.StringField(header = PrintData.TextField(item, align = "left")))
        }

        stringFields.add(emptyString)

        // Others
        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.salesSummary)))

        // This divider closes the item section, after the summary, just as on the other two paths.
        stringFields.add(dividerString)

        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.total, align = "right")))
        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.discount, align = "right")))
        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.balance, align = "right")))
        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.amountPaid, align = "right")))

        stringFields.add(emptyString)

        stringFields.add(PrintData.StringField(header = PrintData.TextField(salesReceipt.salesAgent)))

        stringFields.add(emptyString)

        // The footer text here is the same as on the Bluetooth and Aisino paths.
        stringFields.add(PrintData.StringField(header = PrintData.TextField("Powered by Traction")))
        stringFields.add(PrintData.StringField(header = PrintData.TextField("www.valnovia.co")))

        return stringFields
    }

    /**
     * Build a receipt that will be used in all the different custom print methods
     * @see SalesReceipt
     */
    private fun buildSalesReceipt(
        sales: TractionSales,
        business: TractionBusiness,
        salesPayment: TractionSalesPayment?,
        isFromSalesHistory: Boolean,
        businessLogo: Bitmap? = null
    ): SalesReceipt {
        // Date, amount and receipt number each prefer the payment record and fall back to the sale
        // on their own. The payment's date is used as it is, while the sale's offlineDate is
        // formatted by toFriendlyDateWithTime. For example, a payment of 5000.0 against a sale
        // that tendered 8000.0 shows 5000.0 as the amount paid.
        val dateOfPayment: String = salesPayment?.date
            ?: toFriendlyDateWithTime(sales.offlineDate)
        val amountPaid: Double = salesPayment?.amount
            ?: sales.amountTendered
        // The balance always comes from the sale, even when a payment record is given.
        val balanceLeft: Double = sales.balance
        val receiptNo: String? = salesPayment?.receiptNumber
            ?: sales.receiptNumber
        // The first PaymentOptionEnums entry whose key equals the chosen method supplies the
        // title. When no key matches, the result is null.
        val paymentMethod = PaymentOptionEnums.values().firstOrNull {
            // The key is worked out again inside the lambda for each enum value, and the payment
            // record's method wins over the sale's.
            val paymentMethod = salesPayment?.paymentMethod
                ?: sales.paymentMethod
            it.key == paymentMethod
        }?.title
        // Runs only when a logo is passed. The Accelerex path passes none.
        val logo = businessLogo?.toGrayscale()

        val orders: MutableList<String> = mutableListOf()
        sales.items.forEach {
            // Item names are shortened by truncateString and then capitalized before layout.
            val title = it.name.truncateString().capitalize()
            val quantity = it.quantity
            // From Sales History, item.price is treated as a unit price and multiplied by the
            // quantity. For example, price 250.0 with quantity 3 prints 750.0; otherwise 250.0 is
            // printed as it is.
            val price =
                if (isFromSalesHistory) (it.price * quantity)
                else it.price
            val amount = (price).toAmount()
            // A row is the quantity, "x", three spaces, the title, three spaces and the amount,
            // for example "3x   Rice   " followed by the toAmount text. Columns are separated by
            // spaces, not padded, so a longer title pushes the amount to the right.
            val full = String.format("%dx%s%s%s%s", quantity, "   ", title, "   ", amount)
            orders.add(full)
        }

        // Several strings carry a leading or trailing "\n", which gives them blank lines on the
        // Bluetooth and Aisino paths. Money lines get a literal "N" before the toAmount text. The
        // address joins street, state and country with single spaces. salesSummary counts entries
        // in sales.items rather than summing quantities, so two items of quantity 3 each give "2x
        // Item(s) Sold".
        return SalesReceipt(
            businessLogo = logo,
            businessName = String.format("\n%s", business.name),
            address = String.format("%s %s %s", business.street, business.state, business.country),
            receiptTitle = String.format("%sSALES RECEIPT%s", "\n", "\n"),
            businessPhone = business.phone,
            dateOfPayment = String.format("Date: %s", dateOfPayment),
            amountPaid = String.format("Amount Paid: %s%s", "N", amountPaid.toAmount()),
            balance = String.format("Balance: %s%s", "N", (balanceLeft).toAmount()),
            receiptNo = String.format("Receipt No: %s", receiptNo),
            paymentMethod = String.format("Paid By: %s", paymentMethod),
            customerName = if (sales.customerName.isNotEmpty()) String.format("Customer Name: %s", sales.customerName.capitalize()) else "",
            tableHeader = String.format("\nQTY%sItem Description%sPrice", "   ", "   "),
            salesItem = orders,
            salesSummary = String.format("\n%dx Item(s) Sold", sales.items.size),
            total = String.format("Total: %s%s", "N", sales.totalPrice.toAmount()),
            discount = String.format("Discount: %s%s", "N", sales.discount.toAmount()),
            salesAgent = String.format("\nSold By: %s\n", sales.salesAgent),
            divider = "________________________________",
            lineBreak = "\n"
        )
    }
}
