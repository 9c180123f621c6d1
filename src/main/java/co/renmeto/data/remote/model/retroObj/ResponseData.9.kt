package co.renmeto.data.remote.model.retroObj

import java.util.ArrayList

sealed class ResponseData{

    sealed class Invoice{

        /**
         * Open so InvoiceData can extend it. Every parameter has a default, so the JVM also gets a
         * no-argument constructor.
         */
        open class InvoiceCreate(
                var _id: String = "",
                var created_at: String = "",
                var invoice_status: String = "",
                var order_status: String = "",
                var pdfLink: String = "",

                var order_note: String = "",
                var sent: Boolean = false,
                var opened: Boolean = false,
                var sn:  Int = 0,
                var order_percent: Int = 0,
        ):NetworkRequest.CreateInvoice()

        data class InvoiceCreateDataObj(
                var invoice: InvoiceData = InvoiceData()
        )

        data class InvoiceDataObj(
                var invoice:ArrayList<InvoiceData> = ArrayList()
        )

        data class SendInvoiceDataObj(

                var _id: String = "",
                var business: String = "",

        )

        /**
         * Generated equals, hashCode and copy cover only Payments; fields inherited from
         * InvoiceCreate are ignored by them.
         */
        data class InvoiceData(

                var Payments: ArrayList<NetworkRequest.Payment> = ArrayList()
        ):InvoiceCreate()

        data class InvoiceSharableLinks(
                var payment_link: String = "",
                var pdf_link: String = "",
        )
    }
}
