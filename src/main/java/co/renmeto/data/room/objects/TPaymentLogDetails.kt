/*
 * Groups the details of one logged payment into a single Java-serializable object, with each
 * nested part defaulting to its own empty instance so no field starts out null.
 */
package co.renmeto.data.room.objects

import java.io.Serializable

class TPaymentLogDetails(
        var dateCustomerPaid: String = "",
        var customerDetails: PaymentCustomerDetail = PaymentCustomerDetail(),
        var businessDetails: PaymentBusinessDetails = PaymentBusinessDetails(),
        var paymentDetails: TPaymentDetails = TPaymentDetails(),
        var salesDetails: PaymentSalesDetails = PaymentSalesDetails(),
        var bankDetails: PaymentBankDetails = PaymentBankDetails(),
        var transactionRemark: String = "",
        var terminalDetails: TPaymentTerminalDetails = TPaymentTerminalDetails())
    : Serializable
