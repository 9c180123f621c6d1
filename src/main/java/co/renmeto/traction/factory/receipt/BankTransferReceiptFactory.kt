/*
 * Builds and prints a receipt for a bank-transfer payment on three kinds of printer. Each print
 * path first turns the business and payment into labelled text lines through
 * buildBankTransferReceipt, then sends those lines on. The Bluetooth path writes them through
 * PrinterUtil, the Accelerex path returns them as a PrintObject for the caller, and the Aisino
 * path queues them through AisinoHelper. The Bluetooth and Aisino paths print a grayscale logo
 * first and end with a footer, while the Accelerex fields carry no logo. No state is shared
 * between calls beyond the two constructor values.
 */
package co.renmeto.traction.factory.receipt

import android.graphics.BitmapFactory
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.toDayMonthYearDDMMMYYYY
import co.renmeto.traction.exts.toGrayscale
import co.renmeto.traction.factory.models.data.BankTransferReceipt
import co.renmeto.traction.factory.models.data.accelerex.PrintData
import co.renmeto.traction.utils.PrintAlignEnum
import co.renmeto.traction.utils.aisino.AisinoHelper
import co.renmeto.traction.utils.printing.PrinterUtil

/**
 * Holds the business and payment that the receipt describes. Each print method rebuilds the
 * receipt from them, so one instance can print the same receipt more than once.
 */
class BankTransferReceiptFactory(
    private val tractionBusiness: TractionBusiness,
    private val payment: TractionPayment
) : PrintReceiptFactory {

    /**
     * printNorm comes first and cutPaper comes last, so the paper is cut only after the footer.
     * The body lines all pass 1, 0 to printCustom, while the two footer lines pass 0, 1.
     */
    override fun printWithBluetooth() {
        val receipt = buildBankTransferReceipt(tractionBusiness, payment)
        PrinterUtil.printNorm()
        // The logo is decoded from the app resources on every print and converted to grayscale
        // before it is sent to the printer.
        val logoDrawable = BitmapFactory.decodeResource(RenmeTo.tApp.resources, R.drawable.ic_traction_logo_5)
        val grayscaleBitmap = logoDrawable.toGrayscale()
        PrinterUtil.printCustomBitmap(grayscaleBitmap)
        PrinterUtil.printCustom(receipt.merchantName, 1, 0)
        PrinterUtil.printCustom(receipt.address, 1, 0)
        PrinterUtil.printCustom(receipt.amount, 1, 0)
        PrinterUtil.printCustom(receipt.date, 1, 0)
        PrinterUtil.printCustom(receipt.sourceBank, 1, 0)
        PrinterUtil.printCustom(receipt.accountName, 1, 0)
        PrinterUtil.printCustom(receipt.status, 1, 0)
        PrinterUtil.printCustom(receipt.remark, 1, 0)
        PrinterUtil.printCustom("\n\nPowered by Northwind", 0, 1)
        PrinterUtil.printCustom("www.northwind.example\n", 0, 1)
        PrinterUtil.cutPaper()
    }

    /**
     * Nothing is printed here. The whole receipt goes back as one PrintField with an empty label,
     * and its string fields hold every line.
     */
    override fun printWithAccelerexDevice(): PrintData.PrintObject {
        val printFields = ArrayList<PrintData.PrintField>()
        printFields.add(
            PrintData.PrintField(
                "",
                stringFields = buildAccelerexReceiptFields(tractionBusiness, payment)
            )
        )
        return PrintData.PrintObject(printFields)
    }

    /**
     * Unlike the Bluetooth path, the logo is printed before the receipt is built. Extra newlines
     * separate the address from the amount and the status from the remark. Only the footer lines
     * pass CENTER alignment, and startPrinting then stopPrinting are called once, after everything
     * is queued.
     */
    override fun printWithAisinoDevice() {
        val logoDrawable = BitmapFactory.decodeResource(RenmeTo.tApp.resources, R.drawable.ic_traction_logo_5)
        AisinoHelper.printBitmap(logoDrawable.toGrayscale())
        val receipt = buildBankTransferReceipt(tractionBusiness, payment)
        AisinoHelper.printCustom(receipt.merchantName)
        AisinoHelper.printCustom(receipt.address)
        AisinoHelper.printCustom("\n")
        AisinoHelper.printCustom(receipt.amount)
        AisinoHelper.printCustom(receipt.date)
        AisinoHelper.printCustom(receipt.sourceBank)
        AisinoHelper.printCustom(receipt.accountName)
        AisinoHelper.printCustom(receipt.status)
        AisinoHelper.printCustom("\n")
        AisinoHelper.printCustom(receipt.remark)
        AisinoHelper.printCustom(
            "\n\nPowered by Northwind",
            align = PrintAlignEnum.CENTER
        )
        AisinoHelper.printCustom(
            "www.northwind.example\n",
            align = PrintAlignEnum.CENTER
        )

        // feed four blank lines after the footer
        for (i: Int in 0..3) {
            // receipt.lineBreak is the "\n" that buildBankTransferReceipt passes last, and the
            // range 0..3 runs the loop four times.
            AisinoHelper.printCustom(receipt.lineBreak)
        }
        AisinoHelper.startPrinting()
        AisinoHelper.stopPrinting()
    }

    /**
     * Keeps the same line order as the other paths, and every receipt line is a left-aligned
     * header with an empty body. A divider follows the address, the account name and the remark.
     * The footer uses size "small" and leaves alignment at its default.
     */
    private fun buildAccelerexReceiptFields(
        business: TractionBusiness,
        payment: TractionPayment
    ): List<PrintData.StringField> {

        val stringFields = arrayListOf<PrintData.StringField>()

        // One divider instance is added three times. Its header is a single space, so it takes up
        // a row without any text.
        val divider = PrintData.StringField(
            header = PrintData.TextField(" "),
            body = PrintData.TextField(),
        )

        val receipt = buildBankTransferReceipt(business, payment)
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(receipt.merchantName, "left"),
                body = PrintData.TextField(),
            )
        )
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(receipt.address, "left"),
                body = PrintData.TextField(),
            )
        )

        //add divider
        stringFields.add(divider)

        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(receipt.amount, "left"),
                body = PrintData.TextField(),
            )
        )
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(receipt.date, "left"),
                body = PrintData.TextField(),
            )
        )
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(receipt.sourceBank, "left"),
                body = PrintData.TextField(),
            )
        )
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(receipt.accountName, "left"),
                body = PrintData.TextField(),
            )
        )

        //add divider
        stringFields.add(divider)

        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(receipt.status, "left"),
                body = PrintData.TextField(),
            )
        )
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(receipt.remark, "left"),
                body = PrintData.TextField(),
            )
        )

        //add divider
        stringFields.add(divider)

        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(
                    "Powered by Northwind",
                    size = "small"
                ),
                body = PrintData.TextField(),
            )
        )
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(
                    "www.northwind.example",
                    size = "small"
                ),
                body = PrintData.TextField(),
            )
        )
        return stringFields
    }

    /**
     * Prefixes each value with its label. The address and the account name end in "\n" and so
     * carry their own trailing line break. For example, street "12 Oak Rd", state "Lagos" and
     * country "Nigeria" give "Address: 12 Oak Rd Lagos Nigeria\n". A null value passed to %s
     * prints as the text "null".
     */
    private fun buildBankTransferReceipt(
        business: TractionBusiness,
        payment: TractionPayment
    ): BankTransferReceipt {

        val merchantName = String.format(
            "Merchant Name: %s", business.name
        )
        val address = String.format(
            "Address: %s %s %s\n",
            business.street,
            business.state,
            business.country,
        )
        // The "N" is a separate %s argument placed before the amount, and %s applies no number
        // formatting. An amountPaid of 2500 therefore gives "Amount: N2500".
        val amount = String.format(
            "Amount: %s%s",
            "N", payment.amountPaid,
        )
        val date = String.format(
            "Date: %s", toDayMonthYearDDMMMYYYY(payment.dateOfPaymentByCustomer),
        )
        val sourceBank = String.format(
            "Source Bank: %s", payment.paymentLogDetails.bankDetails.bankName,
        )
        val accountName = String.format(
            "Account Name: %s\n", payment.paymentLogDetails.bankDetails.accountName,
        )
        val status = String.format(
            "Status: %s", capitalize(payment.paymentStatus),
        )
        val remark = String.format(
            "Remark: %s", payment.paymentLogDetails.transactionRemark,
        )

        // The final "\n" becomes lineBreak, which the Aisino path repeats after the footer.
        return BankTransferReceipt(
            merchantName,
            address,
            amount,
            date,
            sourceBank,
            accountName,
            status,
            remark,
            "\n"
        )
    }
}
