/*
 * Turns one card payment record and the business's details into a printed purchase receipt, on
 * either a Bluetooth printer through PrinterUtil or an Aisino terminal through AisinoHelper. Both
 * print paths first call buildTransactionReceipt, which formats every label and value into a
 * TransactionReceipt. They then emit its fields in the same top-to-bottom order, with the
 * grayscale logo first when one is given. One check, success(statusCode), sets both the
 * APPROVED/DECLINED heading and whether the reason line appears. Each path finishes with its
 * device's closing call: cutPaper, or startPrinting followed by stopPrinting.
 */
package co.renmeto.traction.factory.receipt

import android.graphics.Bitmap

import co.renmeto.data.exts.success
import co.renmeto.data.room.objects.ExternalPOSPayment
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.paymentReceiptDate
import co.renmeto.traction.exts.paymentReceiptTime
import co.renmeto.traction.exts.slashString
import co.renmeto.traction.exts.toAmount
import co.renmeto.traction.exts.toGrayscale
import co.renmeto.traction.factory.models.data.TransactionReceipt
import co.renmeto.traction.factory.models.data.accelerex.PrintData
import co.renmeto.traction.utils.PrintAlignEnum
import co.renmeto.traction.utils.PrintSizeEnum
import co.renmeto.traction.utils.aisino.AisinoHelper
import co.renmeto.traction.utils.printing.PrinterUtil

/**
 * Holds the business, the payment and the copy label for a single receipt. copyType is printed
 * verbatim under the status heading, and logo is skipped entirely when null.
 */
class TransactionReceiptFactory(private val tractionBusiness: TractionBusiness,
                                private val paymentDetail: ExternalPOSPayment, private val copyType:String,
                                val logo: Bitmap? = null): PrintReceiptFactory {

    override fun printWithBluetooth() {
        // Runs before the receipt is built and before the logo, so it comes ahead of every line
        // this receipt sends.
        PrinterUtil.printNorm()
        val transactionReceipt = buildTransactionReceipt(tractionBusiness, paymentDetail, copyType)
        logo?.let {
            PrinterUtil.printCustomBitmap(it.toGrayscale())
        }

        // Size 2 is used only for the business name, the status block and the amount. Align 1 goes
        // to the header and footer lines and align 0 to the label/value lines, matching the lines
        // the Aisino path centres.
        PrinterUtil.printCustom(transactionReceipt.lineBreak, 1,1)//size, align
        PrinterUtil.printCustom(transactionReceipt.businessName, 2,1)
        PrinterUtil.printCustom(transactionReceipt.address, 1, 1)
        PrinterUtil.printCustom(transactionReceipt.status, 2,1)
        PrinterUtil.printCustom(transactionReceipt.copyType,1,1)
        PrinterUtil.printCustom(transactionReceipt.divider,1,1)
        PrinterUtil.printCustom(transactionReceipt.terminalNo,1,0)
        PrinterUtil.printCustom(transactionReceipt.transactionDate,1,0)
        PrinterUtil.printCustom(transactionReceipt.timeOfTransaction,1,0)
        PrinterUtil.printCustom(transactionReceipt.cardPan,1,0)
        PrinterUtil.printCustom(transactionReceipt.authNo,1,0)
        PrinterUtil.printCustom(transactionReceipt.cardType,1,0)
        PrinterUtil.printCustom(transactionReceipt.rrn,1,0)
        PrinterUtil.printCustom(transactionReceipt.stan,1,0)
        PrinterUtil.printCustom(transactionReceipt.cardExpiryDate, 1,0)
        // isFailedPayment is the negation of success(statusCode), so the Reason line prints only
        // on declined receipts.
        if(transactionReceipt.isFailedPayment)
            PrinterUtil.printCustom(transactionReceipt.reasonForFailure, 1,0)
        PrinterUtil.printCustom(transactionReceipt.lineBreak,1,1)
        PrinterUtil.printCustom(transactionReceipt.starDivider,1,1)
        PrinterUtil.printCustom(transactionReceipt.amount,2,1)
        PrinterUtil.printCustom(transactionReceipt.starDivider,1,1)
        PrinterUtil.printCustom(transactionReceipt.specialMessage,1,1)
        PrinterUtil.printCustom("Powered by Sample Vendor", 1,1)
        PrinterUtil.printCustom("www.vendor.example",0,1)

        PrinterUtil.cutPaper()
    }

    override fun printWithAccelerexDevice(): PrintData.PrintObject {
        return PrintData.PrintObject(arrayListOf())
    }

    override fun printWithAisinoDevice() {
        val transactionReceipt = buildTransactionReceipt(tractionBusiness, paymentDetail, copyType)
        logo?.let {
            AisinoHelper.printBitmap(it.toGrayscale())
        }
        // NORMAL_BOLD plays the role of size 2 here. Unlike the Bluetooth path, the leading
        // lineBreak comes after the status rather than before the name, and field lines use the
        // helper's default size and alignment.
        AisinoHelper.printCustom(transactionReceipt.businessName, PrintSizeEnum.NORMAL_BOLD, PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(transactionReceipt.address, align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(transactionReceipt.status, PrintSizeEnum.NORMAL_BOLD, PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(transactionReceipt.lineBreak)
        AisinoHelper.printCustom(transactionReceipt.copyType,align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(transactionReceipt.divider,align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(transactionReceipt.terminalNo)
        AisinoHelper.printCustom(transactionReceipt.transactionDate)
        AisinoHelper.printCustom(transactionReceipt.timeOfTransaction)
        AisinoHelper.printCustom(transactionReceipt.cardPan)
        AisinoHelper.printCustom(transactionReceipt.authNo)
        AisinoHelper.printCustom(transactionReceipt.cardType)
        AisinoHelper.printCustom(transactionReceipt.rrn)
        AisinoHelper.printCustom(transactionReceipt.stan)
        AisinoHelper.printCustom(transactionReceipt.cardExpiryDate)
        if(transactionReceipt.isFailedPayment)
            AisinoHelper.printCustom(transactionReceipt.reasonForFailure)
        AisinoHelper.printCustom(transactionReceipt.lineBreak,align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(transactionReceipt.starDivider,align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(transactionReceipt.amount,PrintSizeEnum.NORMAL_BOLD,PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(transactionReceipt.starDivider,align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(transactionReceipt.specialMessage,align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom(transactionReceipt.lineBreak)
        AisinoHelper.printCustom("Powered by Sample Vendor", align = PrintAlignEnum.CENTER)
        AisinoHelper.printCustom("www.vendor.example",align = PrintAlignEnum.CENTER)
        // Feed blank lines so the receipt clears the cutter
        for(i in 0..3) AisinoHelper.printCustom(transactionReceipt.lineBreak)
        // startPrinting comes after every printCustom call, including the four feed lines from the
        // inclusive 0..3 range, and stopPrinting follows it.
        AisinoHelper.apply {
            startPrinting()
            stopPrinting()
        }
    }

    /**
     * Builds each field as a finished line of text: a label, then runs of four-space strings to
     * push the value right, then the payment value. For terminalId T123 the result is "\nTerminal
     * No:" followed by nine spaces and T123; the leading newline leaves a blank line under the
     * divider.
     */
    private fun buildTransactionReceipt(business: TractionBusiness, paymentDetail: ExternalPOSPayment,
                                        copyType: String):TransactionReceipt {

        val terminalNo = String.format("\nTerminal No: %s%s%s", "    ", "    ", paymentDetail.terminalId)
        val transactionDate = String.format("Transaction Date:%s%s", "    ", paymentReceiptDate(paymentDetail.dateTime))
        val transactionTime = String.format("Transaction Time:%s%s", "    ", paymentReceiptTime(paymentDetail.dateTime))
        val cardPan = String.format("Card PAN: %s%s", "    ", paymentDetail.maskedPan)
        val authNo = String.format("Auth No: %s%s%s%s", "    ", "    ",
            "    ", paymentDetail.authCode)
        // Joins the card type and the capitalized app label with a single space after the padding.
        val cardType = String.format("Card Type: %s%s %s", "    ", paymentDetail.cardType, paymentDetail.appLabel.capitalize())
        val rrn = String.format("RRN:   %s%s%s%s", "    ", "    ",
            "    ", paymentDetail.rrn)
        val stan = String.format("STAN:%s%s%s%s%s%s", "    ",
            "    ", "    ", "    ", "    ", paymentDetail.stan)
        // The expiry value is passed through slashString before printing, rather than printed raw
        // like the other fields.
        val expiryDate = String.format("Expiry:   %s%s%s%s%s",
                "    ", "    ", "    ",
                "    ", slashString(paymentDetail.cardExpireDate))

        // success is called twice on the same statusCode, here and for the failed flag below, so
        // the heading and the reason line always agree.
        val status = if(success(paymentDetail.statusCode)) "Approved" else "Declined"
        val transactionStatus = status.uppercase()

        // Arguments are positional and must stay in the TransactionReceipt constructor's order.
        // The address ends in a newline, and the status becomes "\nPURCHASE\nAPPROVED\n" or its
        // DECLINED form. The amount is toAmount() followed by " NGN". The last four are the star
        // divider, the underscore divider, the single-newline lineBreak and the thank-you message
        // wrapped in newlines.
        return TransactionReceipt(
            business.name,
            String.format("%s %s %s\n",  business.street, business.state,
                business.country),
            String.format("\nPURCHASE\n%s\n", transactionStatus), copyType,
            terminalNo, transactionDate, transactionTime,
            cardPan, authNo, cardType, rrn, stan, expiryDate, !success(paymentDetail.statusCode),
            String.format("Reason:  %s", paymentDetail.message), String.format("%s NGN", paymentDetail.amount.toAmount()),
            "*********************",
            "_______________________________", "\n",
            String.format("%sThank You For Your Purchase%s",
                "\n", "\n")
        )

    }
}
