/*
 * Prints an end-of-day report on a Bluetooth printer through PrinterUtil. The calls are made in
 * the order the lines should appear on paper: logo, title, date and business header, a table with
 * one row per payment, totals, footer, and finally a paper cut. eodReference masks bank and card
 * numbers for each row.
 */
package co.renmeto.traction.utils

import android.graphics.BitmapFactory

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.to24HRTimeString
import co.renmeto.traction.exts.toSimpleDateString
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.utils.printing.PrinterUtil

object EodReceiptFactory {

    fun printBluetoothFullReceipt(todayDate: Long, tractionBusiness: TractionBusiness, eodPayments: List<TractionPayment>) {

        PrinterUtil.printNorm()

        // The logo is decoded from the app's resources on every call, before anything after the
        // title is printed.
        val logo = BitmapFactory.decodeResource(RenmeTo.tApp.resources, R.drawable.ic_traction_logo_5);
        PrinterUtil.printCustomBitmap(logo);
        PrinterUtil.printCustom("DETAILED EOD REPORT\n", 1, 1)

        val printDate = "Date: ${todayDate.toSimpleDateString()}"
        val businessName = "Business: ${tractionBusiness.name}"
        val businessAddress = "Address: ${tractionBusiness.street} ${tractionBusiness.state} ${tractionBusiness.country}"

        PrinterUtil.printCustom(printDate, 1, 0)
        PrinterUtil.printCustom(businessName, 1, 0)
        PrinterUtil.printCustom(businessAddress, 1, 0)

        PrinterUtil.printCustom("\n", 0, 1)

        // Header columns are separated by six spaces each; the row format below uses single
        // spaces, so the columns do not line up strictly.
        val sales = String.format("TIME%sREFERENCE%sAMOUNT", "      ", "      ")
        PrinterUtil.printCustom(sales, 1, 1)
        PrinterUtil.printCustom("-------------------------------", 1, 1)

        eodPayments.forEach {
            val eodReference = eodReference(it)
            // Each row is time, reference and amount with two decimals, for example an amountPaid
            // of 1500.5 prints as "N1500.50".
            val entry = String.format("%s %s %s%.2f", it.offlineDate.to24HRTimeString(), eodReference, "N", it.amountPaid)
            PrinterUtil.printCustom(entry, PrintSizeEnum.NORMAL_BOLD, PrintAlignEnum.LEFT)
        }

        PrinterUtil.printCustom("-------------------------------", 1, 1)
        // Counts every entry in eodPayments as given; nothing is filtered here, so an empty list
        // prints 0 and an amount of "N0.00".
        val totalVolume = String.format("TOTAL APPROVED: %d", eodPayments.size)
        PrinterUtil.printCustom(totalVolume, 1, 0)

        val totalAmount = String.format("AMOUNT: %s%.2f", "N", eodPayments.sumOf { it.amountPaid })
        PrinterUtil.printCustom(totalAmount, 1, 0)
        PrinterUtil.printCustom("-------------------------------", 1, 1)
        PrinterUtil.printCustom("\n\nPowered by Paylane", 0, 1)
        PrinterUtil.printCustom("www.paylane.example\n", 0, 1)
        PrinterUtil.cutPaper()

    }

    /**
     * Bank transfer and fixed account payments show "B****" plus the last four digits of the
     * account number. POS payments show "P****" plus the last four digits of the card. All other
     * methods show the raw payment reference. Matching is case-insensitive, and takeLast keeps the
     * whole number if it is shorter than four, so "0123456789" becomes "B****6789".
     */
    private fun eodReference(payment: TractionPayment): String {
        return if (payment.paymentMethod.equals(PaymentOptionEnums.BANK_TRANSFER.key, true) || payment.paymentMethod.equals(PaymentOptionEnums.FIXED_ACCOUNT.key, true)) {
            String.format("B****%s", payment.paymentLogDetails.bankDetails.accountNumber.takeLast(4))
        } else {
            if (payment.paymentMethod.equals(PaymentOptionEnums.POS.key, true)) {
                String.format("P****%s", payment.paymentLogDetails.paymentDetails.cardNumber.takeLast(4))
            } else {
                payment.paymentReference
            }
        }
    }

}
