/*
 * Shows a preview of one invoice. newInstance stores a preview type and an invoice id in the
 * arguments. onViewCreated reads them back, resets the view model's operation state, asks it to
 * build the preview, and renders the fields it publishes through the inherited update. If the
 * arguments are missing, nothing is loaded or observed.
 */
package co.renmeto.traction.main.pages.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVM
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class MobileInvoicePreview : PagesFragment() {
    private var invoiceVM: InvoiceVM? = null

    companion object {
        val PREVIEW_TYPE = "preview_type"
        val INVOICE_ID = "invoice_id"

        /**
         * position is stored under PREVIEW_TYPE and reaches previewUI unchanged as the preview
         * type.
         */
        fun newInstance(position: Int, invoiceId: String): MobileInvoicePreview {
            val bundle = Bundle().apply {
                putInt(PREVIEW_TYPE, position)
                putString(INVOICE_ID, invoiceId)
            }
            return MobileInvoicePreview().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.invoice_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val previewType = it.getInt(PREVIEW_TYPE)
            val invoiceId = it.getString(INVOICE_ID)

            invoiceVM = ViewModelProviders.of(this, InvoiceVMFactory).get(InvoiceVM::class.java)
            // Clears any operation state left from earlier work before the new preview is
            // requested.
            invoiceVM!!.invoiceOp.value = null
            // invoiceId!! throws if the bundle holds no string under INVOICE_ID.
            invoiceVM!!.previewUI(previewType, invoiceId!!)

            observe(viewLifecycleOwner, invoiceVM!!.invoiceFields, ::update)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only invoiceOp observers owned by the fragment are removed here; the invoiceFields
        // observer is tied to viewLifecycleOwner.
        invoiceVM?.invoiceOp?.removeObservers(this)
    }
}
