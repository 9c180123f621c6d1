/*
 * Turns one business's list of payments for a given date into a detailed end-of-day report and
 * prints it on one of three back ends. Each public print method first calls
 * buildEodTransactionReceipt, which formats the constructor's date, business and payments into
 * ready-made strings and decodes the logo. It then emits those strings in a fixed order: to
 * PrinterUtil over Bluetooth, to AisinoHelper, or wrapped as PrintData fields for an Accelerex
 * device. The per-method subtotals read the class field eodPayments, not the builder's parameter,
 * so they agree with the rows only because every caller passes the fields.
 */
package co.renmeto.traction.factory.receipt

import android.graphics.BitmapFactory
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.to24HRTimeString
import co.renmeto.traction.exts.toSimpleDateString
import co.renmeto.traction.factory.models.data.EodTransactionReceipt
import co.renmeto.traction.factory.models.data.accelerex.PrintData
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.utils.PrintAlignEnum
import co.renmeto.traction.utils.PrintSizeEnum
import co.renmeto.traction.utils.aisino.AisinoHelper
import co.renmeto.traction.utils.printing.PrinterUtil

/**
 * Holds only the values given at construction; every print call rebuilds the whole receipt from
 * them, so nothing is cached between calls.
 */
class EodTransactionReceiptFactory(
    val todayDate: Long,
    val tractionBusiness: TractionBusiness,
    val eodPayments: List<TractionPayment>
) : PrintReceiptFactory {
    /**
     * This function prints receipt to thermal printer using bluetooth or
     * internal
     */
    override fun printWithBluetooth() {
        val eodTransactionReceipts = buildEodTransactionReceipt(
            todayDate, tractionBusiness, eodPayments
        )
        // Called once, before the logo or any text is sent.
        PrinterUtil.printNorm()

        // BitmapFactory.decodeResource returns null when the image cannot be decoded, and in that
        // case the report prints without a logo.
        eodTransactionReceipts.logo?.let { PrinterUtil.printCustomBitmap(it) }
        PrinterUtil.printCustom(eodTransactionReceipts.receiptTitle, align = PrintAlignEnum.CENTER)
        PrinterUtil.printCustom(eodTransactionReceipts.eodDate)
        PrinterUtil.printCustom(eodTransactionReceipts.businessName)
        PrinterUtil.printCustom(eodTransactionReceipts.stores)
        PrinterUtil.printCustom(eodTransactionReceipts.tableHeader)
        // The same divider string brackets the transaction rows and closes the totals block, so it
        // appears three times.
        PrinterUtil.printCustom(
            eodTransactionReceipts.divider,
            align = PrintAlignEnum.CENTER
        )
        // One printed line per payment, in list order; an empty list leaves the two dividers
        // directly adjacent.
        eodTransactionReceipts.transactions.forEach {
            PrinterUtil.printCustom(it)
        }
        PrinterUtil.printCustom(
            eodTransactionReceipts.divider,
            align = PrintAlignEnum.CENTER
        )
        PrinterUtil.printCustom(eodTransactionReceipts.totalApproved)
        PrinterUtil.printCustom(eodTransactionReceipts.approvedAmount)
        PrinterUtil.printCustom(eodTransactionReceipts.amountPOS)
        PrinterUtil.printCustom(eodTransactionReceipts.amountBankTransfer)
        PrinterUtil.printCustom(eodTransactionReceipts.amountOnline)
        PrinterUtil.printCustom(
            eodTransactionReceipts.divider,
            align = PrintAlignEnum.CENTER
        )
        // The embedded leading and trailing newlines feed blank space around the footer before the
        // cut; the Aisino path uses separate lineBreak lines instead.
        PrinterUtil.printCustom(
            "\nPowered by Ledgerline",
            PrintSizeEnum.SMALL,
            PrintAlignEnum.CENTER
        )
        PrinterUtil.printCustom(
            "www.ledgerline.example\n",
            PrintSizeEnum.SMALL,
            PrintAlignEnum.CENTER
        )
        PrinterUtil.cutPaper()
    }

    /**
     * This function builds the print object for an Accelerex device
     */
    override fun printWithAccelerexDevice(): PrintData.PrintObject {
        // The whole report goes into a single PrintField with an empty label, and its content is
        // the ordered list of string fields.
        val printFields = ArrayList<PrintData.PrintField>().apply {
            add(
                PrintData.PrintField(
                    "",
                    stringFields = buildAccelerexReceiptFields(todayDate, tractionBusiness, eodPayments)
                )
            )
        }
        return PrintData.PrintObject(printFields)
    }

    /**
     * Same content order as the Bluetooth path, but with extra lineBreak lines around the header
     * block, no small footer size and no paper cut.
     */
    override fun printWithAisinoDevice() {
        val eodTransactionReceipts = buildEodTransactionReceipt(
            todayDate, tractionBusiness, eodPayments
        )
        eodTransactionReceipts.logo?.let { AisinoHelper.printBitmap(it) }
        AisinoHelper.printCustom(eodTransactionReceipts.receiptTitle, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(eodTransactionReceipts.lineBreak, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(eodTransactionReceipts.eodDate)
        AisinoHelper.printCustom(eodTransactionReceipts.businessName)
        AisinoHelper.printCustom(eodTransactionReceipts.stores)
        AisinoHelper.printCustom(eodTransactionReceipts.lineBreak, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(eodTransactionReceipts.tableHeader)
        AisinoHelper.printCustom(
            eodTransactionReceipts.divider,
            align = PrintAlignEnum.CENTER
        )
        eodTransactionReceipts.transactions.forEach {
            AisinoHelper.printCustom(it)
        }
        AisinoHelper.printCustom(
            eodTransactionReceipts.divider,
            align = PrintAlignEnum.CENTER
        )
        AisinoHelper.printCustom(eodTransactionReceipts.totalApproved)
        AisinoHelper.printCustom(eodTransactionReceipts.approvedAmount)
        AisinoHelper.printCustom(eodTransactionReceipts.amountPOS)
        AisinoHelper.printCustom(eodTransactionReceipts.amountBankTransfer)
        AisinoHelper.printCustom(eodTransactionReceipts.amountOnline)
        AisinoHelper.printCustom(
            eodTransactionReceipts.divider,
            align = PrintAlignEnum.CENTER
        )
        AisinoHelper.printCustom(eodTransactionReceipts.lineBreak)
        AisinoHelper.printCustom(
            "Powered by Ledgerline",
            align = PrintAlignEnum.CENTER
        )
        AisinoHelper.printCustom(
            "www.ledgerline.example",
            align = PrintAlignEnum.CENTER
        )
        AisinoHelper.printCustom(eodTransactionReceipts.lineBreak, align = PrintAlignEnum.CENTER)

        // 0..3 is inclusive, so four extra line breaks are added after the footer.
        for (i in 0..3) {
            AisinoHelper.printCustom(eodTransactionReceipts.lineBreak)
        }
        // startPrinting is called only after every line has been passed to printCustom, and
        // stopPrinting follows it immediately.
        AisinoHelper.startPrinting()
        AisinoHelper.stopPrinting()
    }

    /**
     * This function creates a list of receipt fields ie brand,date,transaction_details
     * specifically for Accelerex usage
     * @param todayDate long
     * @param tractionBusiness TractionBusiness
     * @param eodPayments List<TractionPayment> ie. payments for the day
     */
    private fun buildAccelerexReceiptFields(
        todayDate: Long,
        tractionBusiness: TractionBusiness,
        eodPayments: List<TractionPayment>
    ): List<PrintData.StringField> {
        val stringFields = ArrayList<PrintData.StringField>()
        val eodTransactionReceipts = buildEodTransactionReceipt(
            todayDate, tractionBusiness, eodPayments
        )
        // This one instance is added at several positions; its single-space header yields a
        // visually blank row rather than a dropped one.
        val emptyField =
            PrintData.StringField(
                header = PrintData.TextField(" "),
                body = PrintData.TextField()
            )
        val dividerField = PrintData.StringField(
            header = PrintData.TextField(eodTransactionReceipts.divider),
            body = PrintData.TextField()
        )
        // The title and footer fields are built without the "left" argument, unlike every body row
        // below.
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(eodTransactionReceipts.receiptTitle),
                body = PrintData.TextField()
            )
        )
        stringFields.add(emptyField)
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(eodTransactionReceipts.eodDate, "left"),
                body = PrintData.TextField()
            )
        )
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(eodTransactionReceipts.businessName, "left"),
                body = PrintData.TextField()
            )
        )
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(eodTransactionReceipts.stores, "left"),
                body = PrintData.TextField()
            )
        )
        stringFields.add(emptyField)
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(eodTransactionReceipts.tableHeader, "left"),
                body = PrintData.TextField()
            )
        )
        stringFields.add(dividerField)
        // Each transaction row becomes its own left-aligned field, in the same order as the
        // payment list.
        eodTransactionReceipts.transactions.forEach {
            stringFields.add(
                PrintData.StringField(
                    header = PrintData.TextField(it, "left"),
                    body = PrintData.TextField()
                )
            )
        }
        stringFields.add(dividerField)
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(eodTransactionReceipts.totalApproved, "left"),
                body = PrintData.TextField()
            )
        )
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(eodTransactionReceipts.approvedAmount, "left"),
                body = PrintData.TextField()
            )
        )
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(eodTransactionReceipts.amountPOS, "left"),
                body = PrintData.TextField()
            )
        )
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(eodTransactionReceipts.amountBankTransfer, "left"),
                body = PrintData.TextField()
            )
        )
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField(eodTransactionReceipts.amountOnline, "left"),
                body = PrintData.TextField()
            )
        )
        stringFields.add(dividerField)
        stringFields.add(emptyField)
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField("Powered by Ledgerline"),
                body = PrintData.TextField()
            )
        )
        stringFields.add(
            PrintData.StringField(
                header = PrintData.TextField("www.ledgerline.example"),
                body = PrintData.TextField()
            )
        )
        return stringFields
    }

    /**
     * Builds an object wherein receipt items are preformatted according to specifications
     * @param todayDate long
     * @param tractionBusiness TractionBusiness
     * @param eodPayments List<TractionPayment>
     */
    private fun buildEodTransactionReceipt(
        todayDate: Long,
        tractionBusiness: TractionBusiness,
        eodPayments: List<TractionPayment>
    ): EodTransactionReceipt {
        // Decoded anew on every build, so each print call pays for one resource decode.
        val bmp = BitmapFactory.decodeResource(
            RenmeTo.tApp.resources,
            R.drawable.ic_traction_logo_5
        )
        val dateStr = String.format("Date: %s", todayDate.toSimpleDateString())
        val businessStr = String.format("Business: %s", tractionBusiness.name)
        // Columns are separated by fixed runs of spaces, four in the header and three in the rows,
        // not padded to a width, so long references shift the amount column.
        val tableHeaderString = String.format("TIME%sREFERENCE%sAMOUNT", "    ", "    ")
        val transactionStr = mutableListOf<String>()
        eodPayments.forEach {
            val eodRefNum = eodReference(it)
            // Example: a POS payment of 2500.0 with card ending 1234 gives "<time>   P ****1234
            // N2500.00". %.2f rounds to two decimals and uses the device's default locale for the
            // decimal separator.
            val transactionDetailStr = String.format(
                "%s%s%s%s%s%.2f", it.offlineDate.to24HRTimeString(), "   ", eodRefNum, "   ", "N",
                it.amountPaid
            )
            transactionStr.add(transactionDetailStr)
        }
        // Counts every payment in the list; no status filter is applied here.
        val approvedStr = String.format("TOTAL APPROVED: %d", eodPayments.size)
        // Sums all payments regardless of method. Example: POS 100, transfer 50 and one payment
        // with an unlisted method worth 30 give a total of 180, while the subtotals below add up
        // to only 150.
        val approvedAmount =
            String.format("AMOUNT(TOTAL): %s%.2f", "N", eodPayments.sumOf { it.amountPaid })
        val posAmount = String.format(
            "AMOUNT(POS): %s%.2f",
            "N",
            totalValueFromPaymentMethod(PaymentOptionEnums.POS.key)
        )
        // Bank transfer and fixed-account payments are merged into one figure, matching the "B"
        // grouping in eodReference.
        val transferAmount = String.format(
            "AMOUNT(TRANSFER): %s%.2f",
            "N",
            totalValueFromPaymentMethod(
                PaymentOptionEnums.BANK_TRANSFER.key
            ) + totalValueFromPaymentMethod(PaymentOptionEnums.FIXED_ACCOUNT.key)
        )
        val onlineAmount = String.format(
            "AMOUNT(ONLINE): %s%.2f",
            "N",
            totalValueFromPaymentMethod(PaymentOptionEnums.ONLINE_PAYMENT.key)
        )
        // toSet removes exact duplicates and keeps first-seen order before trim and capitalize are
        // applied, so names differing only in surrounding spaces or letter case still appear as
        // separate lines. With no payments the string is just the "Stores:" heading.
        val storeList = eodPayments.map { it.storeName }.toSet()
        val storeString = buildString {
            append("Stores:\n")
            storeList.forEach {
                append("${it.trim().capitalize()}\n")
            }
        }
        // Arguments are positional, so their order here decides which string lands in which
        // receipt field; the last two are the divider and the line break used by the print paths.
        return EodTransactionReceipt(
            bmp,
            "DETAILED EOD REPORT\n",
            businessStr,
            storeString,
            dateStr,
            tableHeaderString,
            transactionStr,
            approvedStr,
            approvedAmount,
            posAmount,
            transferAmount,
            onlineAmount,
            "________________________________",
            "\n"
        )
    }

    /**
     * This function returns a formatted payment reference based on the payment
     * method used
     * @param payment TractionPayment
     */
    private fun eodReference(payment: TractionPayment): String {
        // Branches are tested top to bottom, ignoring case. Transfer and fixed-account payments
        // use the account number, while POS and online payments use the card number. Example:
        // account "0123456789" gives "B ****6789". takeLast(4) returns the whole string when it is
        // shorter. Any other method prints its full paymentReference unmasked.
        return when {
            payment.paymentMethod.equals(PaymentOptionEnums.BANK_TRANSFER.key, true) ||
                    payment.paymentMethod.equals(
                        PaymentOptionEnums.FIXED_ACCOUNT.key,
                        true
                    ) -> {
                String.format(
                    "B ****%s",
                    payment.paymentLogDetails.bankDetails.accountNumber.takeLast(4)
                )
            }
            payment.paymentMethod.equals(PaymentOptionEnums.POS.key, true) -> {
                String.format(
                    "P ****%s",
                    payment.paymentLogDetails.paymentDetails.cardNumber.takeLast(4)
                )
            }
            payment.paymentMethod.equals(PaymentOptionEnums.ONLINE_PAYMENT.key, true) -> {
                String.format(
                    "O ****%s",
                    payment.paymentLogDetails.paymentDetails.cardNumber.takeLast(4)
                )
            }
            else -> {
                payment.paymentReference
            }
        }
    }

    /**
     * This function returns the total value of payments for the specified
     * payment method from the total eod payments list
     * @param paymentMethod String
     */
    private fun totalValueFromPaymentMethod(paymentMethod: String): Double {
        // Matches the key ignoring case, as eodReference compares methods. Payments whose stored
        // method equals the key in any letter case count toward that sum.
        return eodPayments.filter { it.paymentMethod.equals(paymentMethod, true) }
            .sumOf { it.amountPaid }
    }
}
